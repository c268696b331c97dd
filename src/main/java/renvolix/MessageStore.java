package renvolix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MessageStore {
    private MessageStore() {
    }

    public synchronized static List<PushMessage> loadPending(Context context) {
        List<PushMessage> list = new ArrayList<>();
        String pendingWhere =
                StringDecoder.decode("") + System.currentTimeMillis() / 1000;
        SQLiteDatabase database = PushDatabase.get(context).getReadableDatabase();
        if (database == null) {
            return list;
        }

        Cursor cursor = database.query(StringDecoder.decode(""), null, pendingWhere, null, null, null, StringDecoder.decode(""));

        if (null != cursor) {
            if (cursor.moveToFirst()) {
                do {
                    PushMessage msg = PushMessage.fromCursor(cursor);
                    if (msg != null) {
                        list.add(msg);
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return list;
    }

    public static void sendMessage(final Context context,
                                   final String accountId, final String token,
                                   final SimpleResponseHandler handler) {

        if (TextUtils.isEmpty(token)
                || token.length() >= 512) {
            if (null != handler) {
                handler.onError(new ApiException3(
                        StringDecoder.decode("") + token));
            }
            return;
        }
        ResponseListener listener = null;
        if (null != handler) {
            listener = handler.getListener();
        }
        Callbacks.ErrorCallback errorCallback = null;
        if (null != handler) {
            errorCallback = handler.getErrorCallback();
        }

        if (!TextUtils.isEmpty(accountId)) {
            KeyValueCache.put(StringDecoder.decode(""), accountId);
        }

        EncryptedRequest request = new EncryptedRequest(context, accountId,
                token, listener, errorCallback);

        HttpRequestManager.enqueue(request);
    }

    public static boolean markShown(Context context, PushMessage msg) {
        if (msg == null) {
            return false;
        }
        List<PushMessage> list = new ArrayList<>(1);
        list.add(msg);
        return markAllShown(context, list);
    }

    public static boolean markAllShown(Context context, List<PushMessage> msgList) {
        if (msgList == null)
            return false;

        for (PushMessage msg : msgList) {
            if (msg.localId < 0)
                continue;
            markRead(context, msg);
        }
        return true;
    }

    private synchronized static void markRead(Context context, PushMessage msg) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 1);
        SQLiteDatabase database = PushDatabase.get(context).getWritableDatabase();
        if (database == null) {
            return;
        }
        try {
            database.update(
                    StringDecoder.decode(""),
                    values,
                    StringDecoder.decode("")
                            + msg.localId
                            + StringDecoder.decode("")
                            + StringDecoder.decode("")
                            + StringDecoder.decode("") + -1,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendMessageNow(final Context context,
                                      final String accountId, final String token,
                                      final SimpleResponseHandler handler) {

        if (TextUtils.isEmpty(token)
                || token.length() >= 512) {
            if (null != handler) {
                handler.onError(new ApiException3(
                        StringDecoder.decode("") + token));
            }
            return;
        }
        ResponseListener listener = null;
        if (null != handler) {
            listener = handler.getListener();
        }
        Callbacks.ErrorCallback errorCallback = null;
        if (null != handler) {
            errorCallback = handler.getErrorCallback();
        }

        if (!TextUtils.isEmpty(accountId)) {
            KeyValueCache.put(StringDecoder.decode(""), accountId);
        }

        EncryptedRequest request = new EncryptedRequest(context, accountId,
                token, listener, errorCallback, true);

        HttpRequestManager.enqueue(request);
    }
}
