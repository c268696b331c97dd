package com.peltevio.sdk.push;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class PushSdk {
    private static PushInfo currentInfo;
    public static final String tag = StringDecoder.decode("");
    public static long startTime = System.currentTimeMillis();
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static PushInfo emptyInfo = new PushInfo() {
        @Override
        public int getType() {
            return -1;
        }

        @Override
        public int getId() {
            return -1;
        }

        @Override
        public String getPackageName() {
            return "";
        }

        @Override
        public int getLevel() {
            return -1;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("");
        }
    };

    public static PushInfo getInfo() {
        return currentInfo == null ? emptyInfo : currentInfo;
    }

    public static void init(final int type, final int id, final int level, final String pkg) {
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        if (!checkParams(type, id, level)) {
            initialized.set(false);
            return;
        }
        setInfo(type, id, pkg, level);
        PushInitializer.initialize();
        PushChannelManager.getInstance().start();
        PushTaskManager.getInstance().start();
        PushListenerManager.getInstance().start();
    }

    private static void setInfo(final int type, final int id, final String pkg, final int level) {
        currentInfo = new PushInfo() {
            @Override
            public int getType() {
                return type;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getPackageName() {
                return pkg;
            }

            @Override
            public int getLevel() {
                return level;
            }

            @Override
            public boolean isDebug() {
                return false;
            }


        };
    }

    public static void addListener(com.peltevio.sdk.push.listener.PushListener listener) {
        PushListenerManager.getInstance().addListener(listener);
    }

    private static boolean checkParams(int type, int id, int level) {
        if (type < 0) {
            return false;
        }
        if (id < 0) {
            return false;
        }
        if (level < 0) {
            return false;
        }
        return true;
    }

    public static void removeListener(com.peltevio.sdk.push.listener.PushListener listener) {
        PushListenerManager.getInstance().removeListener(listener);
    }

    private static IPushAlexLogger alexLogger = new IPushAlexLogger() {
        @Override
        public void log(int action, Bundle data) {
            org.analytics.logging.EventLogger.log(StringDecoder.decode(""), action, data);
        }
    };

    public static IPushAlexLogger getAlexLogWatcher() {
        return alexLogger;
    }
}
