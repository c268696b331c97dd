package renvolix;

import android.os.Bundle;

import com.garrilia.story.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import zeus.timing.TimingEventListener;

public abstract class AlexInitializer {

    public static boolean initialized;

    public static Class alexConfigClass;

    public static final ArrayList<InstallInfoReporter> pendingCallbacks = new ArrayList<>();

    public static boolean initialize(BaseApplication context) {
        boolean initialized = false;
        NetStatsReporter netStatsReporter = new NetStatsReporter();
        ArrayList listeners = TimingEventListener.listeners;
        synchronized (listeners) {
            if (!listeners.contains(netStatsReporter)) {
                listeners.add(netStatsReporter);
            }
        }
        for (InstallInfoReporter installInfoReporter : AlexInitializer.pendingCallbacks) {
            EventPayloadBuilder builder = ChannelHolder.config;
            builder.getClass();
            if (FeatureSwitch.ENABLE_ALEX.value == 1 && installInfoReporter != null) {
                builder.events.add(installInfoReporter);
            }
        }
        AlexInitializer.pendingCallbacks.clear();
        try {
            EventPayloadBuilder config = ChannelHolder.config;
            String configBuilderName = BaseApplication.XALAlexConfigBuilder.class.getName();
            config.getClass();

            startAlex:
            if (FeatureSwitch.ENABLE_ALEX.value == 1 && !config.running) {
                try {
                    config.delegatingAppInfo = new DelegatingAppInfo(configBuilderName);
                } catch (Exception e) {
                    ThrowHelper.throwRuntimeCause(e);
                    break startAlex;
                }
                ((android.os.Handler) config.heartbeatScheduler.handler).post(new TaskRunner2(config, 23));
            }
            Bundle bundle = new Bundle();
            bundle.putInt("", 4);
            if (FeatureSwitch.ENABLE_ALEX.value == 1 && config.delegatingAppInfo != null) {
                CutoutHelper.handleBackgroundFlags(bundle);
            }
            initialized = true;
        } catch (Exception e) {
            // initialization failed; lifecycle tracking is not registered
        }
        if (initialized) {
            ActivityLifecycleTracker2 lifecycleCallbacks = new ActivityLifecycleTracker2();
            lifecycleCallbacks.startedActivityCount = new AtomicInteger(0);
            lifecycleCallbacks.activityTimestamps = new HashMap<>(20);
            context.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        return initialized;
    }

}
