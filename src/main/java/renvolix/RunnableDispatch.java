/*
 * Runnable that passes a stored target, request and listener to one of two static methods chosen
 * by kind. All three values are fixed at construction.
 */
package renvolix;

import com.ironsource.Ma;
import com.ironsource.Ma$d;
import com.ironsource.U2;

public final class RunnableDispatch implements Runnable {
    public final U2 request;
    public final com.ironsource.o3 listener;
    public final Ma target;
    public final int kind;

    public RunnableDispatch(Ma target, U2 request, com.ironsource.o3 listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // 0 selects Ma.d; any other kind selects Ma$d.b.
        switch (kind) {
            case 0:
                Ma.d(target, request, listener);
                break;
            default:
                Ma$d.b(target, request, listener);
        }
    }
}
