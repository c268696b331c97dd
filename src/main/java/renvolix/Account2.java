/*
 * Holds one account's fields and moves them between memory and the account table reached through
 * DbProvider.buildUri(context, 0). save first runs logout, which resets rows whose ac_status is 4
 * and broadcasts a logout action. It then inserts this object as a new row, stores the new row id
 * in localId and logs a login analytics event. fromCursor rebuilds an instance from a row with the
 * columns save writes. updateProfile patches the row of the account that
 * AppUtils5.findActiveAccount returns.
 */
package renvolix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.n.account.core.data.DbProvider;
import org.melberio.core.data.AccountSettings;

public final class Account2 {
    public String vToken;
    /**
     * Row id in the account table; -1 until save or fromCursor fills it, and save and
     * updateProfile skip the found account's row whenever its localId is negative.
     */
    public long localId = -1;
    public String supaNo = null;
    public String uid = null;
    public int loginType = -1;
    public String nickname = null;
    public String pictureUrl = null;
    public String accessToken = null;
    public int status = 0;
    public int sessionStatus = 2;
    public String sid = null;
    public String identity = null;
    public long serverTime = -1;
    public String random = null;
    public String bgPictureUrl = null;
    public String sourceApp = null;

    /** The account server's access token for this account. */
    public final String getAccessToken() {
        return accessToken;
    }

    /** The token this account's requests are signed with (CookieInterceptor), AccountManager2's fallback. */
    public final String getRefreshToken() {
        return vToken;
    }

