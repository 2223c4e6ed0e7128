/* Stand-in for Google Play services sign-in (not rebuilt): only the members that Google.java calls. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public String getStatus() {
        return isSuccess() ? "SUCCESS" : "SIGN_IN_FAILED";
    }
}
