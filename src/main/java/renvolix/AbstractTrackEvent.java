package renvolix;

import android.app.Activity;
import android.content.Context;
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

    /**
     * The login flow of one account type, over a screen or a plain context: Facebook (3) and
     * Google (14) by their auth code, the code logins 12 and 9, email (7) by name, password and
     * verification code, phone (8) by number and verification code. Any other type throws.
     */
    public static AbstractTrackEvent createLoginHandler(Context context, int type) throws LoadException2 {
        ContextProvider provider = context instanceof Activity ? new ActivityContextProvider(context) : new DirectContextProvider(context);
        switch (type) {
            case 3:
                return new AuthTaskHandler(provider, type, 0);
            case 14:
                return new AuthTaskHandler(provider, type, 1);
            case 12:
                return new AuthTaskHandler(provider, type, 2);
            case 9:
                return new AuthTaskHandler(provider, type, 3);
            case 7:
                return new LoginTask(provider, type);
            case 8:
                return new PhoneLoginAction(provider, type);
            default:
                throw new LoadException2("No login handler for account type " + type);
        }
    }

}
