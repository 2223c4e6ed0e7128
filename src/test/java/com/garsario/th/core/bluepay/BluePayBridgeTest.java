/*
 * Drives the BluePay bridge against the BluePay SDK here, whose payments answer 402 until
 * setPaid(true), and checks what reaches the SDK and what Lua receives through the recorded bridge
 * calls. Each test sets a callback id, triggers a call, then flushes the threads before asserting.
 */
package com.garsario.th.core.bluepay;

import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.calls;
import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.released;
import static org.junit.Assert.assertEquals;

import com.bluepay.sdk.BluePaySdk;
import com.garsario.th.core.AppTest;

import org.junit.Test;

import java.util.List;

public class BluePayBridgeTest extends AppTest {
    @Test
    public void initGivesLuaTrueAfterTheBackgroundDelay() throws Exception {
        BluePayBridge.setInitCompleteCallback(11);
        BluePayBridge.init();
        flush();
        assertEquals(List.of("11:true"), calls);
    }

    @Test
    public void payBySmsAsksForPriceTimesHundredOfCoinAndGivesLuaTheAnswer() throws Exception {
        BluePayBridge.setPayCompleteCallback(21);
        BluePayBridge.payBySms("order-1", "user-1", 30, "gems");
        flush();
        // The price 30 reaches the SDK as 3000, and the product name as coin, not gems.
        assertEquals("sms order-1 user-1 3000 coin", BluePaySdk.lastRequest);
        BluePaySdk.setPaid(true);
        BluePayBridge.payBySms("order-2", "user-1", 30, "gems");
        flush();
        // The unpaid payment gives 402 to callback 21, then the paid one gives 200, in the order
        // of the two payments.
        assertEquals(List.of("21:402", "21:200"), calls);
    }

    @Test
    public void eachPrepaidCardReachesTheSdkWithItsKindAndNumber() throws Exception {
        BluePayBridge.setPayCompleteCallback(31);
        BluePayBridge.payOToCall("order-3", "user-1", "gems", "111");
        flush();
        assertEquals("12call order-3 user-1 gems 111", BluePaySdk.lastRequest);
        BluePayBridge.payTrueMoney("order-4", "user-1", "gems", "222");
        flush();
        assertEquals("truemoney order-4 user-1 gems 222", BluePaySdk.lastRequest);
        BluePayBridge.payBlueCoins("order-5", "user-1", "gems", "333");
        flush();
        assertEquals("bluecoins order-5 user-1 gems 333", BluePaySdk.lastRequest);
        assertEquals(List.of("31:402", "31:402", "31:402"), calls);
    }

    @Test
    public void settingAPayCallbackReleasesTheOldOneAndMinusOneLeavesNone() throws Exception {
        BluePayBridge.setPayCompleteCallback(41);
        BluePayBridge.setPayCompleteCallback(-1);
        // Replacing 41 with -1 releases 41 only, so -1 is not released.
        assertEquals(List.of(41), released);
        BluePayBridge.payBySms("order-6", "user-1", 30, "gems");
        flush();
        // With no callback set, Lua gets no call.
        assertEquals(List.of(), calls);
    }
}
