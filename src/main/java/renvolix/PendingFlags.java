package renvolix;

import android.os.Build;

import com.garrilia.story.android.StringCodec;

public final class PendingFlags {

    public static final String configKey;

    // FLAG_CANCEL_CURRENT, plus FLAG_IMMUTABLE from API 23 on
    private final static int flags;

    public static final PendingFlags INSTANCE;


    private PendingFlags() {
    }

    static {
        configKey = StringCodec.decode("");
        flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 335544320 : 268435456;
        INSTANCE = new PendingFlags();
    }

    public final int getFlags() {
        return flags;
    }

}
