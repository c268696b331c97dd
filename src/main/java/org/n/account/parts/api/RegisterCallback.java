package org.n.account.parts.api;

import renvolix.MultiCallback;

/**
 * The account part's callback for a guest registration (AccountPartApiImpl.registerGuest): told of
 * each step, and given the new account wrapped as LoginCallback2 hands it on (null when there is
 * none).
 */
public interface RegisterCallback {
    void onPrePrepare(int loginPlatform);

    void onPreLogin(int loginPlatform);

    void onLoginSuccess(MultiCallback account);

    void onLoginFailed(int errorCode, String errorMessage);

    void onPrepareFinish();
}
