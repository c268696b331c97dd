package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for the Facebook SDK's sign-in result (a sign-in host): the token it gave. */
public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
