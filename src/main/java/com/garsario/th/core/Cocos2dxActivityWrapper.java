/*
 * Acts as the app's activity: on creation it publishes itself in a static field, builds the plugin
 * manager and registers the google and bluepay plugins, then passes creation, activity results and
 * destruction to the added observers in the order they were added. Work given to runOnResumed runs
 * at once while the activity is resumed and otherwise waits in a list that onResume drains. Both
 * methods and onPause lock the activity, so work cannot be queued after onResume has drained the
 * list.
 */
package com.garsario.th.core;

import android.content.Intent;
import android.os.Bundle;

import com.dortavio.thai.hilo.BuildConfig;
import com.garsario.th.core.bluepay.BluePayPlugin;
import com.garsario.th.core.google.Google;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity: registers the plugins and hands its lifecycle events on to the observers
 * that were added to it.
 */
public class Cocos2dxActivityWrapper extends Cocos2dxActivity {
    private static Cocos2dxActivityWrapper context;

    private PluginManager pluginManager;
    private final List<LifecycleObserverAdapter> observers = new ArrayList<LifecycleObserverAdapter>();
    private final List<Runnable> runOnResumed = new ArrayList<Runnable>();
    private boolean resumed;

    public static Cocos2dxActivityWrapper getContext() {
        return context;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void addObserver(LifecycleObserverAdapter observer) {
        observers.add(observer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so getContext gives null until an activity is created, and
        // afterwards the most recently created one.
        context = this;
        pluginManager = new PluginManager();
        pluginManager.addPlugin("google", new Google());
        pluginManager.addPlugin("bluepay", new BluePayPlugin(BuildConfig.DEBUG));
        // The plugins are registered first, so any observer added while addPlugin runs still
        // receives onCreate.
        for (LifecycleObserverAdapter observer : observers) {
            observer.onCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleObserverAdapter observer : observers) {
            observer.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        resumed = true;
        // Runs the queued work in the order it was queued, then empties the list.
        for (Runnable runnable : runOnResumed) {
            runnable.run();
        }
        runOnResumed.clear();
    }

    @Override
    protected synchronized void onPause() {
        // Cleared before super.onPause, so work offered from here on waits for the next onResume.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (LifecycleObserverAdapter observer : observers) {
            observer.onDestroy(this);
        }
        super.onDestroy();
    }

    synchronized void runOnResumed(Runnable runnable) {
        if (resumed) {
            runnable.run();
        } else {
            runOnResumed.add(runnable);
        }
    }
}
