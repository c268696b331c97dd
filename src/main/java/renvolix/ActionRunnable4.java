/*
 * Runs one of three static methods of m on the stored instance, chosen by callbackId: 0 and 1 each
 * pick their own method, and any other value falls through to the default.
 */
package renvolix;

import com.applovin.impl.sdk.m;

public final class ActionRunnable4 implements Runnable {
    public final int callbackId;
    public final m adManager;

    public ActionRunnable4(m adManager, int callbackId) {
        this.callbackId = callbackId;
        this.adManager = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.callbackId) {
            case 0:
                m.d(this.adManager);
                break;
            case 1:
                m.e(this.adManager);
                break;
            default:
                m.b(this.adManager);
                break;
        }
    }
}
