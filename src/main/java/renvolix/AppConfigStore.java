package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public final class AppConfigStore extends PrefsStore {

    private static final String keyName = StringDecoder.decode("");
    private static final String keyValue = StringDecoder.decode("");

    private static volatile AppConfigStore instance;

    private AppConfigStore(Context context) {
        super(context, StringDecoder.decode(""));
    }

    public static AppConfigStore getInstance(Context context) {
        if (null == instance) {
            synchronized (AppConfigStore.class) {
                if (null == instance) {
                    instance = new AppConfigStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final String getCachedValue() {
        return getRawValue(keyValue);
    }
}
