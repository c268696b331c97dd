package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class AppConstants {
    private static final boolean enabled = BuildConfig.DEBUG;
    private static final String label = StringDecoder.decode("");

    public static final boolean getEnabled() {
        return enabled;
    }

    public static final String getLabel() {
        return label;
    }
}
