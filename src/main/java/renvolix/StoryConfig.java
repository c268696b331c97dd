package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class StoryConfig {


    private static final boolean debugEnabled;
    private static final String label;
    private static final String tag;
    private static final String key;

    static {
        debugEnabled = false;
        label = StringDecoder.decode("");
        tag = StringDecoder.decode("");
        key = StringDecoder.decode("");
    }

    public static final boolean isEnabled() {
        return debugEnabled;
    }

    public static final String getKey() {
        return renvolix.StoryConfig.key;
    }
}
