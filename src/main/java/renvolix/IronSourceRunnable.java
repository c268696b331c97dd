/*
 * Runnable that calls one static method of w1 with the captured target. It calls e when type is 0
 * and f for any other type value.
 */
package renvolix;

public final class IronSourceRunnable implements Runnable {

    public final int type;
    public final com.ironsource.ta target;

    public IronSourceRunnable(com.ironsource.ta target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: com.ironsource.w1.e(this.target); return;
            default: com.ironsource.w1.f(this.target); return;
        }
    }
}
