package renvolix;

import android.os.Bundle;

/**
 * One account type's login or sign-up flow, as the account screens drive it: started with the
 * user's input or without it, confirmed with the verification code the user typed, and released
 * with its screen.
 */
public interface EventListener2 {

    void startLogin(Bundle data, LoginCallback callback);

    void handleResult(LoginCallback callback);

    void verifyCode(String code, LoginCallback callback);

    void onDestroy();
}
