/*
 * Runnable that defers one static call on an owner, chosen by id. Ids 0 to 5 each map to their own
 * method of com.applovin.impl.d2, and any other id, negative ones included, runs E.
 */
package renvolix;

public final class DispatchRunnable8 implements Runnable {
    public final int id;
    public final com.applovin.impl.d2 owner;

    public DispatchRunnable8(com.applovin.impl.d2 owner,int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (id){
            case 0:
                com.applovin.impl.d2.I(owner);
                break;
            case 1:
                com.applovin.impl.d2.G(owner);
                break;
            case 2:
                com.applovin.impl.d2.H(owner);
                break;
            case 3:
                com.applovin.impl.d2.C(owner);
                break;
            case 4:
                com.applovin.impl.d2.D(owner);
                break;
            case 5:
                com.applovin.impl.d2.J(owner);
                break;
            default:
                com.applovin.impl.d2.E(owner);
                break;
        }
    }
}
