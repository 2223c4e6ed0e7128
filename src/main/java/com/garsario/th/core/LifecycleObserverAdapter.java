package com.garsario.th.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the lifecycle events of the activity it is added to; every event is empty here.
 */
public abstract class LifecycleObserverAdapter {
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy(Activity activity) {
    }
}
