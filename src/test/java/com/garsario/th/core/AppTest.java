/*
 * Base for the Robolectric tests: before each test it resets the static state that the bridge and
 * BluePay SDK keep, then creates and resumes a new activity. flush waits for the background
 * thread, then the UI looper, then the GL thread, in that order, so work that one thread hands on
 * to the next is caught.
 */
package com.garsario.th.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bluepay.sdk.BluePaySdk;
import com.garsario.th.core.bluepay.BluePayBridge;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the app as its launcher starts it: Robolectric builds the launcher activity and resumes it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<Cocos2dxActivityWrapper> controller;
    protected Cocos2dxActivityWrapper activity;

    @Before
    public void startApp() {
        // Static state outlives each test, so it is reset here; -1 sets no pay or init callback.
        BluePayBridge.setInitCompleteCallback(-1);
        BluePayBridge.setPayCompleteCallback(-1);
        BluePaySdk.setPaid(false);
        Cocos2dxLuaJavaBridge.calls.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        controller = Robolectric.buildActivity(Cocos2dxActivityWrapper.class).setup();
        activity = controller.get();
    }

    /** Lets the work queued so far on the background, UI and GL threads run, delays included. */
    protected void flush() throws InterruptedException {
        CountDownLatch background = new CountDownLatch(1);
        // On the single background thread, this 50 ms task runs after work queued earlier with an
        // equal or shorter delay.
        Cocos2dxActivityUtil.runOnBGThreadDelay(background::countDown, 50);
        assertTrue(background.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        CountDownLatch gl = new CountDownLatch(1);
        activity.runOnGLThread(gl::countDown);
        assertTrue(gl.await(5, TimeUnit.SECONDS));
    }
}
