package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's sign-in entry (a sign-in host). There is no Facebook app or
 * server here, so no one can sign in: a sign-in request ends at once as cancelled, the answer the
 * SDK gives when the user backs out, and no token is ever handed out.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The callback hears the next sign-in's end; the registry gets no result to dispatch. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = this.callback;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
