/*
 * Runnable that hands its stored target to com.applovin.impl.y1.h when type is 0, and to
 * com.applovin.impl.y1.k for any other type.
 */
package renvolix;

public final class AppLovinTaskRunnable implements Runnable {
    private final int type;
    final com.applovin.impl.y1 target;

    public AppLovinTaskRunnable(com.applovin.impl.y1 y1Var, int i) {
        this.type = i;
        this.target = y1Var;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.y1.h(this.target);
                return;
            default:
                com.applovin.impl.y1.k(this.target);
                return;
        }
    }
}
