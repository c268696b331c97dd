package renvolix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.DUHelper;
import cn.shuzilm.core.Main;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class StartupTask2 implements Callable {
    public final int mode;

    public StartupTask2(int i) {
        this.mode = i;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                FeatureConfig config = FeatureConfig.INSTANCE;
                Objects.requireNonNull(config);
                Objects.requireNonNull(config.innerScope);
                Application application = AppHolder.INSTANCE.application;
                String userId = AppUtils.getUserId();
                String sessionId = AppUtils.getSessionId();
                // getAndSet lets only the first call that finds the feature enabled start
                // initialisation, even when several threads arrive at once.
                if (LookupTable.enabled.get() && !LookupTable.started.getAndSet(true)) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        if (Looper.myLooper() == null) {
                            throw new RuntimeException();
                        }
                        new InitThread(application, sessionId, userId).start();
                    } else {
                        // Off the main thread the start is posted to the front of the main queue,
                        // so it runs there ahead of other pending messages.
                        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new DeferredTask(1, application, userId, sessionId, false));
                    }
                }
                // While the tag is still empty it is resolved in the background, and mode 1 does
                // that lookup.
                if (TextUtils.isEmpty(NativeLibraryLoader.tag)) {
                    StoryTask2.callWithExecutor(new StartupTask2(1), StoryTask2.backgroundExecutor);
                }
                return Boolean.TRUE;
            }
            default: {
                Application application = AppHolder.INSTANCE.application;
                String tag2 = AppStoreOpener.readTag(application);
                // Falls back to resolveTag with the channel when the stored tag is empty.
                NativeLibraryLoader.tag = TextUtils.isEmpty(tag2) ? LookupTable.resolveTag(application, AnalyticsStore.getChannel()) : tag2;
                return null;
            }
        }
    }
}
