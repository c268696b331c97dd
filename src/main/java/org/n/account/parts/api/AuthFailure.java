package org.n.account.parts.api;

/**
 * The app could not sign a request with the account's session (AccountPartApi.composeCookieWithSession).
 */
public class AuthFailure extends Exception {
    public AuthFailure(Throwable cause) {
        super(cause);
    }
}
