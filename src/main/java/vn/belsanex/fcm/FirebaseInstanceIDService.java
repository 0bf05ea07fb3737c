/*
 * Receives Firebase instance ID token refreshes, reads the new token and passes it to AppsFlyer as
 * the uninstall-tracking token for this application context.
 */
package vn.belsanex.fcm;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseMessaging";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only the fact of a refresh is logged, not the token value.
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }

}
