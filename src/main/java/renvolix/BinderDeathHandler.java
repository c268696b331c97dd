package renvolix;

import android.os.IBinder;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    @Override
    public final void binderDied() {
        // On binder death, the cached service manager and the binders it handed out are dropped under
        // the shared lock.
        synchronized (CoreServiceLocator.lock) {
            CoreServiceLocator.serviceManager = null;
            CoreServiceLocator.binderCache.clear();
        }
    }
}
