/*
 * Runs one of three static pb methods on the target when executed: action 0 calls h, 1 calls l,
 * and any other value calls i.
 */
package renvolix;

public final class PbRunnable implements Runnable {
    public final int action;
    public final com.ironsource.pb target;

    public PbRunnable(com.ironsource.pb target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.ironsource.pb.h(this.target);
                return;
            case 1:
                com.ironsource.pb.l(this.target);
                return;
            default:
                com.ironsource.pb.i(this.target);
                return;
        }
    }
}
