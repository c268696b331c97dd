package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.KeyValueStore;

public final class StatisticsReporter {
    public static final Companion Companion = new Companion(null);
    private static StatisticsReporter instance;
    private static boolean enabled;

    private boolean finishReported;
    private boolean featureEnabled;

    public static final void setInstance(StatisticsReporter statisticsReporter) {
        instance = statisticsReporter;
    }

    public static final void setEnabled(boolean z) {
        enabled = z;
    }

    private boolean startReported;
    private boolean pauseReported;
    private boolean stopReported;

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final StatisticsReporter getInstance() {
        return instance;
    }

    private String resolveEventName() {
        loadFeatureFlag();
        String eventName = StringDecoder.decode("");
        String eventNameFallback = StringDecoder.decode("");
        return featureEnabled ? eventName : eventNameFallback;
    }

    // Once the flag has been seen as on, it is not read again
    private void loadFeatureFlag() {
        if (featureEnabled) return;
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        String feature = StringDecoder.decode("");
        featureEnabled = keyValueStore.getInt(feature, 0) == 1;
    }

    public final void reportStart() {
        if (startReported) return;
        startReported = true;
        reportEvent(StringDecoder.decode(""));
    }

    public final void reportEvent(String key) {
        String eventName = resolveEventName();
        EventLogger.logPairEvent(eventName, key);
    }

    public final void reportPause() {
        if (pauseReported) return;
        pauseReported = true;
        reportEvent(StringDecoder.decode(""));
    }

    public final void reportStop() {
        if (stopReported) return;
        stopReported = true;
        reportEvent(StringDecoder.decode(""));
    }

    public final void reportFinish() {
        if (finishReported) return;
        finishReported = true;
        reportEvent(StringDecoder.decode(""));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setEnabled(boolean enabled) {
            StatisticsReporter.setEnabled(enabled);
        }

        public final boolean isEnabled() {
            return StatisticsReporter.isEnabled();
        }

        public final StatisticsReporter getInstance() {
            if (!isEnabled()) return null;
            StatisticsReporter reporter = StatisticsReporter.getInstance();
            if (reporter != null) return reporter;
            StatisticsReporter next = new StatisticsReporter();
            StatisticsReporter.setInstance(next);
            return StatisticsReporter.getInstance();
        }
    }
}
