/*
 * A runnable that either copies ConfigStore's pendingValue into cachedValue (code 0) or clears
 * pendingValue (any other code).
 */
package renvolix;

public final class ClearFieldRunnable implements Runnable {

    public final int type;

    public final ConfigStore configStore;

    public ClearFieldRunnable(ConfigStore configStore, int i) {
        this.type = i;
        this.configStore = configStore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ConfigStore configStore = this.configStore;
                configStore.cachedValue = configStore.pendingValue;
                return;
            default:
                this.configStore.pendingValue = null;
                return;
        }
    }
}
