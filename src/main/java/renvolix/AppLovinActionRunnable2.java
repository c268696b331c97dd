/*
 * Defers one of three static f1 calls on a stored target into a Runnable, picking the call by the
 * action code given at construction.
 */
package renvolix;

public final class AppLovinActionRunnable2 implements Runnable
{
    public final com.applovin.impl.f1 target;
    public final int action;

    public AppLovinActionRunnable2(final com.applovin.impl.f1 target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                com.applovin.impl.f1.i(this.target);
                return;
            }
            case 1: {
                com.applovin.impl.f1.d(this.target);
                return;
            }
            // Any action other than 0 or 1 falls through to e.
            default: {
                com.applovin.impl.f1.e(this.target);
                return;
            }
        }
    }
}
