package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AdPolicy {
    public static final AdPolicy INSTANCE = new AdPolicy();
    public static final Companion Companion = new Companion();
    private static final Map<String, String> stringMap;
    private static final Map<String, Integer> intMap;

    private AdPolicy() {
    }

    static {
        kotlin.Pair[] pairArr = new kotlin.Pair[10];
        pairArr[0] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[1] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[2] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[3] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[4] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[5] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[6] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[7] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[8] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        pairArr[9] = kotlin.TuplesKt.to(StringDecoder.decode(""), StringDecoder.decode(""));
        stringMap = kotlin.collections.MapsKt.mapOf(pairArr);
        intMap = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(StringDecoder.decode(""), 1), kotlin.TuplesKt.to(StringDecoder.decode(""), 1), kotlin.TuplesKt.to(StringDecoder.decode(""), 2), kotlin.TuplesKt.to(StringDecoder.decode(""), 3), kotlin.TuplesKt.to(StringDecoder.decode(""), 1), kotlin.TuplesKt.to(StringDecoder.decode(""), 1), kotlin.TuplesKt.to(StringDecoder.decode(""), 1), kotlin.TuplesKt.to(StringDecoder.decode(""), 4), kotlin.TuplesKt.to(StringDecoder.decode(""), 5), kotlin.TuplesKt.to(StringDecoder.decode(""), 5), kotlin.TuplesKt.to(StringDecoder.decode(""), 2), kotlin.TuplesKt.to(StringDecoder.decode(""), 2));
    }

    private final String resolveKey(int i) {
        if (i != 0) {
            return i != 1 ? i != 2 ? StringDecoder.decode("") : StringDecoder.decode("") : StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    private final boolean isAllowed(int i, String resolvedKey, String key, String extra) {
        if (i != 0) {
            if (i != 1) {
                return true;
            }
            if (!ShowGuard.updateEnabled$default(ShowGuard.Companion.getInstance(), false, 1, null) || !SettingsStore.INSTANCE.isAdultContentHidden() || SettingsStore.INSTANCE.isStrictModeEnabled()) {
                return true;
            }
            if (ShowGuard.Companion.getInstance().getShown()) {
                if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                    return true;
                }
                return false;
            } else if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                return true;
            } else {
                return false;
            }
        }
        if (!SettingsStore.INSTANCE.isDefaultFlagSet()) {
            return false;
        }
        if (ActivityResultHelper.INSTANCE.shouldSkipAds()) {
            return false;
        }
        boolean restricted;
        if (AppContext2.isAvailable()) {
            restricted = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), true);
        } else {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), false);
            restricted = false;
        }
        if (restricted && !Intrinsics.areEqual((Object) key, (Object) StringDecoder.decode("")) && !Intrinsics.areEqual((Object) key, (Object) StringDecoder.decode(""))) {
            return false;
        }
        if (!ShowGuard.updateEnabled$default(ShowGuard.Companion.getInstance(), false, 1, null) || !SettingsStore.INSTANCE.isAdultContentHidden() || SettingsStore.INSTANCE.isStrictModeEnabled()) {
            return true;
        }
        if (ShowGuard.Companion.getInstance().getShown()) {
            if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                return true;
            }
            return false;
        } else if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean canShow(String key, int i, String extra) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(extra, StringDecoder.decode(""));
        boolean allowed = isAllowed(i, resolveKey(i), key, extra);
        boolean enabled = false;
        if (!allowed) {
            return false;
        }
        if (i != 0) {
            if (i == 1) {
                if (stringMap.containsKey(key)) {
                    String flagKey = stringMap.get(key);
                    return SettingsStore.INSTANCE.isFlagSet(flagKey == null ? "" : flagKey, 1);
                }
                if (isSpecialPlacement(key)) {
                    enabled = SettingsStore.INSTANCE.isSpecialPlacementEnabled();
                }
                return enabled;
            }
        } else {
            switch (key.hashCode()) {
                case -1614570437:
                    if (!key.equals(StringDecoder.decode(""))) {
                        break;
                    } else {
                        return SettingsStore.INSTANCE.isFullscreenEnabled();
                    }
                case -248323933:
                    if (!key.equals(StringDecoder.decode(""))) {
                        break;
                    } else {
                        return SettingsStore.INSTANCE.isRatingPromptEnabled();
                    }
                case 490665439:
                    if (!key.equals(StringDecoder.decode("")) || SettingsStore.INSTANCE.isCaptionsEnabled() && SettingsStore.INSTANCE.isLandscapeLocked()) {
                        break;
                    } else {
                        return false;
                    }
                case 652129962:
                    if (!key.equals(StringDecoder.decode("")) || SettingsStore.INSTANCE.getNetworkType() != 0) {
                        break;
                    } else {
                        return false;
                    }
                case 664936797:
                    if (!key.equals(StringDecoder.decode(""))) {
                        break;
                    } else {
                        return SettingsStore.INSTANCE.isCommentsEnabled();
                    }
                case 1506915503:
                    if (!key.equals(StringDecoder.decode(""))) {
                        break;
                    } else {
                        return SettingsStore.INSTANCE.isCrashReportingEnabled();
                    }
                case 1989368635:
                    if (!key.equals(StringDecoder.decode(""))) {
                        break;
                    } else {
                        return SettingsStore.INSTANCE.isSplitViewEnabled();
                    }
                case 2000326508:
                    if (!key.equals(StringDecoder.decode(""))) {
                        break;
                    } else {
                        return SettingsStore.INSTANCE.isRecentlyUpdated();
                    }
                default:
                    break;
            }
        }
        return true;
    }

    public final boolean isEnabled() {
        return !ActivityResultHelper.INSTANCE.isAdsDisabled() && canShow(StringDecoder.decode(""), 0, StringDecoder.decode(""));
    }

    public final String getName() {
        return StringDecoder.decode("");
    }

    public final boolean isSupportedType(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, StringDecoder.decode(""));
        return adType == AdType.EIGHTH || adType == AdType.SECOND || adType == AdType.THIRD || adType == AdType.FIFTH || adType == AdType.NINTH || adType == AdType.TENTH || adType == AdType.ELEVENTH || adType == AdType.TWELFTH;
    }

    public final boolean isSpecialPlacement(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        return Intrinsics.areEqual((Object) key, (Object) StringDecoder.decode("")) || Intrinsics.areEqual((Object) key, (Object) StringDecoder.decode("")) || Intrinsics.areEqual((Object) key, (Object) StringDecoder.decode("")) || Intrinsics.areEqual((Object) key, (Object) StringDecoder.decode(""));
    }

    public final Map<String, Integer> getIntMap() {
        return intMap;
    }

    /**
     * The interstitial gate of a flow's entry (the screens' fromType): AdPolicy's own canShow for
     * that entry's placement key, its name (kind 0, no extra).
     */
    public static boolean shouldShowAd(EntryPoint from) {
        return INSTANCE.canShow(String.valueOf(from), 0, "");
    }

    public static final class Companion {
        private Companion() {
        }

        /** An editing feature's ad type asks for the export ad when it is one of AdPolicy's supported types. */
        public final boolean needsAd(AdType adType) {
            return INSTANCE.isSupportedType(adType);
        }
    }
}
