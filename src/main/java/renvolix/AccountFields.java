package renvolix;

import android.content.Context;
import android.text.TextUtils;

import org.n.account.core.model.Account2;

public class AccountFields {
    public static String getAccessTokenFromContext(Context context){
        return getAccessToken(AccountHelper.queryAccount(context));
    }
    public static String getAccessToken(Account2 account){
        if(account == null || account.flags != 1) return null;
        return account.content;
    }
    public static String getUid(Account2 account) {
        if (account == null || account.flags != 1) return null;
        return account.summary;
    }

    public static String getSecret(Account2 account) {
        if (account == null || account.flags != 1) return null;
        return account.category;
    }

    public static String getRefreshToken(Account2 account) {
        if (account == null || account.flags != 1) return null;
        return account.extra;
    }

    public static boolean isBoundAccount(Account2 account){
        if(account == null) return false;
        if(account.priority != 4) return false;
        if(TextUtils.isEmpty(account.summary)) return false;
        return true;
    }
}
