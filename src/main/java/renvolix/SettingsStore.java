package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/** Typed read-only accessors around {@link Settings2}, with fallback defaults. */
public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
    private SettingsStore() {}

    public final int getLaunchCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isSoundEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isVibrationEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final long getLastSyncTime() { return Settings2.Companion.readLong(StringDecoder.decode(""), -1001L); }
    public final int getRetryIntervalSeconds() {
        int v = Settings2.Companion.readInt(StringDecoder.decode(""), 30);
        return v > 0 ? v : 30;
    }
    public final boolean isNotificationEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getSelectedTab() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isDarkModeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isAutoPlayEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isWifiOnlyEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final String getUserRegion() {
        String v = Settings2.Companion.readString(StringDecoder.decode(""), "");
        return v == null ? "" : v;
    }
    public final boolean isTutorialShown() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isPrivacyAccepted() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getCacheSizeKb() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1024); }
    public final int getRetryCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final int getErrorCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isLoggingEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getMaxQueueDepth() { return Settings2.Companion.readInt(StringDecoder.decode(""), 2); }
    public final int getSortMode() { return Settings2.Companion.readInt(StringDecoder.decode(""), 2); }
    public final int getPlaybackSpeedIndex() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isCompactLayoutEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isHapticFeedbackEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isAnalyticsEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isCrashReportingEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isPersonalizedAdsEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isRatingPromptEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isDefaultFlagSet() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final boolean isFlagSet(String key, int dflt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        return Settings2.Companion.readInt(key, dflt) == 1;
    }
    /** The switch of AdPolicy's special placements (kind 1), read as the other placement flags are. */
    public final boolean isSpecialPlacementEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isBadgeVisible() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isSearchHistoryEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isOfflineModeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getFontScale() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final boolean isFirstLaunch() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 0; }
    public final String getAccountToken() {
        String v = Settings2.Companion.readString(StringDecoder.decode(""), "");
        return v == null ? "" : v;
    }
    public final String getDeviceId() {
        String v = Settings2.Companion.readString(StringDecoder.decode(""), "");
        return v == null ? "" : v;
    }
    public final long getSessionTimeoutHours() { return Settings2.Companion.readLong(StringDecoder.decode(""), 14L); }
    public final boolean isGridViewEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isAutoUpdateEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isPushEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isLocationEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getMaxRetries() { return Settings2.Companion.readInt(StringDecoder.decode(""), 5); }
    public final String getLanguageCode() {
        String v = Settings2.Companion.readString(StringDecoder.decode(""), StringDecoder.decode(""));
        return v == null ? StringDecoder.decode("") : v;
    }
    public final boolean isSubtitleEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getVolumeLevel() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final String getThemeName() {
        String v = Settings2.Companion.readString(StringDecoder.decode(""), "");
        return v == null ? "" : v;
    }
    public final boolean isEdgeSwipeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isSplashSkipped() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isTrackingAllowed() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getPageSize() { return Settings2.Companion.readInt(StringDecoder.decode(""), 10); }
    public final int getThumbnailQuality() { return Settings2.Companion.readInt(StringDecoder.decode(""), 4); }
    public final boolean isPreloadEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getLastPosition() { return Settings2.Companion.readInt(StringDecoder.decode(""), -1); }
    public final boolean isNewUser() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 0; }
    public final int getRefreshIntervalHours() { return Settings2.Companion.readInt(StringDecoder.decode(""), 3); }
    public final boolean isAutoSaveEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final int getSavedPageIndex() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isShareButtonVisible() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isGuestModeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final String getLastVersionName() { return Settings2.Companion.readString(StringDecoder.decode(""), ""); }
    public final String getInstallReferrer() { return Settings2.Companion.readString(StringDecoder.decode(""), ""); }
    public final boolean isUpdateRequired() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isFavoritesEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isHistoryEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getUnreadCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isDownloadOverMobileAllowed() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isLegacyModeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final String getServerUrl() { return Settings2.Companion.readString(StringDecoder.decode(""), StringDecoder.decode("")); }
    public final boolean isDebugModeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final int getStreakDays() { return Settings2.Companion.readInt(StringDecoder.decode(""), 7); }
    public final boolean isReminderEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getReminderHour() { return Settings2.Companion.readInt(StringDecoder.decode(""), 24); }
    public final boolean isBetaUser() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final long getInstallTimeHours() { return Settings2.Companion.readLong(StringDecoder.decode(""), 12L); }

    public final boolean isCommentsEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isLikesVisible() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getNetworkType() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final int getAdBlockLevel() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isSafeSearchEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isEmailVerified() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getBufferSeconds() { return Settings2.Companion.readInt(StringDecoder.decode(""), 5); }
    public final boolean isRecentlyUpdated() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isWidgetEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getStartupPage() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final boolean isMuted() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isTabletLayoutEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final String getCountryCode() {
        String v = Settings2.Companion.readString(StringDecoder.decode(""), "");
        return v == null ? "" : v;
    }
    public final int getMaxTabs() { return Settings2.Companion.readInt(StringDecoder.decode(""), 5); }

    public final ArrayList<Long> getBlockedIds() {
        String raw = Settings2.Companion.readString(StringDecoder.decode(""), StringDecoder.decode(""));
        List<String> parts = raw == null ? null
                : kotlin.text.StringsKt.split((CharSequence) raw, new String[]{StringDecoder.decode("")}, false, 0);
        ArrayList<Long> r = new ArrayList<>();
        if (parts != null) {
            try {
                for (String s : parts) {
                    r.add(Long.valueOf(Long.parseLong(s)));
                }
            } catch (Exception e) {
                // ignore malformed values
            }
        }
        return r;
    }

    public final boolean isPinEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }

    public final ArrayList<Long> getSortedFavoriteIds() {
        String raw = Settings2.Companion.readString(StringDecoder.decode(""), StringDecoder.decode(""));
        List<String> parts = raw == null ? null
                : kotlin.text.StringsKt.split((CharSequence) raw, new String[]{StringDecoder.decode("")}, false, 0);
        ArrayList<Long> r = new ArrayList<Long>();
        if (parts != null) {
            try {
                for (String s : parts) {
                    r.add(Long.valueOf(Long.parseLong(s)));
                }
            } catch (Exception e) { }
        }

        java.util.Collections.sort(r);
        return r;
    }

    public final String getLastSearchQuery() { String v = Settings2.Companion.readString(StringDecoder.decode(""), ""); return v == null ? "" : v; }
    public final boolean isHighContrastEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isAdultContentHidden() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isStrictModeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1 && isAdultContentHidden(); }
    public final int getFailureCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isFingerprintEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final int getMaxDownloads() { return Settings2.Companion.readInt(StringDecoder.decode(""), 10); }
    public final String getPreferredQuality() { String v = Settings2.Companion.readString(StringDecoder.decode(""), ""); return v == null ? "" : v; }
    public final boolean isReadingModeEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isScreenLockEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isNightShiftEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final int getSafeTabIndex() { int v = Settings2.Companion.readInt(StringDecoder.decode(""), 0); return (v >= 0 && v < 3) ? v : 1; }
    public final boolean isAnimationEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isPrefetchEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isProxyEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isSyncEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1) == 1; }
    public final boolean isTrialActive() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isSplitViewEnabled() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isFullscreenEnabled() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isCaptionsEnabled() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final int getRowCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 5); }
    public final int getColumnCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 5); }
    public final boolean isLandscapeLocked() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isKeepScreenOn() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final int getTimeoutSeconds() { return Settings2.Companion.readInt(StringDecoder.decode(""), 4); }
    public final int getMaxConnections() { return Settings2.Companion.readInt(StringDecoder.decode(""), 4); }
    public final boolean isTutorialPending() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final int getMinPollSeconds() { return Math.max(Settings2.Companion.readInt(StringDecoder.decode(""), 30), 1); }
    public final String getUserName() {
        String v = Settings2.Companion.readString(StringDecoder.decode(""), StringDecoder.decode(""));
        return v == null ? StringDecoder.decode("") : v;
    }
    public final int getMinQueueSize() { return Math.max(Settings2.Companion.readInt(StringDecoder.decode(""), 0), 0); }
    public final int getMinThreadCount() { return Math.max(Settings2.Companion.readInt(StringDecoder.decode(""), 0), 1); }
    public final boolean isLegacyAuthEnabled() { return 1 == Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final int getMinRetryDelay() { return Math.max(1, Settings2.Companion.readInt(StringDecoder.decode(""), 3)); }
    public final int getMinCacheHours() { return Math.max(1, Settings2.Companion.readInt(StringDecoder.decode(""), 3)); }
    public final int getMinBatchSize() { return Math.max(1, Settings2.Companion.readInt(StringDecoder.decode(""), 3)); }
    public final boolean isCrashRecoveryEnabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final boolean isPrefetchOnlyOnCharge() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final int getMaxHistorySize() { return Settings2.Companion.readInt(StringDecoder.decode(""), 3); }
    public final int getMaxSessionCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 2); }
    public final int getMaxImageCount() { return Settings2.Companion.readInt(StringDecoder.decode(""), 1); }
    public final int getMaxCacheMb() { return Settings2.Companion.readInt(StringDecoder.decode(""), 85); }

    public final int getResumeAdMode() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0); }
    public final boolean isResumeAdDisabled() { return Settings2.Companion.readInt(StringDecoder.decode(""), 0) == 1; }
    public final int getResumeAdIntervalSeconds() { return Settings2.Companion.readInt(StringDecoder.decode(""), 30); }

    // The push SDK's own values that its start-up migration stores (StartupMigrator), kept in
    // KeyValueStore under their keys.
    public static void setDateChanged(boolean changed) { KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), changed); }
    public static void setAppId(String appId) { KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), appId); }
    public static void setAppKey(String appKey) { KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), appKey); }
    public static void setAppSecret(String appSecret) { KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), appSecret); }
    public static void setDeviceId(String deviceId) { KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), deviceId); }
    public static void setExtra(String extra) { KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), extra); }
}
