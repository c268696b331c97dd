/*
 * Runs one of two session jobs with the stored millisecond value. Kind 0 stores it as the session
 * timeout and logs it; any other kind calls update with it and then issues a value request.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of two session tasks, selected by {@link #kind}.
 */
public final class SessionTaskRunnable implements Runnable {
    public final SessionManager owner;
    public final long timeoutMillis;
    public final int kind;

    public SessionTaskRunnable(SessionManager obj, long millis, int lifecyclePhase) {
        this.kind = lifecyclePhase;
        this.timeoutMillis = millis;
        this.owner = obj;
    }

    @Override
    public final void run() {
        // Only 0 is special-cased, so every non-zero kind takes the update path.
        switch (this.kind) {
            case 0:
                SessionManager manager = this.owner;
                manager.getSettings().sessionTimeout.set(this.timeoutMillis);
                manager.getLogger().statusLog.log("Session timeout duration set", this.timeoutMillis);
                break;
            default:
                // update runs before the request, which is passed a fresh empty AtomicReference.
                this.owner.update(this.timeoutMillis, true);
                ((ServiceContainer) this.owner.service).getClient().requestValue(new AtomicReference<>());
                break;
        }
    }
}
