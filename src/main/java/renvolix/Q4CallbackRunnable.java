/*
 * Runnable that passes target to one of eleven static methods of q4, chosen by type. The mapping
 * is 0 to t, 1 to j, 2 to l, 3 to o, 4 to r, 5 to p, 6 to s, 7 to u, 8 to m and 9 to q. Any other
 * value, including negatives and numbers above 9, goes to n.
 */
package renvolix;

public final class Q4CallbackRunnable implements Runnable {

    public final int type;
    public final com.applovin.impl.q4 target;

    public Q4CallbackRunnable(com.applovin.impl.q4 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: com.applovin.impl.q4.t(target); break;
            case 1: com.applovin.impl.q4.j(target); break;
            case 2: com.applovin.impl.q4.l(target); break;
            case 3: com.applovin.impl.q4.o(target); break;
            case 4: com.applovin.impl.q4.r(target); break;
            case 5: com.applovin.impl.q4.p(target); break;
            case 6: com.applovin.impl.q4.s(target); break;
            case 7: com.applovin.impl.q4.u(target); break;
            case 8: com.applovin.impl.q4.m(target); break;
            case 9: com.applovin.impl.q4.q(target); break;
            default: com.applovin.impl.q4.n(target); break;
        }
    }
}
