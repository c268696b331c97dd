package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class ShowGuard {
    private static boolean enabled = true;
    private boolean shown;
    private static final kotlin.Lazy<ShowGuard> instanceHolder;
    private static final String TAG;
    public static final ShowGuard.Companion Companion = new ShowGuard.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

    private ShowGuard() {
    }

    public ShowGuard(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final kotlin.Lazy getInstanceHolder() {
        return instanceHolder;
    }

    public static final void setEnabled(boolean enabled) {
        ShowGuard.enabled = enabled;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    public final boolean getShown() {
        return this.shown;
    }

    public final boolean shouldShowBanner(int thumbQuality, int pageSize) {
        if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), true)) {
            return false;
        } else if (!AppContext2.isAvailable()) {
            return false;
        } else if (!SettingsStore.INSTANCE.isPreloadEnabled()) {
            return false;
        } else if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return false;
        } else {
            return thumbQuality > SettingsStore.INSTANCE.getThumbnailQuality() || pageSize > SettingsStore.INSTANCE.getPageSize();
        }
    }

    public final boolean shouldShowInterstitial() {
        if (!SettingsStore.INSTANCE.isNotificationEnabled()) {
            return false;
        } else if (!AppContext2.isAvailable()) {
            return false;
        } else {
            return !KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }
    }

    public final boolean updateEnabled(boolean force) {
        if (force) {
            enabled = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), true);
        }

        if (enabled) {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(false));
        }

        return enabled && AppContext2.isAvailable();
    }

    public static boolean updateEnabled$default(ShowGuard guard, boolean force, int mask, Object marker) {
        if ((mask & 1) != 0) {
            force = false;
        }

        return guard.updateEnabled(force);
    }

    /** Whether the guard is on and the app can reach the network: updateEnabled's answer, without its write. */
    public final boolean isActive() {
        return enabled && AppContext2.isAvailable();
    }

    /**
     * Whether the guard unlocks the paid effects of an export by itself: it holds no purchase or
     * reward, and the export's own check reads billing first (SubHelper.isVip), so it never does.
     */
    public final boolean isUnlocked() {
        return false;
    }

    public final boolean canShow() {
        return updateEnabled$default(this, false, 1, (Object)null) && SettingsStore.INSTANCE.isAdultContentHidden() && !this.shown && !KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
    }

    static {
        String tag = StringDecoder.decode(""); TAG = tag;
        kotlin.Lazy holder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, (kotlin.jvm.functions.Function0)Factory.INSTANCE); instanceHolder = holder;
    }

    public static final class Companion {
        public final ShowGuard getInstance() {
            return (ShowGuard) ShowGuard.getInstanceHolder().getValue();
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
