/*
 * Runnable that passes one ScheduledFuture to a static Futures method chosen by mode: mode 0 calls
 * Futures.i, and any other mode calls Futures.b.
 */
package renvolix;

import androidx.camera.core.impl.utils.futures.Futures;

import java.util.concurrent.ScheduledFuture;

public final class FutureCancelTask implements Runnable {
    public final int mode;
    public final ScheduledFuture future;

    public FutureCancelTask(ScheduledFuture scheduledFuture, int i) {
        this.mode = i;
        this.future = scheduledFuture;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                Futures.i(this.future);
                break;
            default:
                Futures.b(this.future);
        }

    }
}
