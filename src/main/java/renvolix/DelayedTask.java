/*
 * Runs subclass work after a delay on the main thread. scheduleDelayed posts one runnable per
 * instance to a Handler on the main looper, which all instances share. cancelPending withdraws
 * that post, and scheduledAt records when the current post was made.
 */
package renvolix;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DelayedTask {
    public static volatile Handler handler;
    public final TaskRunnable10 runnable;
    public volatile long scheduledAt;
    public final ServiceHost app;

    public DelayedTask(ServiceHost app) {
        Preconditions.checkNotNull(app);
        this.app = app;
        this.runnable = new TaskRunnable10(this, false, app, 1);
    }

    public abstract void runTask();

    public final void cancelPending() {
        // Zero marks that nothing is pending.
        this.scheduledAt = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void scheduleDelayed(long delay) {
        // Cancelling first leaves at most one post of the runnable queued; a negative delay only
        // cancels.
        cancelPending();
        if (delay >= 0) {
            this.scheduledAt = this.app.getClock().currentTimeMillis();
            // Handler.postDelayed returns false when it can't queue the post; that case is only
            // logged with the delay, and scheduledAt stays set.
            if (getHandler().postDelayed(this.runnable, delay)) {
                return;
            }
            this.app.getLogger().failureLog.log("Failed to schedule delayed post. time", delay);
        }
    }

    /**
     * The static Handler is created once under the class lock and reused by every subclass; it
     * binds to the main looper of the first caller's context.
     */
    public final Handler getHandler() {
        Handler zzczVar;
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new Handler(this.app.getContext().getMainLooper());
            }
            zzczVar = handler;
        }
        return zzczVar;
    }
}
