/*
 * Callable for two startup steps, chosen by mode. Mode 0 checks that the feature config and its
 * inner scope exist, starts the device-id helper with the application, session id and user id, and
 * returns TRUE. If NativeLibraryLoader.tag is still empty at that point, it also schedules a mode
 * 1 task on the background executor. Any other mode fills NativeLibraryLoader.tag and returns
 * null.
 */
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

import org.brirelor.DeviceIdHelper;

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
                // Either null check throws NullPointerException and stops the step before the
                // helper is started.
                Objects.requireNonNull(config.innerScope);
                Application application = AppHolder.INSTANCE.application;
                String userId = AppUtils.getUserId();
                String sessionId = AppUtils.getSessionId();
                // The device-label SDK's start: only the first call that finds it enabled starts its
                // init thread, on the main thread or posted to the front of the main queue.
                DeviceIdHelper.initialize(application, sessionId, userId);
                // The tag is filled in on the background executor, so it may still be empty when
                // this call returns TRUE.
                if (TextUtils.isEmpty(NativeLibraryLoader.tag)) {
                    StoryTask2.callWithExecutor(new StartupTask2(1), StoryTask2.backgroundExecutor);
                }
                return Boolean.TRUE;
            }
            default: {
                Application application = AppHolder.INSTANCE.application;
                String tag2 = AppStoreOpener.readTag(application);
                // A non-empty tag read from the application wins; only an empty one falls back to
                // the helper's query id for the channel and user id.
                NativeLibraryLoader.tag = TextUtils.isEmpty(tag2) ? DeviceIdHelper.getQueryId(application, AnalyticsStore.getChannel(), AppUtils.getUserId()) : tag2;
                return null;
            }
        }
    }
}
