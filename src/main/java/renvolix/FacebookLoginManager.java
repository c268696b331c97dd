package renvolix;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * The Facebook sign-in step of AccountLoginActivity's login button and ProfileCenterActivity's
 * Facebook bind row. login() asks the Facebook SDK for a token with the activity as host; the
 * activity hands its results to callbackManager and clears activity and callbackManager when it
 * goes. The token goes to the account server's Facebook login (account type 3) with loginCallback,
 * which hears the rest of the sign-in. A cancelled Facebook step tells loginCallback nothing; a
 * Facebook error fails the sign-in with -100, the authorization error.
 */
public final class FacebookLoginManager {
    public Activity activity;
    public Object callbackManager;
    public LoginCallback loginCallback;
    public int requestCode;

    public FacebookLoginManager(Activity activity) {
        this.activity = activity;
    }

    public void login() {
        if (activity == null) {
            return;
        }
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        // The callback of this click: a later click installs its own.
        final LoginCallback callback = loginCallback;
        LoginManager.getInstance().registerCallback((CallbackManager) callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Activity host = activity;
                if (host == null) {
                    return;
                }
                Bundle input = new Bundle();
                input.putString("code", result.getAccessToken().getToken());
                try {
                    AbstractTrackEvent.createLoginHandler(host, 3).startLogin(input, callback);
                } catch (LoadException2 ignored) {
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) {
                    callback.onLoginFailed(-100, error.getMessage());
                }
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }
}
