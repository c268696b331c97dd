/*
 * A Runnable that forwards its target to one of four static methods of the target's class, picked
 * by action: 0 calls F, 1 calls D, 2 calls C and any other value calls E.
 */
package renvolix;

public final class SafeRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.z1 target;

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                com.applovin.impl.z1.E(this.target);
                return;
            }
            case 2: {
                com.applovin.impl.z1.C(this.target);
                return;
            }
            case 1: {
                com.applovin.impl.z1.D(this.target);
                return;
            }
            // Case 0 has no body and leaves the switch to make the final call.
            case 0:
        }
        com.applovin.impl.z1.F(this.target);
    }

    public SafeRunnable(com.applovin.impl.z1 target, int action) {
        this.action = action;
        this.target = target;
    }
}
