/*
 * Robolectric shadow that records each intercepted AppsFlyerLib call in public static fields for
 * tests to read. The fields live across tests, so a test class must reset what it reads, as
 * AppActivityTest does in its @Before.
 */
package obvitra.plugin.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Watches the AppsFlyer SDK calls that the plugin and the push-token service make; the rest of the SDK runs for real. */
@Implements(AppsFlyerLib.class)
public class ShadowAppsFlyerLib {
    /** Each event's name followed by its values. */
    public static final List<Object> events = new ArrayList<>();
    /**
     * Holds the last registered listener; tests call it directly to feed in conversion data.
     */
    public static AppsFlyerConversionListener conversionListener;
    public static AppsFlyerInAppPurchaseValidatorListener validatorListener;
    public static String uninstallToken;

    @Implementation
    protected void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Each event adds two entries, name then values, so n events give 2n entries in call
        // order.
        events.add(eventName);
        events.add(eventValues);
    }

    @Implementation
    protected void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    @Implementation
    protected void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener listener) {
        validatorListener = listener;
    }

    @Implementation
    protected void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }
}
