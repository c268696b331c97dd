/*
 * Receives login stages: prepare, attempt, success with an account, failure, and prepare finished.
 */
package renvolix;

public interface LoginCallback {

    void onPrePrepare(int loginPlatform);

    void onPreLogin(int loginPlatform);

    void onLoginSuccess(Account2 account);

    void onLoginFailed(int errorCode, String errorMessage);

    void onPrepareFinish();
}
