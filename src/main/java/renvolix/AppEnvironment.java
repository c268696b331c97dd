package renvolix;

import android.os.SystemClock;

public final class AppEnvironment extends BasePresenter2 {
    public final int configValue;
    public static String sessionId;

    static {
        sessionId = "";
    }

    public AppEnvironment() {
        SystemClock.elapsedRealtime();
        MessageHub.INSTANCE.getClass();
        this.configValue = ExperimentConfig.getInt("MHmKkHY", 5);
    }
}
