/*
 * Defers one static call on an ironsource p6 target to whoever runs this Runnable, with an integer
 * kind picking which call; both fields are final and set once in the constructor.
 */
package renvolix;

// Runs one of the static actions of the target, chosen by kind
public final class ActionRunnable3 implements Runnable {
    public final int kind;

    public final com.ironsource.p6 target;

    public ActionRunnable3(com.ironsource.p6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 map to V, R, Q, O and L in that order; any other value, such as 5 or -1,
        // falls through to S.
        switch (this.kind) {
            case 0:
                com.ironsource.p6.V(this.target);
                break;
            case 1:
                com.ironsource.p6.R(this.target);
                break;
            case 2:
                com.ironsource.p6.Q(this.target);
                break;
            case 3:
                com.ironsource.p6.O(this.target);
                break;
            case 4:
                com.ironsource.p6.L(this.target);
                break;
            default:
                com.ironsource.p6.S(this.target);
                break;
        }
    }
}
