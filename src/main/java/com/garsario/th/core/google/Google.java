/*
 * Signs the player in with a Google account and hands the resulting ID token to Lua. initialize
 * registers the plugin as a lifecycle observer, which lets onCreate build the shared
 * GoogleApiClient and lets onActivityResult see the sign-in result; login depends on that client
 * already existing. login stores the Lua callback id and starts the sign-in activity, or, when
 * Play Services is unavailable, calls the callback with an empty string instead. Results reach Lua
 * on the GL thread once the activity is resumed.
 */
package com.garsario.th.core.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garsario.th.core.Cocos2dxActivityUtil;
import com.garsario.th.core.Cocos2dxActivityWrapper;
import com.garsario.th.core.IPlugin;
import com.garsario.th.core.LifecycleObserverAdapter;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.shark.en.texas.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Google extends LifecycleObserverAdapter implements IPlugin{
    private static final String TAG = "Googlexxxxxxxxxxxx";

    private String pluginId;

    @Override
    public void setId(String id) {
        pluginId = id;
    }

    @Override
    public void initialize() {
        Cocos2dxActivityWrapper.getContext().addObserver(this);
    }


    /**
     * Lua function id for the pending login, -1 when none; it is static, so only the latest
     * login's callback is answered.
     */
    private static int loginCallback = -1;

    /**
     * Request code that tags the sign-in activity so onActivityResult can pick out its result.
     */
    private static final int RC_SIGN_IN = 12121;
    private static GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);

        // Asks for an ID token for the client_id resource string; that token is what is later
        // passed to Lua.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(Cocos2dxActivityWrapper.getContext().getString(R.string.client_id))
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(Cocos2dxActivityWrapper.getContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public static void login(final int callback) {

        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Cocos2dxActivityWrapper.getContext());

        if (availability == ConnectionResult.SUCCESS) {
            // A new login replaces any earlier callback, releasing the old Lua function first.
            if (loginCallback != -1) {
                Log.d(TAG, "release lua function " + loginCallback);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(loginCallback);
                loginCallback = -1;
            }
            loginCallback = callback;

            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            Cocos2dxActivityWrapper.getContext().startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            if (loginCallback != -1) {
                Log.d(TAG, "release lua function " + loginCallback);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(loginCallback);
                loginCallback = -1;
            }
            loginCallback = callback;

            // With Play Services unavailable, Lua still gets an answer: an empty string in place
            // of a token.
            Cocos2dxActivityUtil.runOnResumed(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxActivityUtil.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {

                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCallback, "");

                        }
                    });
                }
            });
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Other request codes are ignored here. A failed sign-in is only logged, so the Lua
        // callback is not called for it.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Google Sign In was successful, pass the ID token to Lua
                final GoogleSignInAccount acct = result.getSignInAccount();
                Log.d(TAG, "login success");
                Cocos2dxActivityUtil.runOnResumed(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxActivityUtil.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // loginCallback is read when this runs, so a login started in
                                    // the meantime would receive this token.
                                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCallback, acct.getIdToken());
                                }
                            });
                        }
                    });

            } else {
                // Google Sign In failed
                Log.d(TAG, "login fail");
                Log.d(TAG, "result.getStatus() = " + result.getStatus());
            }
        }
    }

    @Override
    public void permissionResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
