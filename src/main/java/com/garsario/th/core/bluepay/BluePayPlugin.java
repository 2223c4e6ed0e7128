package com.garsario.th.core.bluepay;

import android.app.Activity;

import com.garsario.th.core.IPlugin;
import com.garsario.th.core.LifecycleObserverAdapter;

/**
 * Found by class through the plugin manager. BluePayBridge forwards init and every pay call to the
 * first instance registered.
 */
public class BluePayPlugin extends LifecycleObserverAdapter implements IPlugin {
    private static final String TAG = "BluePayPlugin";

    public BluePayPlugin(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * Field initializers run before the constructor body, so this default never overrides the
     * isDebug value passed in.
     */
    private boolean isDebug = false;
    private int price = 0;
    private String productName = "";
    private String orderId = "";
    private boolean initFlag = false;

    @Override
    public void initialize() {
    }

    @Override
    public void setId(String id) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void permissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * BluePayBridge calls this on a background thread, not on the UI thread.
     */
    public void init() {
        initBlueSDK();
    }

    private void initBlueSDK() {
    }

    public void payBySMS(String orderId, String userId, int price, String productName) {
    }

    public void payByOToCall(String orderId, String userId, String productName, String cardNumber) {
    }

    public void payTrueMoney(String orderId, String userId, String productName, String cardNumber) {
    }

    public void payBlueCoins(String orderId, String userId, String productName, String cardNumber) {
    }

    protected static final int REQUEST_CODE_ASK_CALL_PHONE = 100026;

}
