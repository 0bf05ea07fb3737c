/*
 * Checks that GetPath picks a non-empty directory beside the primary external storage while
 * storage is mounted, and gives an empty string once it is unmounted.
 */
package zendeza;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GetPathTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    @Test
    public void givesTheNonEmptyDirectoryBesideThePrimaryStorageWhileMounted() throws IOException {
        ShadowEnvironment.setExternalStorageDirectory(root.newFolder("emulated").toPath());
        // Beside root/emulated lie an empty folder, a plain file and sdcard1 holding game; only
        // sdcard1 is expected, so empty folders and files are passed over.
        root.newFolder("empty");
        root.newFile("file");
        File card = root.newFolder("sdcard1");
        new File(card, "game").mkdir();

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // jniGetPath is called through reflection.
        assertEquals(card.getAbsolutePath(), ReflectionHelpers.callStaticMethod(GetPath.class, "jniGetPath"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("", GetPath.getInstance().getPathWithName());
    }
}
