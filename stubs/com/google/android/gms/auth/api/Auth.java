/*
 * Stand-in for Google Play services sign-in (not rebuilt): only the members that Google.java calls.
 * The sign-in screen is an Intent to the Play services package carrying the client id; the result
 * Intent carries the ID token as the extra "idToken" on success and none on failure.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                    .setPackage("com.google.android.gms")
                    .putExtra("serverClientId", client.getSignInOptions().getServerClientId());
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String idToken = data == null ? null : data.getStringExtra("idToken");
            return new GoogleSignInResult(idToken == null ? null : new GoogleSignInAccount(idToken));
        }
    }
}
