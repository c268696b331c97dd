/*
 * Runs a wrapped task and reports its outcome to the ScheduledResolvableFuture held in
 * completer.target, with mode choosing how. Mode 0 records a failure on the future and rethrows
 * it, and mode 1 records a failure without rethrowing; neither completes the future on success.
 * Any other mode completes the future with null on success, or with the exception on failure.
 */
package renvolix;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class CallbackTask
        implements Runnable
{
    public final int mode;
    
    public final Runnable task;
    
    public final MultiCallbackHolder completer;
    
    public CallbackTask(Runnable task, MultiCallbackHolder completer, int i)
    {
        mode = i;
        this.task = task;
        this.completer = completer;
    }
    
    @Override
    public final void run()
    {
        switch(mode)
        {
            default:
                Runnable task = this.task;
                // The cast requires completer.target to hold a ScheduledResolvableFuture; in this
                // branch the cast runs before the task, even when nothing fails.
                ScheduledResolvableFuture completer = (ScheduledResolvableFuture)this.completer.target;
                try
                {
                    task.run();
                    completer.set(null);
                }
                catch(Exception ex)
                {
                    completer.setException(ex);
                }
                break;
            case 1:
                task = this.task;
                try
                {
                    task.run();
                }
                catch(Exception ex_1)
                {
                    ((ScheduledResolvableFuture)this.completer.target).setException(ex_1);
                }
                break;
            case 0:
                task = this.task;
                try
                {
                    task.run();
                    break;
                }
                catch(Exception ex_2)
                {
                    ((ScheduledResolvableFuture)this.completer.target).setException(ex_2);
                    // Rethrowing lets whoever called run see the failure as well, after the future
                    // has already recorded it.
                    throw ex_2;
                }
        }
    }
}
