/*
 * Tests Google sign-in through the Play services classes here: a Play services package is
 * installed so availability is reported, login starts the sign-in screen for a result, and the
 * test answers it with receiveResult. It checks that the token reaches Lua only once the activity
 * is resumed, that a failure calls no Lua and is logged, that Lua gets an empty string without
 * Play services, and that a replaced callback is released.
 */
package com.garsario.th.core.google;

import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.calls;
import static org.cocos2dx.lib.Cocos2dxLuaJavaBridge.released;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.garsario.th.core.AppTest;
import com.shark.en.texas.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class GoogleTest extends AppTest {
    /** Logs in with Play services installed and returns the sign-in screen that was started. */
    private Intent login(int callback) {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Availability is found by looking up this package, so without it login takes the path
        // with no Play services.
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        Google.login(callback);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void successfulSignInGivesLuaTheIdTokenOnceResumed() throws Exception {
        Intent signIn = login(7);
        assertEquals("com.google.android.gms", signIn.getPackage());
        assertEquals(activity.getString(R.string.client_id), signIn.getStringExtra("serverClientId"));

        controller.pause();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("idToken", "token-1"));
        flush();
        // The result arrived while paused, so the token waits for the resume and Lua has had no
        // call yet.
        assertEquals(List.of(), calls);
        controller.resume();
        flush();
        assertEquals(List.of("7:token-1"), calls);
    }

    @Test
    public void failedSignInIsLoggedAndCallsNoLua() throws Exception {
        shadowOf(activity).receiveResult(login(8), Activity.RESULT_CANCELED, null);
        flush();
        assertEquals(List.of(), calls);
        assertTrue(ShadowLog.getLogsForTag("Googlexxxxxxxxxxxx").stream().anyMatch(log -> log.msg.equals("login fail")));
    }

    @Test
    public void loginWithoutPlayServicesGivesLuaAnEmptyString() throws Exception {
        Google.login(9);
        flush();
        // No sign-in screen is started, and callback 9 gets an empty string.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of("9:"), calls);
    }

    @Test
    public void newLoginReleasesTheOldLuaCallback() {
        login(3);
        login(4);
        assertTrue(released.contains(3));
    }
}
