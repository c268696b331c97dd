/*
 * Handler callback that, on any message, walks the shared entry set and flushes each entry whose
 * flag c is set and flag d is clear. A flush builds a value from the entry's builder b, swaps in a
 * fresh builder, clears c and hands the entry's a and the built value to the set's callback. It
 * always returns true, so every message counts as handled.
 */
package renvolix;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchCallback2 implements Handler.Callback {
    public final c42 listenerSet;

    public DispatchCallback2(c42 listenerSet) {
        this.listenerSet = listenerSet;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        c42 listenerSet = this.listenerSet;
        for (b42 valueHolder : (CopyOnWriteArraySet<b42>) listenerSet.d) {
            a42 resultCallback = listenerSet.c;
            if (!valueHolder.d && valueHolder.c) {
                p71 build = valueHolder.b.c();
                // The reset happens before the callback, so the next flush covers only what
                // accumulates after this one.
                valueHolder.b = new yn(4);
                valueHolder.c = false;
                resultCallback.c(valueHolder.a, build);
            }
            // If another what-0 message is already queued, the loop stops and leaves the remaining
            // entries to that message.
            if (listenerSet.b.a.hasMessages(0)) {
                break;
            }
        }
        return true;
    }
}
