/*
 * Wraps the BluePay SDK for the bridge: init starts the SDK and reports success to Lua, and each
 * pay method starts an SMS or card payment whose outcome reaches Lua through one shared callback.
 * Each payment first records its order id, and for SMS its price, in fields that the shared
 * callback reads for logging, so they describe the most recent payment.
 */
package com.garsario.th.core.bluepay;

import android.app.Activity;
import android.util.Log;

import com.bluepay.sdk.BluePaySdk;
import com.garsario.th.core.Cocos2dxActivityWrapper;
import com.garsario.th.core.IPlugin;
import com.garsario.th.core.LifecycleObserverAdapter;

public class BluePayPlugin extends LifecycleObserverAdapter implements IPlugin {
    private static final String TAG = "BluePayPlugin";

    public BluePayPlugin(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * Debug flag passed to BluePaySdk.init; set only by the constructor.
     */
    private boolean isDebug = false;
    private int price = 0;
    private String productName = "";
    private String orderId = "";
    /**
     * True only after the SDK init callback reports RESULT_SUCCESS; any other code leaves it
     * false.
     */
    private boolean initFlag = false;

    /**
     * Hands the SDK's answer to every payment on to Lua: its result code as the result string.
     */
    private final BluePaySdk.Callback payCallback = new BluePaySdk.Callback() {
        @Override
        public void onResult(int code, String message) {
            Log.d(TAG, "pay " + orderId + " result " + code + " " + message);
            BluePayBridge.callLuaPayCompleteCallbackMethod(String.valueOf(code), message);
        }
    };

    /**
     * Does nothing; the SDK is set up only when the bridge calls init.
     */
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

    public void init() {
        initBlueSDK();
    }

    private void initBlueSDK() {
        BluePaySdk.init(Cocos2dxActivityWrapper.getContext(), isDebug, new BluePaySdk.Callback() {
            @Override
            public void onResult(int code, String message) {
                initFlag = code == BluePaySdk.RESULT_SUCCESS;
                BluePayBridge.callLuaInitCompleteCallbackMethod(initFlag, message);
            }
        });
    }

    public void payBySMS(String orderId, String userId, int price, String productName) {
        this.orderId = orderId;
        this.price = price;
        this.productName = productName;
        // price arrives already scaled by 100 in the bridge.
        BluePaySdk.payBySms(orderId, userId, price, productName, payCallback);
    }

    public void payByOToCall(String orderId, String userId, String productName, String cardNumber) {
        payByCard(orderId, userId, productName, BluePaySdk.CARD_12CALL, cardNumber);
    }

    public void payTrueMoney(String orderId, String userId, String productName, String cardNumber) {
        payByCard(orderId, userId, productName, BluePaySdk.CARD_TRUEMONEY, cardNumber);
    }

    public void payBlueCoins(String orderId, String userId, String productName, String cardNumber) {
        payByCard(orderId, userId, productName, BluePaySdk.CARD_BLUECOINS, cardNumber);
    }

    /**
     * cardKind is one of the SDK's card constants and picks the channel; price is not touched
     * here, so it keeps the value from the last SMS payment.
     */
    private void payByCard(String orderId, String userId, String productName, String cardKind, String cardNumber) {
        this.orderId = orderId;
        this.productName = productName;
        BluePaySdk.payByCard(orderId, userId, productName, cardKind, cardNumber, payCallback);
    }

    protected static final int REQUEST_CODE_ASK_CALL_PHONE = 100026;

}
