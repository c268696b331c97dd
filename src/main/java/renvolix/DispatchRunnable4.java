/*
 * Runs one of three static operations on a target: mode 0 runs s, mode 1 runs r, and any other
 * mode runs g.
 */
package renvolix;

import com.ironsource.A;

public final class DispatchRunnable4 implements Runnable {
    public final int mode;
    public final A target;

    public DispatchRunnable4(A target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                A.s(target);
                break;
            case 1:
                A.r(target);
                break;
            default:
                A.g(target);
                break;
        }
    }
}
