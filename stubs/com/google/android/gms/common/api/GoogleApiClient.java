/* Stand-in for Google Play services sign-in (not rebuilt): only the members that Google.java calls. */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleApiClient {
    private GoogleSignInOptions signInOptions;

    public GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }

    public static final class Builder {
        private final GoogleApiClient client = new GoogleApiClient();

        /**
         * Ignores the context, which the real builder keeps for the client.
         */
        public Builder(Context context) {
        }

        public Builder addApi(Object api, GoogleSignInOptions options) {
            client.signInOptions = options;
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
