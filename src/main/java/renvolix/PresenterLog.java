package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class PresenterLog {

    private static final String TAG = StringDecoder.decode("");

    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final String getTag() {
        return TAG;
    }
}
