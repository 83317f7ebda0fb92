// Stand-in for Play services' GoogleSignInAccount: sign-in is unavailable here, so no account carries anything.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.List;

public final class GoogleSignInAccount {
    /**
     * Keeps nothing, unlike the real account.
     */
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List scopes, String givenName,
            String familyName) {
    }
}
