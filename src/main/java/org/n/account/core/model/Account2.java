package org.n.account.core.model;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import renvolix.AccountHelper;

import java.util.List;

import org.melberio.core.data.AccountSettings;
import org.n.account.core.data.DbProvider;

public class Account2 {

    private static final String logTag = StringDecoder.decode("");
    public String extra;
    public long rowId = -1;
    public String title = null;
    public String subtitle = null;
    public int type = -1;
    public String path = null;
    public String url = null;
    public String author = null;
    public int priority = 0;
    public int flags = 2;
    public String summary = null;
    public String content = null;
    public long timestamp = -1;
    public String category = null;
    public String tagLine = null;
    public String packageName = null;

    public boolean isSpecialType() {
        return (type == 11) ? true : false;
    }

    public boolean updateSnapshot(Context context) {
        Account2 acct = AccountHelper.queryAccount(context);
        if (acct == null) {
            return false;
        }
        if (acct.rowId < 0) {
            return false;
        }
        int changed = 0;
        ContentValues values = new ContentValues();

        if (!TextUtils.equals(this.path, acct.path)) {
            values.put(StringDecoder.decode(""), this.path);
        }
        if (!TextUtils.equals(this.url, acct.url)) {
            values.put(StringDecoder.decode(""), this.url);
        }
        if (values.size() > 0) {
            changed = context.getContentResolver().update(
                    DbProvider.buildUri(context, 0), values,
                    StringDecoder.decode("") + acct.rowId, null);
        }
        return changed > 0;
    }

    public boolean updateStatus(Context context, int status, int newPrio) {
        if (this.rowId < 0) {
            return false;
        }
        if (status != 4 && status != 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), status);

        if (newPrio >= 0) {
            context.getContentResolver().update(DbProvider.buildUri(context, 0),
                    values, StringDecoder.decode("") + this.rowId + StringDecoder.decode("") +
                            StringDecoder.decode("") +
                            StringDecoder.decode("") + newPrio, null);
        } else {
            context.getContentResolver().update(DbProvider.buildUri(context, 0),
                    values, StringDecoder.decode("") + this.rowId, null);
        }
        return false;
    }

    public boolean updateFromUser(Context context, User user) {
        if (user == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        int changed = 0;

        if (!TextUtils.equals(this.path, user.avatarUrl)) {
            values.put(StringDecoder.decode(""), user.avatarUrl);
        }
        if (!TextUtils.equals(this.url, user.signature)) {
            values.put(StringDecoder.decode(""), user.signature);
        }

        if (values.size() > 0) {
            changed = context.getContentResolver().update(DbProvider.buildUri(context, 0),
                    values, StringDecoder.decode("") + this.rowId, null);
        }

        return changed > 0;
    }

    public boolean insertRecord(Context context, boolean externalSource) {
        Account2 acct = AccountHelper.queryAccount(context);
        if (acct != null && acct.priority == 4) {
            acct.updateStatus(context, 0, acct.priority);
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), this.title);
        values.put(StringDecoder.decode(""), this.subtitle);
        values.put(StringDecoder.decode(""), this.type);
        values.put(StringDecoder.decode(""), this.path);
        values.put(StringDecoder.decode(""), this.url);
        values.put(StringDecoder.decode(""), this.tagLine);
        values.put(StringDecoder.decode(""), this.author);
        values.put(StringDecoder.decode(""),
                this.priority);
        values.put(StringDecoder.decode(""), this.flags);
        values.put(StringDecoder.decode(""),
                this.summary);
        values.put(StringDecoder.decode(""), this.content);
        values.put(StringDecoder.decode(""),
                this.timestamp);
        values.put(StringDecoder.decode(""),
                this.category);
        values.put(StringDecoder.decode(""),
                TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
        values.put(StringDecoder.decode(""), this.extra);
        Uri acctUri = null;
        try {
            acctUri = context.getContentResolver().insert(
                    DbProvider.buildUri(context, 0), values);
        } catch (Exception e) {
        }
        if (acctUri != null) {
            DbProvider.debugFlag = true;
            AccountSettings.saveValue(context, this.title);
            List<String> pset = acctUri.getPathSegments();
            if (pset != null && pset.size() >= 2) {
                rowId = Long.parseLong(pset.get(1));
                return true;
            }
        }
        return false;
    }

    public boolean updateExtra(Context context) {
        if (this.rowId < 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        boolean changed = false;
        if (!TextUtils.isEmpty(extra)) {
            values.put(StringDecoder.decode(""), this.extra);
        }
        if (values.size() > 0) {
            changed = context.getContentResolver().update(DbProvider.buildUri(context, 0), values, StringDecoder.decode("") + this.rowId,
                    null) > 0;
        }
        return changed;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.rowId
                + StringDecoder.decode("") + this.title + "'"
                + StringDecoder.decode("") + this.type
                + StringDecoder.decode("") + this.path + "'"
                + StringDecoder.decode("") + this.url + "'"
                + StringDecoder.decode("") + this.author + "'"
                + StringDecoder.decode("") + this.priority
                + StringDecoder.decode("") + this.flags
                + StringDecoder.decode("") + this.summary + "'"
                + StringDecoder.decode("") + this.content + "'"
                + StringDecoder.decode("") + this.timestamp
                + StringDecoder.decode("") + this.category + "'"
                + StringDecoder.decode("") + "}";
    }
}
