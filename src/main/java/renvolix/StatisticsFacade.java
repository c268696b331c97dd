package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.util.LinkedHashMap;

public abstract class StatisticsFacade {
    private static Tracker tracker = null;

    public static void flush() {
        if (getTracker() == null || !UnlockState.getInstance().isUserUnlocked()) {
            return;
        }

        tracker.recordEvent(-1);
    }

    public static void recordEvent(int type, String pagePath, LinkedHashMap<String, String> map) {
        if (getTracker() == null || !UnlockState.getInstance().isUserUnlocked()) {
            return;
        }

        switch (type) {
            case 0:
            case 1:
                tracker.recordEventData(type, pagePath, map);
                return;
            default:
                Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + type);
        }
    }

    @Deprecated
    public static void recordPage(Context origin, String pagePath, String pageName) {
        if (getTracker() == null) {
            return;
        }

        tracker.recordPage(origin, pagePath, pageName);
    }

    public static boolean isEnabled() {
        return TrackerHolder.getInstance().hasTracker();
    }

    private static synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = TrackerHolder.getInstance().getTracker();
        }

        return tracker;
    }
}
