package org.n.account.parts.api;

/**
 * The account part's callback for a guest registration (AccountPartApiImpl.registerGuest): told of
 * each step, and given the new account as LoginCallback2 hands it on (null when there is none).
 */
public interface RegisterCallback {
    void onPrePrepare(int loginPlatform);

    void onPreLogin(int loginPlatform);

    void onLoginSuccess(Account account);

    void onLoginFailed(int errorCode, String errorMessage);

    void onPrepareFinish();
}
