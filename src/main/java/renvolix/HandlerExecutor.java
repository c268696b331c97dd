/*
 * An Executor that runs each command by posting it to the given Handler, on that handler's thread.
 */
package renvolix;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor( Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute( Runnable command) {
        handler.post(command);
    }
}
