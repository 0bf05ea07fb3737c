package obvitra.plugin.appsflyer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's native half: records what reaches it, and on which thread. */
@Implements(AppsFlyerPlugin.class)
public class ShadowAppsFlyerPlugin {
    /**
     * Blocking queue, so a test can wait for a call made later on another thread.
     */
    public static final BlockingQueue<String> toNative = new LinkedBlockingQueue<>();

    @Implementation
    protected static void JavaCallCppWithConversionData(String installType, String mediaSource) {
        // Each entry reads like "tet,facebook on GLThread", so a test can check both the data and
        // the thread.
        toNative.add(installType + "," + mediaSource + " on " + Thread.currentThread().getName());
    }
}
