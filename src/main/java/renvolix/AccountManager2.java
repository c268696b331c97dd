/*
 * Keeps one process-wide AccountManager2, created lazily from the application context, and serves
 * the access token and the secret salt from values stored through the base manager. The access
 * token comes first from the current account and falls back to a stored lookup only when that
 * token is null or empty.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class AccountManager2 extends BaseAccountManager {
    public static final String KEY_USER_ID = StringDecoder.decode("");
    private static final String KEY_TOKEN = StringDecoder.decode("");
    private static final String KEY_SECRET = StringDecoder.decode("");
    private static final String KEY_REFRESH_TOKEN = StringDecoder.decode("");
    private static final String KEY_SESSION = StringDecoder.decode("");
    private static final String KEY_UID = StringDecoder.decode("");
    private static final String KEY_SECRET_SALT = StringDecoder.decode("");

    private static AccountManager2 instance;

    public AccountManager2(Context context, boolean debug) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""), debug);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * instances. Passing the application context keeps the long-lived singleton from holding the
     * caller's context.
     */
    public static AccountManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2(context.getApplicationContext(), org.n.account.core.AccountCore.isDebug());
                }
            }
        }
        return instance;
    }

    public String getAccessToken(){
        String token = org.n.account.core.AccountCore.getCurrentAccount().getAccessToken();
        if(!TextUtils.isEmpty(token)){
            return token;
        }
        // Reached only when the current account's token is null or empty. The refresh token is
        // passed to getStoredValue together with KEY_TOKEN.
        String refreshToken = org.n.account.core.AccountCore.getCurrentAccount().getRefreshToken();
        return getStoredValue(KEY_TOKEN, refreshToken);
    }

    public String getSecret() {
        return getStoredValue(KEY_SECRET_SALT, "");
    }
}
