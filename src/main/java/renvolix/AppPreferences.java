package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {

    private static AppPreferences instance = null;
    private SharedPreferences prefs;

    public static final String prefsName = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);

    public AppPreferences(Context context) {
        this.prefs = context != null ? context.getSharedPreferences(StringDecoder.decode(""), 0) : null;
    }

    public static final AppPreferences getInstance() {
        return instance;
    }

    public static final void setInstance(AppPreferences appPreferences) {
        instance = appPreferences;
    }

    public final void putBoolean(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(str, z);
            edit.commit();
        }
    }

    public final void putString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(str, str2);
            edit.commit();
        }
    }

    public final String getString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString(str, str2);
            if (string != null) {
                return string;
            }
        }
        return str2;
    }

    public final void putLong(String str, long j) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(str, j);
            edit.commit();
        }
    }

    public final long getLong(String str, long j) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null ? sharedPreferences.getLong(str, j) : j;
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppPreferences getInstance() {
            return AppPreferences.getInstance();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Lazily creates the shared instance, guarded by the class lock.
        public final AppPreferences getInstance(Context context) {
            if (getInstance() == null) {
                synchronized (AppPreferences.class) {
                    if (AppPreferences.Companion.getInstance() == null) {
                        AppPreferences.Companion.setInstance(new AppPreferences(context));
                    }
                }
            }
            AppPreferences instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        public final void setInstance(AppPreferences appPreferences) {
            AppPreferences.setInstance(appPreferences);
        }
    }
}
