package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class SessionInitializer
{
    private boolean initialized;

    private void requireContext(Context context) {
		kotlin.jvm.internal.Intrinsics.checkNotNull(context, StringDecoder.decode(""));
	}

    void initialize(Context context) {
        requireContext(context);
        if (!isInitialized()) {
			setInitialized(true);
			VolumeMonitor.getInstance().init(context);
			ActivityStateMonitor2.getInstance().register(context);
			JsonUtils.init(context);
			AppContextHolder2.getInstance().setContext(context);
		}
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return initialized;
    }
}
