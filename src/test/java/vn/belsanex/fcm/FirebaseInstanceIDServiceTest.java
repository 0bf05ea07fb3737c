/*
 * Checks that the manifest routes the Firebase instance-ID action to FirebaseInstanceIDService,
 * and that starting the service hands the current token to AppsFlyer as the uninstall token.
 */
package vn.belsanex.fcm;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import obvitra.plugin.appsflyer.ShadowAppsFlyerLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppsFlyerLib.class)
public class FirebaseInstanceIDServiceTest {
    @Test
    public void refreshedTokenReachesAppsFlyer() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        assertEquals(FirebaseInstanceIDService.class.getName(),
                context.getPackageManager().resolveService(intent, 0).serviceInfo.name);

        // startCommand reaches onStartCommand, which calls onTokenRefresh; the token is made once
        // and kept, so getToken below returns the same value.
        Robolectric.buildService(FirebaseInstanceIDService.class, intent).create().startCommand(0, 1);

        assertEquals(FirebaseInstanceId.getInstance().getToken(), ShadowAppsFlyerLib.uninstallToken);
    }
}
