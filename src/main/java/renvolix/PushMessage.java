/*
 * Push message record that moves between the SQLite table push_messages, a Parcel and JSON. save
 * builds a row from the fields, fills a missing server time with one past the table's largest,
 * removes rows older than a day count read from an asset property, then inserts. exists looks a
 * message up by its remote id, and fromCursor rebuilds one from a row. When the database cannot be
 * opened, exists returns false and save returns -1.
 */
package renvolix;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public final class PushMessage implements Parcelable {
    public static final Creator<PushMessage> CREATOR = new ParcelCreator(16);
    public String contactId;
    public String content;
    public long expireSeconds;
    public long localId;
    public int messageType;
    public int module;
    public String remoteId;
    public long remoteTime;
    public long serverTime;
    /**
     * -1 until set from a row.
     */
    public int status = -1;

    public PushMessage() {
        this.localId = -1;
        this.remoteId = null;
        this.contactId = "";
        this.remoteTime = 0;
        this.content = null;
        this.status = -1;
        this.module = 0;
        this.serverTime = 0;
    }

    /**
     * Returns false when the database cannot be opened or when no row has msg_id equal to
     * remoteId.
     */
    public static synchronized boolean exists(PushMessage msg) {
        AppHolder holder = AppHolder.instance;
        SQLiteDatabase mDb = null;
        Application context = holder.application;

        try {
            // SQLiteException is swallowed and leaves mDb null.
            mDb = PushDatabase.get(context).getReadableDatabase();
        } catch (SQLiteException ignored) {
        }

        if (mDb != null) {
            String[] selectionArgs = new String[]{msg.remoteId};
            Cursor cursor = mDb.query("push_messages", null, "msg_id=? ", selectionArgs, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.close();
                    return true;
                }

                cursor.close();
            }
        }

        return false;
    }

    /**
     * Expects a cursor positioned on a push_messages row; serverTime and expireSeconds keep their
     * constructor defaults.
     */
    public static PushMessage fromCursor(Cursor cursor) {
        PushMessage message = new PushMessage();
        message.localId = cursor.getLong(cursor.getColumnIndex("_id"));
        message.remoteId = cursor.getString(cursor.getColumnIndex("msg_id"));
        message.remoteTime = cursor.getLong(cursor.getColumnIndex("msg_servertime"));
        message.content = cursor.getString(cursor.getColumnIndex("msg_content"));
        message.status = cursor.getInt(cursor.getColumnIndex("msg_status"));
        message.module = cursor.getInt(cursor.getColumnIndex("msg_module"));
        message.messageType = cursor.getInt(cursor.getColumnIndex("msg_type"));
        message.contactId = cursor.getString(cursor.getColumnIndex("msg_sid"));
        return message;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long save() {
        // Holds the MessageStore class lock for the whole read-prune-insert sequence.
        synchronized (MessageStore.class) {
            ContentValues cv = new ContentValues();
            cv.put("msg_id", this.remoteId);
            // Local time is stored in whole seconds.
            cv.put("msg_localtime", System.currentTimeMillis() / (long) 1000);
            cv.put("msg_servertime", this.remoteTime);
            cv.put("msg_content", this.content);
            // Expiry is the current time in seconds plus expireSeconds.
            cv.put("msg_localexpire", System.currentTimeMillis() / (long) 1000 + this.expireSeconds);
            // 1 when serverTime is below remoteTime, for example 100 against 200; otherwise -1.
            cv.put("msg_status", this.serverTime < this.remoteTime ? 1 : -1);
            cv.put("msg_module", this.module);
            cv.put("servertime", this.serverTime);
            cv.put("msg_type", this.messageType);
            cv.put("msg_sid", this.contactId);
            String delDay = null;
            SQLiteDatabase mDb = null;
            AppHolder holder = AppHolder.instance;
            Application context = holder.application;
            try {
                mDb = PushDatabase.get(context).getWritableDatabase();
            } catch (SQLiteException ignored) {
            }
            if (mDb != null) {
                Long maxTime = (long) 1;
                Long thresholdTime;
                // A remoteTime of 0 means no server time, so one past the table's maximum is used
                // instead.
                if (cv.getAsLong("msg_servertime") == 0) {
                    String sql = "select max(msg_servertime) from push_messages";
                    Cursor cursor = mDb.rawQuery(sql, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // On an empty table max() yields NULL, which getLong reads as 0, so
                            // the new time becomes 1.
                            maxTime = cursor.getLong(0);
                        }
                        cursor.close();
                    }
                    // With a maximum of 5000 the new row gets 5001, above every stored time.
                    thresholdTime = maxTime + (long) 1;
                    cv.put("msg_servertime", thresholdTime);
                } else {
                    thresholdTime = cv.getAsLong("msg_servertime");
                }
                // The default is null, so a missing property falls through to the 30-day default
                // below.
                delDay = AppUtils.getAssetProperty("push_global.prop", "msg.del.day",
                        delDay);
                int del_day;
                if (!TextUtils.isEmpty(delDay))
                    try {
                        del_day = Integer.valueOf(delDay);
                    }
                    catch (NumberFormatException e) {
                        // Non-numeric text also falls back to 30 days.
                        del_day = 30;
                    }
                else del_day = 30;

                // drop messages older than the configured number of days
                if (thresholdTime != null && thresholdTime > (long) 1 && del_day != 0) {
                    // 86400 is the seconds in a day; threshold 1700000000 with 30 days gives a
                    // cutoff of 1697408000.
                    String[] whereArgs = {String.valueOf(thresholdTime - del_day * 86400)};
                    mDb.delete("push_messages", "msg_servertime < ?", whereArgs);
                }
                // The new row id, or -1 when the insert fails.
                long result = mDb.insert("push_messages", null, cv);
                return result;
            }
        }
        return -1;
    }

    public final String toJson() {
        String json;
        try {
            JSONObject object = new JSONObject();
            object.put("mLocalMessageId", this.localId);
            object.put("mRemoteMessageId", this.remoteId);
            object.put("mContactId", this.contactId);
            object.put("mRemoteMessageTime", this.remoteTime);
            // JSONObject.put removes the key for a null value, so a null remoteId or content is
            // left out of the JSON.
            object.put("mMessageBody", this.content);
            object.put("mStatus", this.status);
            object.put("mServerTime", this.serverTime);
            object.put("mModule", this.module);
            object.put("mMessageType", this.messageType);
            object.put("mMsgExpire", this.expireSeconds);
            json = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty string, never null.
            json = "";
        }

        return json;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A reader must read these values in this exact order; serverTime is not written.
        dest.writeLong(this.localId);
        dest.writeString(this.remoteId);
        dest.writeLong(this.remoteTime);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeInt(this.module);
        dest.writeInt(this.messageType);
        dest.writeLong(this.expireSeconds);
        dest.writeString(this.contactId);
    }
}
