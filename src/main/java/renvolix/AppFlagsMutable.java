package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class AppFlagsMutable {
    private static String message = StringDecoder.decode("");
    private static boolean debugEnabled = BuildConfig.DEBUG;

    public static final boolean isDebug() {
        return debugEnabled;
    }

    public static final String getMessage() {
        return message;
    }
}
