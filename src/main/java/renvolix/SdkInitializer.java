package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class SdkInitializer {

    private boolean initialized;

    private void checkContext(Context context) {
        StringChecks.checkNotNull(context, StringDecoder.decode(""));
    }

    void init(Context context) {
        checkContext(context);
        if (!isInitialized()) {
            setInitialized(true);
            ViewabilityManager.getInstance().init(context);
            AppStateMonitor.getInstance().register(context);
            JsonHelper.init(context);
            ContextHolder2.getInstance().init(context);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return initialized;
    }
}
