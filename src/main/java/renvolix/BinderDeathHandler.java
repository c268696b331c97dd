package renvolix;

import android.os.IBinder;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    @Override
    public final void binderDied() {
        // On binder death, the cached service and all callbacks are dropped under the shared lock.
        synchronized (CoreServiceLocator.lock) {
            CoreServiceLocator.service = null;
            CoreServiceLocator.callbacks.clear();
        }
    }
}
