/*
 * Runnable that, when run, passes its stored owner and argument to one of two static Ka methods,
 * chosen by kind.
 */
package renvolix;

import com.ironsource.Ha;
import com.ironsource.Ka;

public final class ActionRunnable8 implements Runnable {
    public final int kind;
    public final Ka owner;
    public final Ha argument;

    public ActionRunnable8(Ka owner, Ha argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Ka.l(owner, argument);
                break;
            // Every kind other than 0 takes this branch, not only 1.
            default:
                Ka.r(owner, argument);
        }

    }
}
