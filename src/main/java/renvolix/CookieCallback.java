package renvolix;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import org.n.account.core.data.DbProvider;

/**
 * The answer to the account table's upgrade request for the signed-in account's cookie (AppDatabaseHelper,
 * kind 0): its resolver (ConfigLoader 5) hands back the active account with the cookie's vtoken, which is
 * written to that account's row, as Account2 updates a row; a failure leaves the row as it is.
 */
public final class CookieCallback implements AdCallback3<Account2> {
    public final Context context;
    public final int kind;

    public CookieCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Account2 account) {
        if (account == null || TextUtils.isEmpty(account.vToken) || account.localId < 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("ac_vtoken", account.vToken);
        this.context.getContentResolver().update(DbProvider.buildUri(this.context, 0), values, "_id=" + account.localId, null);
    }

    @Override
    public void onError(int code, String msg) {
    }
}
