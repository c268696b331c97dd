/*
 * Reads single credentials from an Account2 record, and returns them only while the record's
 * sessionStatus equals 1. Callers therefore get null for a missing or inactive session instead of
 * stale values. A separate check decides whether an account counts as bound.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;


public class AccountFields {
    public static String getAccessTokenFromContext(Context context){
        return getAccessToken(AccountHelper.queryAccount(context));
    }
    public static String getAccessToken(Account2 account){
        if(account == null || account.sessionStatus != 1) return null;
        return account.identity;
    }
    public static String getUid(Account2 account) {
        if (account == null || account.sessionStatus != 1) return null;
        return account.sid;
    }

    public static String getSecret(Account2 account) {
        if (account == null || account.sessionStatus != 1) return null;
        return account.random;
    }

    public static String getRefreshToken(Account2 account) {
        if (account == null || account.sessionStatus != 1) return null;
        return account.vToken;
    }

    /**
     * Bound means status 4 and a non-empty sid, and sessionStatus plays no part here. An account
     * can therefore be bound and still yield null from every getter above.
     */
    public static boolean isBoundAccount(Account2 account){
        if(account == null) return false;
        if(account.status != 4) return false;
        if(TextUtils.isEmpty(account.sid)) return false;
        return true;
    }
}
