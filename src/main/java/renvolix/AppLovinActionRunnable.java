/*
 * Holds a target and a task so that one of three y1 static calls runs later, on whatever thread
 * executes this Runnable; the type given at construction picks the call.
 */
package renvolix;

public final class AppLovinActionRunnable implements Runnable {

    public final Runnable task;

    public final com.applovin.impl.adview.g target;

    public final int type;

    public AppLovinActionRunnable(com.applovin.impl.adview.g gVar, Runnable runnable, int i) {
        this.type = i;
        this.target = gVar;
        this.task = runnable;
    }

    @Override
    public final void run() {
        // Type 0 calls i, type 1 calls j, and any other value falls through to d.
        switch(this.type) {
            case 0:
                com.applovin.impl.y1.i(this.target, this.task);
                return;
            case 1:
                com.applovin.impl.y1.j(this.target, this.task);
                return;
            default:
                com.applovin.impl.y1.d(this.target, this.task);
                return;
        }
    }

}
