/*
 * Stand-in for the Cocos2d-x engine's activity: no renderer and no GL surface; one thread of its
 * own plays the engine's GL thread, in the order work is queued.
 */
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }

    @Override
    protected void onDestroy() {
        glThread.shutdown();
        super.onDestroy();
    }
}