    /**
     * Stores this account as a new row and returns true only when the insert yields a URI with at
     * least two path segments. The account argument supplies only the supano_s analytics value,
     * and j is logged as a duration only when positive. Because logout runs first, a false result
     * still leaves any previous session logged out.
     */
    public final boolean save(Context context, Account2 account, long j) {
        boolean z;
        Uri uri;
        logout(context);
        // If the found account still has status 4, its row goes back to ac_status 0, matched on
        // _id and, since that status is non-negative, on its old ac_status as well.
        Account2 findActiveAccount = AppUtils5.findActiveAccount(context);
        if (findActiveAccount != null && findActiveAccount.status == 4 && findActiveAccount.localId >= 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ac_status", 0);
            int i = findActiveAccount.status;
            if (i >= 0) {
                context.getContentResolver().update(DbProvider.buildUri(context, 0), contentValues, "_id=" + findActiveAccount.localId + " and ac_status=" + i, null);
            } else {
                context.getContentResolver().update(DbProvider.buildUri(context, 0), contentValues, "_id=" + findActiveAccount.localId, null);
            }
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("ac_supa_no", this.supaNo);
        contentValues2.put("ac_uid", this.uid);
        contentValues2.put("ac_login_type", Integer.valueOf(this.loginType));
        contentValues2.put("ac_nickname", this.nickname);
        contentValues2.put("ac_picture_url", this.pictureUrl);
        contentValues2.put("ac_bg_picture_url", this.bgPictureUrl);
        contentValues2.put("ac_accesstoken", this.accessToken);
        contentValues2.put("ac_status", Integer.valueOf(this.status));
        contentValues2.put("ac_session_status", Integer.valueOf(this.sessionStatus));
        contentValues2.put("ac_sid", this.sid);
        contentValues2.put("ac_identity", this.identity);
        contentValues2.put("ac_servertime", Long.valueOf(this.serverTime));
        contentValues2.put("ac_random", this.random);
        // An empty or null sourceApp is stored as this app's package name.
        contentValues2.put("ac_source_app", TextUtils.isEmpty(this.sourceApp) ? context.getPackageName() : this.sourceApp);
        contentValues2.put("ac_vtoken", this.vToken);
        try {
            uri = context.getContentResolver().insert(DbProvider.buildUri(context, 0), contentValues2);
        } catch (Exception unused) {
            uri = null;
        }
        if (uri != null) {
            DbProvider.debugFlag = true;
            AccountSettings.saveValue(context, this.supaNo);
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null && pathSegments.size() >= 2) {
                // The second path segment becomes the row id; for example, a returned path a/12
                // gives segments [a, 12] and localId 12. A non-numeric segment would make
                // Long.parseLong throw NumberFormatException out of save.
                this.localId = Long.parseLong(pathSegments.get(1));
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE_REGISTER;
                int i2 = this.loginType;
                Bundle bundleString = TextHelper.bundleString("name_s", "login");
                bundleString.putString("type_s", AnalyticsTracker.getLoginTypeName(i2));
                bundleString.putString("action_s", "end");
                bundleString.putString("result_s", "success");
                bundleString.putString("supano_s", account.supaNo);
                if (j > 0) {
                    bundleString.putLong("duration_l", j);
                }
                analyticsTracker.logEvent(bundleString);
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    /**
     * Writes nickname and pictureUrl to the found account's row, but only the ones that differ
     * from it. Does nothing when no account is found, its localId is negative, or both values
     * match; TextUtils.equals counts two nulls as equal.
     */
    public final void updateProfile(Context context) {
        Account2 findActiveAccount = AppUtils5.findActiveAccount(context);
        if (findActiveAccount == null || findActiveAccount.localId < 0) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.equals(this.nickname, findActiveAccount.nickname)) {
            contentValues.put("ac_nickname", this.nickname);
        }
        if (!TextUtils.equals(this.pictureUrl, findActiveAccount.pictureUrl)) {
            contentValues.put("ac_picture_url", this.pictureUrl);
        }
        if (contentValues.size() > 0) {
            context.getContentResolver().update(DbProvider.buildUri(context, 0), contentValues, "_id=" + findActiveAccount.localId, null);
        }
    }

    @Override
    public final String toString() {
        // Lists localId, supaNo, loginType, nickname, pictureUrl, accessToken, status,
        // sessionStatus, sid, identity, serverTime and random with /nm between them; uid,
        // bgPictureUrl, sourceApp and vToken are left out.
        StringBuilder sb = new StringBuilder("Account{mLocalId=");
        sb.append(this.localId);
        sb.append("/nmSupaNo='");
        sb.append(this.supaNo);
        sb.append("'/nmLoginType=");
        sb.append(this.loginType);
        sb.append("/nmNickName='");
        sb.append(this.nickname);
        sb.append("'/nmPictureUrl='");
        sb.append(this.pictureUrl);
        sb.append("'/nmAccessToken='");
        sb.append(this.accessToken);
        sb.append("'/nmAccountStatus=");
        sb.append(this.status);
        sb.append("/nmSessionStatus=");
        sb.append(this.sessionStatus);
        sb.append("/nmSid='");
        sb.append(this.sid);
        sb.append("'/nmIdentity='");
        sb.append(this.identity);
        sb.append("'/nmServerTime=");
        sb.append(this.serverTime);
        sb.append("/nmRandom='");
        return BufferUtils.prependAppend(this.random, "'/n}", sb);
    }

    /**
     * Clears signed-in state: user rows with user_states 4 and account rows with ac_status 4 go
     * back to 0, the holder's Bundle and HashMap are emptied if present, and AccountSettings gets
     * an empty string. The outer try swallows failures and the account-table update has its own
     * try, so the LOGOUT broadcast is sent even when an earlier step throws.
     */
    public static void logout(Context context) {
        try {
            // save sets this flag to true after a successful insert; logout clears it to null
            // before touching the tables.
            DbProvider.debugFlag = null;
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_states", (Integer) 0);
            context.getContentResolver().update(DbProvider.buildUri(context, 1), contentValues, "user_states=4", null);
            TaskDispatcher downloadEnvironment = EmptyHolder.EMPTY;
            Bundle bundle = (Bundle) downloadEnvironment.target;
            if (bundle != null) {
                bundle.clear();
            }
            Map map = (HashMap) downloadEnvironment.payload;
            if (map != null) {
                map.clear();
            }
            AccountSettings.saveValue(context, "");
            try {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("ac_status", (Integer) 0);
                context.getApplicationContext().getContentResolver().update(DbProvider.buildUri(context, 0), contentValues2, "ac_status=4", null);
            } catch (Exception unused) {
            }
        } catch (Exception unused2) {
        }
        AccountActionReceiver.sendAction(context, "org.njord.account.action.LOGOUT");
    }

    /**
     * Reads the cursor's current row, so the caller must first move it onto a row holding every
     * column named here. These are the columns save writes, plus _id, which fills localId.
     */
    public static Account2 fromCursor(Cursor cursor) {
        Account2 account2 = new Account2();
        account2.supaNo = cursor.getString(cursor.getColumnIndex("ac_supa_no"));
        account2.uid = cursor.getString(cursor.getColumnIndex("ac_uid"));
        account2.loginType = cursor.getInt(cursor.getColumnIndex("ac_login_type"));
        account2.nickname = cursor.getString(cursor.getColumnIndex("ac_nickname"));
        account2.pictureUrl = cursor.getString(cursor.getColumnIndex("ac_picture_url"));
        account2.bgPictureUrl = cursor.getString(cursor.getColumnIndex("ac_bg_picture_url"));
        account2.accessToken = cursor.getString(cursor.getColumnIndex("ac_accesstoken"));
        account2.status = cursor.getInt(cursor.getColumnIndex("ac_status"));
        account2.sessionStatus = cursor.getInt(cursor.getColumnIndex("ac_session_status"));
        account2.sid = cursor.getString(cursor.getColumnIndex("ac_sid"));
        account2.localId = cursor.getLong(cursor.getColumnIndex("_id"));
        account2.sourceApp = cursor.getString(cursor.getColumnIndex("ac_source_app"));
        account2.identity = cursor.getString(cursor.getColumnIndex("ac_identity"));
        account2.serverTime = cursor.getLong(cursor.getColumnIndex("ac_servertime"));
        account2.random = cursor.getString(cursor.getColumnIndex("ac_random"));
        account2.vToken = cursor.getString(cursor.getColumnIndex("ac_vtoken"));
        return account2;
    }
}
