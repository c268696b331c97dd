package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsFacade {

    private static final String tag = StringDecoder.decode("");

    public static final String FIRST_KEY = StringDecoder.decode("");
    public static final String SECOND_KEY = StringDecoder.decode("");
    public static final String THIRD_KEY = StringDecoder.decode("");
    public static final String FOURTH_KEY = StringDecoder.decode("");
    public static final String FIFTH_KEY = StringDecoder.decode("");
    public static final String SIXTH_KEY = StringDecoder.decode("");
    public static final String SEVENTH_KEY = StringDecoder.decode("");
    public static final String EIGHTH_KEY = StringDecoder.decode("");
    public static final String NINTH_KEY = StringDecoder.decode("");
    public static final String TENTH_KEY = StringDecoder.decode("");
    public static final String ELEVENTH_KEY = StringDecoder.decode("");
    public static final String TWELFTH_KEY = StringDecoder.decode("");

    public static final PrefsFacade INSTANCE = new PrefsFacade();

    private PrefsFacade() {
    }

    public static final void putBoolean(Context context, String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        AppPreferences.Companion.getInstance(context).putBoolean(str, z);
    }

    public static final void putString(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        AppPreferences.Companion.getInstance(context).putString(str, str2);
    }

    public static final String getString(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        return AppPreferences.Companion.getInstance(context).getString(str, str2);
    }

    public static final long getLong(Context context, String str, long j2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        return AppPreferences.Companion.getInstance(context).getLong(str, j2);
    }

    public static final void putLong(Context context, String str, long j2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        AppPreferences.Companion.getInstance(context).putLong(str, j2);
    }
}
