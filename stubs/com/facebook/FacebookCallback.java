package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback (a sign-in host): a sign-in ends in exactly one
 * of success, cancel or error.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
