package renvolix;

import android.util.Log;

import java.util.logging.Level;

public final class AndroidLogger implements org.greenrobot.eventbus.Logger {
    public static final boolean hasAndroidLog;

    static {
        boolean z;
        try {
            Class.forName("android.util.Log");
            z = true;
        } catch (ClassNotFoundException e) {
            z = false;
        }
        hasAndroidLog = z;
    }

    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value < 800) {
            if (value < 500) {
                return 2;
            }
            return 3;
        } else if (value < 900) {
            return 4;
        } else {
            if (value < 1000) {
                return 5;
            }
            return 6;
        }
    }

    @Override
    public final void log(Level level, String msg, Throwable th) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", BufferUtils.newBuilderOf(msg, "\n").append(Log.getStackTraceString(th)).toString());
        }
    }

    @Override
    public final void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg);
        }
    }
}
