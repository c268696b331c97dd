package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class DebugConfig {
    private static final boolean DEBUG;
    private static final String TAG;
    
    static {
        boolean debug = BuildConfig.DEBUG;
        DEBUG = debug;
        String empty = "";
        if (!debug) {
            TAG = empty;
        }
        else {
            TAG = StringDecoder.decode("");
        }
    }
    
    public static final String getTag() {
        return TAG;
    }
    
    public static final boolean isDebug() {
        return DEBUG;
    }
}
