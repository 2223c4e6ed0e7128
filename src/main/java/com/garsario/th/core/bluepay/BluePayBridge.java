/*
 * Lets Lua scripts drive BluePay payments and hear back about them. Lua registers callback
 * function ids with the two setters, then calls init and one of the pay methods. Each of these
 * looks up the first BluePayPlugin and posts the work to a background or UI thread after a 50 ms
 * delay. The plugin reports back through the two package-private callLua methods, which wait until
 * the activity is resumed and then call the stored Lua function on the GL thread.
 */
package com.garsario.th.core.bluepay;

import android.util.Log;

import com.garsario.th.core.Cocos2dxActivityUtil;
import com.garsario.th.core.Cocos2dxActivityWrapper;
import com.garsario.th.core.IPlugin;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class BluePayBridge {
    private static final String TAG = BluePayBridge.class.getSimpleName();
    /**
     * Lua function ids registered by the setters; -1 means none is held. Each id is kept after it
     * is called, so it serves every later result until it is replaced.
     */
    private static int initCompleteCallbackMethodId = -1;
    private static int payCompleteCallbackMethodId = -1;

    /**
     * Returns the first plugin registered under BluePayPlugin, or null when there is none; every
     * caller then silently skips its work, so no Lua callback fires.
     */
    private static BluePayPlugin getBluePayPlugin() {
        List<IPlugin> list = Cocos2dxActivityWrapper.getContext().getPluginManager().findPluginByClass(BluePayPlugin.class);
        if (list != null && list.size() > 0) {
            return (BluePayPlugin) list.get(0);
        } else {
            Log.d(TAG, "BluePayPlugin not found");
            return null;
        }
    }

    public static void setInitCompleteCallback(final int initCompleteCallbackMethodId) {
        // The old id is released before it is replaced so the Lua side does not keep it alive;
        // passing -1 therefore just clears the callback.
        if (BluePayBridge.initCompleteCallbackMethodId != -1) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(BluePayBridge.initCompleteCallbackMethodId);
            BluePayBridge.initCompleteCallbackMethodId = -1;
        }
        if (initCompleteCallbackMethodId != -1) {
            BluePayBridge.initCompleteCallbackMethodId = initCompleteCallbackMethodId;
        }
    }

    public static void setPayCompleteCallback(final int payCompleteCallbackMethodId) {
        // Same release-then-store rule as the init callback setter.
        if (BluePayBridge.payCompleteCallbackMethodId != -1) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(BluePayBridge.payCompleteCallbackMethodId);
            BluePayBridge.payCompleteCallbackMethodId = -1;
        }
        if (payCompleteCallbackMethodId != -1) {
            BluePayBridge.payCompleteCallbackMethodId = payCompleteCallbackMethodId;
        }
    }

    public static void init() {
        Log.d(TAG, "init");
        final BluePayPlugin bluepay = getBluePayPlugin();
        if (bluepay != null) {
            // SDK setup runs on a background thread; its result arrives later through
            // callLuaInitCompleteCallbackMethod.
            Cocos2dxActivityUtil.runOnBGThreadDelay(new Runnable() {
                @Override
                public void run() {
                    bluepay.init();
                }
            }, 50);
        }
    }

    /**
     * price comes in whole units and is multiplied by 100 before it reaches the SDK, so a price of
     * 5 is sent as 500; the product name sent is always the fixed string "coin".
     */
    public static void payBySms(final String orderId, final String userId, final int price, final String productName) {
        Log.d(TAG, "payBySms: orderId:" + orderId + ";userId:" + userId + ";price:" + price * 100 + ";productName: coin");
        final BluePayPlugin bluePay = getBluePayPlugin();
        if (bluePay != null) {
            Cocos2dxActivityUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    bluePay.payBySMS(orderId, userId, price * 100, "coin");
                }
            }, 50);
        }
    }

    /**
     * The card payments all follow this shape: look up the plugin, then hand the card number to it
     * on the UI thread after 50 ms.
     */
    public static void payOToCall(final String orderId, final String userId, final String productName, final String cardNumber) {
        Log.d(TAG, "payOToCall: orderId:" + orderId + ";userId:" + userId + ";productName:" + productName);
        final BluePayPlugin bluePay = getBluePayPlugin();
        if (bluePay != null) {
            Cocos2dxActivityUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    bluePay.payByOToCall(orderId, userId, productName, cardNumber);
                }
            }, 50);
        }
    }

    public static void payBlueCoins(final String orderId, final String userId, final String productName, final String cardNumber) {
        Log.d(TAG, "payOToCall: orderId:" + orderId + ";userId:" + userId + ";productName:" + productName);
        final BluePayPlugin bluePay = getBluePayPlugin();
        if (bluePay != null) {
            Cocos2dxActivityUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    bluePay.payBlueCoins(orderId, userId, productName, cardNumber);
                }
            }, 50);
        }
    }

    public static void payTrueMoney(final String orderId, final String userId, final String productName, final String cardNumber) {
        Log.d(TAG, "payOToCall: orderId:" + orderId + ";userId:" + userId + ";productName:" + productName);
        final BluePayPlugin bluePay = getBluePayPlugin();
        if (bluePay != null) {
            Cocos2dxActivityUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    bluePay.payTrueMoney(orderId, userId, productName, cardNumber);
                }
            }, 50);
        }
    }


    static void callLuaInitCompleteCallbackMethod(final boolean isSupported, final String resultMsg) {
        Log.d(TAG, "callLuaInitCompleteCallbackMethod " + isSupported + "resultMsg:" + resultMsg);
        if (initCompleteCallbackMethodId != -1) {
            // Delivery waits until the activity is resumed and then moves to the GL thread, where
            // the Lua call is made. The stored id is read when the inner runnable runs, not when
            // this method is called. Lua gets only "true" or "false"; resultMsg is just logged.
            Cocos2dxActivityUtil.runOnResumed(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxActivityUtil.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(initCompleteCallbackMethodId, String.valueOf(isSupported));
                        }
                    });
                }
            });
        }
    }
    static void callLuaPayCompleteCallbackMethod(final String result, final String resultMsg) {
        Log.d(TAG, "callLuaPayCompleteCallbackMethod " + result + "resultMsg:" + resultMsg);
        if (payCompleteCallbackMethodId != -1) {

            Cocos2dxActivityUtil.runOnResumed(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxActivityUtil.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Lua receives the SDK result code as a string; resultMsg only goes to
                            // the log.
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(payCompleteCallbackMethodId, result);
                        }
                    });
                }
            });
        }
    }


}
