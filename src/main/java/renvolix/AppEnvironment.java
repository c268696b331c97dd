package renvolix;

import android.os.SystemClock;

public final class AppEnvironment extends BasePresenter2 {
    public final int configValue;
    public static String sessionId;
    /** The story categories' JSON kept in memory; while it is empty, readers take the disk cache (category_story_key5). */
    public static String categoryJson = "";

    static {
        sessionId = "";
    }

    public AppEnvironment() {
        SystemClock.elapsedRealtime();
        MessageHub.INSTANCE.getClass();
        this.configValue = ExperimentConfig.getInt("MHmKkHY", 5);
    }
}
