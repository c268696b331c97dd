/*
 * Runnable whose fixed action picks the call: 0 invokes h on the held com.applovin.impl.t3 object,
 * and any other value passes it to the static t3.d.
 */
package renvolix;

public final class AdTaskRunnable implements Runnable {

    public final int action;
    public final com.applovin.impl.t3 adTask;

    public AdTaskRunnable(com.applovin.impl.t3 adTask, int action) {
        this.action = action;
        this.adTask = adTask;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.adTask.h();
                break;
            default:
                com.applovin.impl.t3.d(this.adTask);
                break;
        }
    }
}
