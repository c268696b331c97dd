package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class InitGuard {
    private boolean initialized;

    private void requireContext(Context context) {
        StringChecks.checkNotNull(context, StringDecoder.decode(""));
    }

    void initialize(Context context) {
        requireContext(context);
        if (!isInitialized()) {
            setInitialized(true);
            VolumeTracker.getInstance().start(context);
            ActivityStateMonitor.getInstance().register(context);
            JsonUtil.initialize(context);
            AppContextHolder.getInstance().setAppContext(context);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return this.initialized;
    }
}
