/*
 * Connects the app to the AppsFlyer SDK through one shared instance, which is created on first
 * use. OnStartTracking must run first: it keeps the activity, starts tracking with the dev key,
 * sets the currency to VND, passes the GCM sender id from resources and registers conversion and
 * purchase-validation listeners. For non-organic installs, the conversion listener hands the
 * campaign and media source to native code on the Cocos2d-x GL thread. Later calls to
 * trackingEvent, either directly or through the static TrackingEventAppsFlyer, turn numeric type
 * codes into AppsFlyer events.
 */
package obvitra.plugin.appsflyer;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.soldaro.tienlendoithuong.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppsFlyerPlugin {
	private static AppsFlyerPlugin m_appsFlyerPlugin = null;
	 /**
	  * Stays null until OnStartTracking runs, and trackingEvent sends nothing while it is null.
	  */
	 private Activity trackingActivity = null;
	 private AppsFlyerPlugin()
	 {
		 trackingActivity = null;
	 }
	 /**
	  * Creates the instance on the first call and returns that same instance on every later call.
	  */
	 public static AppsFlyerPlugin getInstance(){
	        if(m_appsFlyerPlugin==null) {
	        	m_appsFlyerPlugin = new AppsFlyerPlugin();
	        }
	        return m_appsFlyerPlugin;
	 }
	 
	 /**
	  * Queues the native call onto the Cocos2d-x GL surface view's thread rather than running it
	  * on the thread that delivers the SDK callback.
	  */
	 private void onFinishedData(final String installType, final String mediaSource)
	 {
		 Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
	         @Override
	         public void run() {
	        	 JavaCallCppWithConversionData(installType,mediaSource);
	         }
	     });
	 }
	 
	public void OnStartTracking(Activity activity,String devKey){
		trackingActivity = activity;
        Log.i(AppsFlyerLib.LOG_TAG,"myApiKey received");
        AppsFlyerLib.getInstance().startTracking(activity.getApplication(), devKey);
        AppsFlyerLib.getInstance().setCurrencyCode("VND");

        // Collect GCM Project Number
        final String gcmSenderId = activity.getString(R.string.gcm_defaultSenderId);
        Log.i(AppsFlyerLib.LOG_TAG,"GCM Sender: " + gcmSenderId);
        AppsFlyerLib.getInstance().setGCMProjectNumber(activity.getApplicationContext(), gcmSenderId);

       // Only this listener's install-conversion callback passes data on to native code; the other
       // callbacks either log or do nothing.
       AppsFlyerLib.getInstance().registerConversionListener(activity, new AppsFlyerConversionListener() {
		@Override
		public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            for (String attrName : conversionData.keySet()) {
                Log.d(AppsFlyerLib.LOG_TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
               
            }
            // The af_status value decides the branch, and only "Non-organic" forwards data;
            // "Organic" and any other value are only logged.
            String install_type = conversionData.get("af_status");

            if (install_type.equals("Non-organic")) {
            	String campaign_name = conversionData.get("campaign");
            	String media_source = conversionData.get("media_source");
            	
                // The campaign name is passed as the installType argument and the media source as
                // mediaSource.
                onFinishedData(campaign_name, media_source);
                Log.d(AppsFlyerLib.LOG_TAG, "This is an Non-organic install !");
            } else if (install_type.equals("Organic")) {
                Log.d(AppsFlyerLib.LOG_TAG, "This is an organic install !");
            }

            String install_time = "Install Time(GMT): " + conversionData.get("install_time");
            String click_time = "Click Time(GMT): " + conversionData.get("click_time");
            Log.d(AppsFlyerLib.LOG_TAG,"Install Type: "+install_type +"-Media Source: " + install_time+click_time);
        }

        @Override
        public void onInstallConversionFailure(String errorMessage) {
            Log.d(AppsFlyerLib.LOG_TAG, "error getting conversion data: " + errorMessage);
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> conversionData) {

        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            Log.d(AppsFlyerLib.LOG_TAG, "error onAttributionFailure : " + errorMessage);
        }
        });

       AppsFlyerLib.getInstance().registerValidatorListener(activity, new AppsFlyerInAppPurchaseValidatorListener() {
           @Override
           public void onValidateInApp() {
               Log.d("AppsFlyer","Purchase validated successfully");
           }

           @Override
           public void onValidateInAppFailure(String error) {
               Log.d("AppsFlyer","onValidateInAppFailure called: " + error);
           }
       });
	}
	/**
	 * Type code 1 sends "login", 2 sends "af_purchase" and 3 sends "cashout"; any other code sends
	 * nothing. Each call builds a new map, so no values carry over between events.
	 */
	public void trackingEvent(int typeTracking, String paramater1,String paramater2){
		if(trackingActivity != null) {
			 Map<String, Object> eventValue = new HashMap<String, Object>();
			if(typeTracking == 1){//login 
				 eventValue.put("username", paramater1);
			        // Use the appropriate known event, otherwise use a custom event name
			        AppsFlyerLib.getInstance().trackEvent(trackingActivity.getApplicationContext(), "login", eventValue);
			}
			if(typeTracking == 2){//recharge
				 // For example, paramater1 "1" gives "TheCao" and "2" gives "IAP", while the
				 // revenue is paramater2 passed through as a string.
				 eventValue.put("af_content_type", (paramater1.equals("1") ? "TheCao" :"IAP"));
				 eventValue.put("af_revenue", paramater2);
				 
				 AppsFlyerLib.getInstance().trackEvent(trackingActivity.getApplicationContext(), "af_purchase", eventValue);
			}
			if(typeTracking == 3){//cashout
				// For cashout, the revenue comes from paramater1, and paramater2 is ignored.
				eventValue.put("af_revenue", paramater1);
				AppsFlyerLib.getInstance().trackEvent(trackingActivity.getApplicationContext(), "cashout", eventValue);
			}
		}
	}
	/**
	 * The native side receives the campaign and media-source strings that onFinishedData queues.
	 */
	public native static void JavaCallCppWithConversionData(String installType,String mediaSource);
	/**
	 * This static entry point lets callers track events without holding the instance, and it
	 * delegates to the singleton's trackingEvent.
	 */
	public final static void TrackingEventAppsFlyer(int typeTracking, String paramater1,String paramater2){
		getInstance().trackingEvent( typeTracking,  paramater1, paramater2);
	}
}
