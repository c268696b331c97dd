package com.facebook;

/** Stand-in for the Facebook SDK's access token (a sign-in host): the token text a sign-in gives. */
public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
