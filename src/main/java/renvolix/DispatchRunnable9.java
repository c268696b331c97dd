/*
 * Runs one of five static methods of he on the stored target, chosen by action: 0 calls f, 1 calls
 * i, 2 calls g and 3 calls j.
 */
package renvolix;

public final class DispatchRunnable9 implements Runnable {
    public final int action;
    public final com.ironsource.he target;

    public DispatchRunnable9(com.ironsource.he heVar, int i2) {
        this.action = i2;
        this.target = heVar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.ironsource.he.f(this.target);
                return;
            case 1:
                com.ironsource.he.i(this.target);
                return;
            case 2:
                com.ironsource.he.g(this.target);
                return;
            case 3:
                com.ironsource.he.j(this.target);
                return;
            // Any other value, such as 4 or -1, calls k.
            default:
                com.ironsource.he.k(this.target);
                return;
        }
    }
}
