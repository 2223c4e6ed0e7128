/*
 * Stand-in for the BluePay payment SDK, a billing service (not rebuilt), written from BluePayPlugin's
 * calls and not from the maker's API. It answers at once on the caller's thread. Init succeeds when
 * it is given an activity. Payments answer unpaid; only a test's own call to setPaid(true) makes
 * them succeed. It keeps the last payment request, so that a test sees what reached it.
 */
package com.bluepay.sdk;

import android.app.Activity;

public final class BluePaySdk {
    public static final int RESULT_SUCCESS = 200;
    public static final int RESULT_FAILED = 400;
    public static final int RESULT_UNPAID = 402;

    public static final String CARD_12CALL = "12call";
    public static final String CARD_TRUEMONEY = "truemoney";
    public static final String CARD_BLUECOINS = "bluecoins";

    public static volatile String lastRequest;
    private static volatile boolean paid;

    public interface Callback {
        void onResult(int code, String message);
    }

    public static void init(Activity activity, boolean debug, Callback callback) {
        callback.onResult(activity == null ? RESULT_FAILED : RESULT_SUCCESS, "debug " + debug);
    }

    public static void payBySms(String orderId, String userId, int price, String productName, Callback callback) {
        pay("sms " + orderId + " " + userId + " " + price + " " + productName, callback);
    }

    public static void payByCard(String orderId, String userId, String productName, String cardKind,
                                 String cardNumber, Callback callback) {
        pay(cardKind + " " + orderId + " " + userId + " " + productName + " " + cardNumber, callback);
    }

    private static void pay(String request, Callback callback) {
        lastRequest = request;
        callback.onResult(paid ? RESULT_SUCCESS : RESULT_UNPAID, paid ? "paid" : "unpaid");
    }

    /** For tests only: whether payments succeed from now on. */
    public static void setPaid(boolean paid) {
        BluePaySdk.paid = paid;
    }
}
