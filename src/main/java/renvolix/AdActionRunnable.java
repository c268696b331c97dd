/*
 * Packages a y1 instance, a key and a mode so that a later run passes the instance and key to one
 * of two static y1 methods.
 */
package renvolix;

public final class AdActionRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.y1 adManager;
    public final String key;

    public AdActionRunnable(com.applovin.impl.y1 adManager, String key, int mode) {
        this.mode = mode;
        this.adManager = adManager;
        this.key = key;
    }

    @Override
    public final void run() {
        // Only mode 0 selects m; every other value, negative ones included, goes to c.
        if (this.mode != 0) {
            com.applovin.impl.y1.c(this.adManager, this.key);
        } else {
            com.applovin.impl.y1.m(this.adManager, this.key);
        }
    }
}
