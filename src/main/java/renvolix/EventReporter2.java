package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class EventReporter2 {

    public static void reportTimed(int signature, String source, String category, long mode, long duration) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), "" + signature);
        params.putString(StringDecoder.decode(""), source);
        params.putString(StringDecoder.decode(""), category);
        params.putLong(StringDecoder.decode(""), mode);
        params.putLong(StringDecoder.decode(""), duration);
        AppContext2.sendEvent(StringDecoder.decode(""), 67285621, params);
    }

    public static void reportWithMode(long mode, String source, String uuid, String description, long duration, String extra) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        if (mode == 1L) {
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (mode == 0L) {
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        params.putString(StringDecoder.decode(""), source);
        params.putString(StringDecoder.decode(""), uuid);
        params.putString(StringDecoder.decode(""), description);
        if (duration >= 0) {
            params.putLong(StringDecoder.decode(""), duration);
        }
        if (!TextUtils.isEmpty(extra)) {
            params.putString(StringDecoder.decode(""), extra);
        }

        AppContext2.sendEvent(StringDecoder.decode(""), 84071797, params);
    }

    public static void reportActivity(Context context, String activityName) {
        if (TextUtils.isEmpty(activityName)) {
            activityName = context.getClass().getSimpleName();
        }
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), activityName);

        AppContext2.sendEvent(StringDecoder.decode(""), 67297141, params);
    }

    public static void reportEvent(String eventId) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventId);

        AppContext2.sendEvent(StringDecoder.decode(""), 67285621, params);
    }

    public static void reportCount(String key, int value) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), key);
        params.putInt(StringDecoder.decode(""), value);

        AppContext2.sendEvent(StringDecoder.decode(""), 67288693, params);
    }

    public static void reportDuration(String key1, String key2, String key3, long value) {
        reportFull(key1, key2, key3, value, "", "", "");
    }

    public static void reportFull(String key1, String key2, String key3, long value,
                                  String key4, String key5, String key6) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), key1);
        params.putString(StringDecoder.decode(""), key2);
        params.putString(StringDecoder.decode(""), key3);
        params.putLong(StringDecoder.decode(""), value);
        if (!TextUtils.isEmpty(key4)) {
            params.putString(StringDecoder.decode(""), key4);
        }
        if (!TextUtils.isEmpty(key5)) {
            params.putString(StringDecoder.decode(""), key5);
        }
        if (!TextUtils.isEmpty(key6)) {
            params.putString(StringDecoder.decode(""), key6);
        }

        AppContext2.sendEvent(StringDecoder.decode(""), 84071797, params);
    }

    public static void reportFive(String type, String stage, String key1, String key2, String key3) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), type);
        params.putString(StringDecoder.decode(""), stage);
        params.putString(StringDecoder.decode(""), key1);
        params.putString(StringDecoder.decode(""), key2);
        params.putString(StringDecoder.decode(""), key3);
        AppContext2.sendEvent(StringDecoder.decode(""), 84071285, params);
    }
}
