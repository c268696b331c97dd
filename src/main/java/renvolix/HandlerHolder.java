/*
 * Singleton exposing a TaskHandler that runs on a background thread named "adj_hl", which is
 * started when the class loads.
 */
package renvolix;

import android.os.HandlerThread;
import android.os.Looper;

public final class HandlerHolder {
    public static final HandlerHolder INSTANCE;

    public TaskHandler handler;

    static {
        HandlerHolder holderVar = new HandlerHolder();
        HandlerThread thread = new HandlerThread("adj_hl");
        // The thread is started before getLooper is called; getLooper returns null for a thread
        // that was never started and otherwise waits for the looper.
        thread.start();
        Looper looper = thread.getLooper();
        holderVar.handler = new TaskHandler(holderVar, looper);
        INSTANCE = holderVar;
    }
}
