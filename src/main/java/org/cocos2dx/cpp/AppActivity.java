/*
 * Starts the game's activity and, only when PluginConfig.AppsFlyer_Enable is set, begins AppsFlyer
 * tracking with PluginConfig.AppsFlyerDevKey after the engine's own onCreate has run.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import obvitra.plugin.appsflyer.AppsFlyerPlugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PluginConfig.AppsFlyer_Enable) {
            AppsFlyerPlugin.getInstance().OnStartTracking(this, PluginConfig.AppsFlyerDevKey);
        }
    }
}
