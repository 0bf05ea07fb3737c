/*
 * Drives AppActivity under Robolectric with both shadows. The tests check what starting tracking
 * configures, how native tracking codes map to AppsFlyer events, and which install conversions
 * reach native code on the renderer thread.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.appsflyer.AppsFlyerProperties;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import obvitra.plugin.appsflyer.AppsFlyerPlugin;
import obvitra.plugin.appsflyer.ShadowAppsFlyerLib;
import obvitra.plugin.appsflyer.ShadowAppsFlyerPlugin;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppsFlyerLib.class, ShadowAppsFlyerPlugin.class})
public class AppActivityTest {
    @Before
    public void newPlugin() {
        // Nulls the plugin's static m_appsFlyerPlugin and clears the shadows' recordings, so no
        // plugin, event or listener from an earlier test leaks into this one.
        ReflectionHelpers.setStaticField(AppsFlyerPlugin.class, "m_appsFlyerPlugin", null);
        ShadowAppsFlyerLib.events.clear();
        ShadowAppsFlyerLib.conversionListener = null;
        ShadowAppsFlyerLib.validatorListener = null;
        ShadowAppsFlyerPlugin.toNative.clear();
    }

    @Test
    public void startTracksWithTheKeyCurrencyAndSenderNumber() {
        Robolectric.buildActivity(AppActivity.class).setup();

        AppsFlyerProperties properties = AppsFlyerProperties.getInstance();
        // setup() runs onCreate, which starts tracking; the dev key, the VND currency and the GCM
        // sender number are then read back from the SDK's properties.
        assertEquals(PluginConfig.AppsFlyerDevKey, properties.getString(AppsFlyerProperties.AF_KEY));
        assertEquals("VND", properties.getString(AppsFlyerProperties.CURRENCY_CODE));
        assertEquals(PluginConfig.GCM_SENDER_ID, properties.getString("gcmProjectNumber"));
        assertNotNull(ShadowAppsFlyerLib.conversionListener);
        assertNotNull(ShadowAppsFlyerLib.validatorListener);
        // The engine activity's onCreate builds the GL view, which the conversion test relies on
        // for its renderer thread.
        assertNotNull(Cocos2dxGLSurfaceView.getInstance());
    }

    @Test
    public void nativeTrackingEventsAreSentOnceTrackingStarted() {
        // Sent before any activity started tracking; the expected list leaves it out.
        AppsFlyerPlugin.TrackingEventAppsFlyer(1, "before", null);
        Robolectric.buildActivity(AppActivity.class).setup();
        AppsFlyerPlugin.TrackingEventAppsFlyer(1, "bob", null);
        // Type 2 takes its content type from the first value: "1" gives TheCao and "2" gives IAP,
        // with the second value as revenue.
        AppsFlyerPlugin.TrackingEventAppsFlyer(2, "1", "50000");
        AppsFlyerPlugin.TrackingEventAppsFlyer(2, "2", "20000");
        AppsFlyerPlugin.TrackingEventAppsFlyer(3, "70000", null);
        // Type 4 is expected to record nothing.
        AppsFlyerPlugin.TrackingEventAppsFlyer(4, "x", "y");

        assertEquals(Arrays.asList(
                "login", Map.of("username", "bob"),
                "af_purchase", Map.of("af_content_type", "TheCao", "af_revenue", "50000"),
                "af_purchase", Map.of("af_content_type", "IAP", "af_revenue", "20000"),
                "cashout", Map.of("af_revenue", "70000")), ShadowAppsFlyerLib.events);
    }

    @Test
    public void onlyNonOrganicInstallsReachNativeOnTheRendererThread() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        // An organic install is expected to send nothing to native code.
        ShadowAppsFlyerLib.conversionListener.onInstallConversionDataLoaded(Map.of("af_status", "Organic"));
        ShadowAppsFlyerLib.conversionListener.onInstallConversionDataLoaded(
                Map.of("af_status", "Non-organic", "campaign", "tet", "media_source", "facebook"));

        // The renderer runs events in order, so anything the organic install queued would come first.
        assertEquals("tet,facebook on GLThread", ShadowAppsFlyerPlugin.toNative.poll(10, TimeUnit.SECONDS));
    }
}
