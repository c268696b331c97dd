package renvolix;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class AbstractTrackEvent implements EventListener2 {

    public final Object payload;
    public int type;

    public abstract void handleResult(LoginCallback callback);

    @Override
    public void verifyCode(String name, LoginCallback result) {
    }

    public void logEvent(int type, Bundle payload) {
        if (AppHolder.contextHolder.context == null) {
            return;
        }

        Bundle payloadCopy = payload != null ? (Bundle) payload.clone() : null;
        long timestamp = System.currentTimeMillis();
        String name = (String) this.payload;
        int eventType = this.type;

        ThreadPoolExecutor executor = ThreadPools.executor;
        // Drop the event when the reporting queue is full
        if (executor.getQueue().size() < 1023) {
            executor.execute(new EventReportTask(type, payloadCopy, name, eventType, timestamp));
        }
    }

    public AbstractTrackEvent(String uniqueDeviceIdProvider, int userInfoResolver) {
        this.payload = uniqueDeviceIdProvider;
        this.type = userInfoResolver;
    }

    public AbstractTrackEvent(ContextProvider reportScope, int extras) {
        this.payload = reportScope;
        this.type = extras;

        if ((AccountConfig) MediaUtils.getHolder().fourth != null) {
            new Bundle();
        }
    }

    public AbstractTrackEvent(int v, ArrayList extras) {
        this.type = v;
        this.payload = extras;
    }

}
