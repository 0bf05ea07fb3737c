/*
 * Compile-time plugin settings: an AppsFlyer on/off switch, the AppsFlyer dev key, a GCM sender ID
 * and an in-app billing public key.
 */
package org.cocos2dx.cpp;

public class PluginConfig {
    public static final boolean AppsFlyer_Enable                = true;
    public static final String  AppsFlyerDevKey                 = "YOUR_APPSFLYER_DEV_KEY";
    public static final String  GCM_SENDER_ID                   = "YOUR_GCM_SENDER_ID";
    public static final String  IAP_base64PublicKey             = "YOUR_IAP_BASE64_PUBLIC_KEY";
}
