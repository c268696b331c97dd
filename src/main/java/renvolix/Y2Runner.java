/*
 * Runnable that calls one of three static methods on Y2 with the stored target, picked by the
 * action code given at construction.
 */
package renvolix;

import com.ironsource.Y2;

public final class Y2Runner implements Runnable {
    public final int action;
    public final Y2 target;

    public Y2Runner(Y2 y2, int i) {
        this.action = i;
        this.target = y2;
    }

    @Override
    public final void run() {
        // Action 0 calls e and action 1 calls g; any other value falls to f.
        switch (this.action) {
            case 0:
                Y2.e(this.target);
                return;
            case 1:
                Y2.g(this.target);
                return;
            default:
                Y2.f(this.target);
                return;
        }
    }
}
