package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's start command: launches the game's activity under Robolectric and shows its log. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // Sends Android log output to the console, so the start can be watched.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
    }
}
