// Stand-in for the Cocos2d-x engine's GL view (the engine is not in this repository): queued
// events run in order on one renderer thread of its own, never on the caller's.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain View here, whereas the engine's extends GLSurfaceView.
 */
public class Cocos2dxGLSurfaceView extends View {
    private static Cocos2dxGLSurfaceView instance;
    private final ExecutorService renderer = Executors.newSingleThreadExecutor(event -> {
        Thread thread = new Thread(event, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable event) {
        renderer.execute(event);
    }
}
