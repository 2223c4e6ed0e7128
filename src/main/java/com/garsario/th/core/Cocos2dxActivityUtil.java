package com.garsario.th.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the app's threads: a background thread, the UI thread and the engine's GL thread.
 */
public class Cocos2dxActivityUtil {
    private static final ScheduledExecutorService BG_THREAD = Executors.newSingleThreadScheduledExecutor();

    public static void runOnBGThreadDelay(Runnable runnable, long delayMillis) {
        BG_THREAD.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Runs now when the activity is resumed, else when it next resumes.
     */
    public static void runOnResumed(Runnable runnable) {
        Cocos2dxActivityWrapper.getContext().runOnResumed(runnable);
    }

    public static void runOnGLThread(Runnable runnable) {
        Cocos2dxActivityWrapper.getContext().runOnGLThread(runnable);
    }
}
