/*
 * Runnable that defers one of two static CameraX calls, picked by which constructor built it. The
 * first constructor sets mode 0 and run() calls CameraX.e; the second sets mode 1 and run() calls
 * CameraX.a. Both paths pass the same captured camera, context, executor, attempt count, completer
 * and duration, only in a different argument order.
 */
package renvolix;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraInitTask implements Runnable {
    /**
     * 0 from the first constructor and 1 from the second; any value other than 0 takes the default
     * branch in run().
     */
    public final int mode;
    public final CameraX cameraX;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final CallbackToFutureAdapter.Completer completer;
    public final long durationMs;

    /**
     * The parameter order (executor before the long, context near the end) is what tells this
     * overload apart from the other one, so swapping arguments at a call site selects the other
     * mode.
     */
    public CameraInitTask(CameraX cameraX, Executor executor, long j2, int attempt, Context context2, CallbackToFutureAdapter.Completer completer2) {
        this.mode = 0;
        this.cameraX = cameraX;
        this.executor = executor;
        this.durationMs = j2;
        this.attempt = attempt;
        this.context = context2;
        this.completer = completer2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Context applicationContext = this.context;
                CallbackToFutureAdapter.Completer completer2 = this.completer;
                CameraX.e(this.cameraX, applicationContext, this.executor, this.attempt, completer2, this.durationMs);
                return;
            }
            default: {
                CallbackToFutureAdapter.Completer completer3 = this.completer;
                long j2 = this.durationMs;
                CameraX.a(this.cameraX, this.context, this.executor, this.attempt, completer3, j2);
                return;
            }
        }
    }

    /**
     * Same fields as the first constructor but taken in a different order; this order marks mode
     * 1.
     */
    public CameraInitTask(CameraX cameraX, Context context2, Executor executor, int attempt, CallbackToFutureAdapter.Completer completer2, long j2) {
        this.mode = 1;
        this.cameraX = cameraX;
        this.context = context2;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer2;
        this.durationMs = j2;
    }
}
