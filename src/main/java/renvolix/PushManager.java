package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class PushManager {
    public static final String defaultKey = StringDecoder.decode("");
    public static long startTimeMillis = System.currentTimeMillis();
    private static PushInfo sdkInfo = null;
    private static AtomicBoolean started = new AtomicBoolean(false);
    private static PushInfo emptyInfo = new PushInfo() {
        @Override
        public int getAppId() {
            return -1;
        }

        @Override
        public int getProjectId() {
            return -1;
        }

        @Override
        public String getAppKey() {
            return "";
        }

        @Override
        public int getChannel() {
            return -1;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("");
        }
    };
    private static EventSink eventSink = new EventSink() {
        @Override
        public void onEvent(int event, Bundle bundle) {
            AppContext2.sendEvent(StringDecoder.decode(""), event, bundle);
        }
    };

    public static EventSink getEventSink() {
        return eventSink;
    }

    public static void start(int appId, int projectId, int channel, String appKey) {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        if (!isValidArgs(appId, projectId, channel)) {
            started.set(false);
            return;
        }
        storeInfo(appId, projectId, appKey, channel);
        Bootstrap3.init();

        ActiveReporter.getInstance().register();
        StartupReporter.getInstance().register();

        PushManager2.getInstance().start();
    }

    private static void storeInfo(final int appId, final int projectId, final String appKey, final int channel) {
        sdkInfo = new PushInfo() {

            @Override
            public int getAppId() {
                return appId;
            }

            @Override
            public int getProjectId() {
                return projectId;
            }

            @Override
            public String getAppKey() {
                return appKey;
            }

            @Override
            public int getChannel() {
                return channel;
            }

            @Override
            public boolean isEnabled() {
                return false;
            }

        };
    }

    public static void addHandler(PushHandler channel) {
        PushManager2.getInstance().addChannel(channel);
    }

    private static boolean isValidArgs(int appId, int projectId, int channel) {
        if (appId < 0) {
            return false;
        }
        if (projectId < 0) {
            return false;
        }
        if (channel < 0) {
            return false;
        }
        return true;
    }

    public static PushInfo getInfo() {
        return sdkInfo == null ? emptyInfo : sdkInfo;
    }

    public static void removeHandler(PushHandler dc) {
        PushManager2.getInstance().setDefaultChannel(dc);
    }
}
