/*
 * Defers one of two static calls on target with params until run: kind 0 calls A.c and any other
 * kind calls A.q.
 */
package renvolix;

import com.ironsource.A;

import java.util.Map;

public final class ActionRunnable2 implements Runnable {

    public final Map params;
    public final int kind;
    public final A target;

    public ActionRunnable2(A target, Map params, int kind) {
        this.kind = kind;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                A.c(target, params);
                break;
            default:
                A.q(target, params);
                break;
        }
    }
}
