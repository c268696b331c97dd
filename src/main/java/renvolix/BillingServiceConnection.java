/*
 * Connection events update CoreServiceLocator's binding flag and fallbackServiceManager, each
 * write made while holding CoreServiceLocator.lock. A binder becomes a ServiceManager in one of
 * two ways: the in-process implementation is used directly, or the binder is wrapped in a
 * SvcManagerProxy.
 */
package renvolix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Type 0 tracks the core service manager; other types (the Facebook SDK's billing-service
 * connection, which nothing here creates) do nothing.
 */
public final class BillingServiceConnection implements ServiceConnection {

    public final int type;

    public BillingServiceConnection(int i) {
        this.type = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch(this.type) {
            case 0: {
                Object lock = CoreServiceLocator.lock;
                synchronized(lock) {
                    // The flag is set before the binder is examined, so it is true even when the
                    // binder is null.
                    CoreServiceLocator.binding = true;
                }
                // A null binder leaves any earlier fallbackServiceManager in place.
                if (iBinder != null) {
                    int flags = SvcManagerStub.defaultFlags;
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("org.homeplanet.coreservice.ISvcManager");
                    ServiceManager serviceManager;
                    // queryLocalInterface yields a non-null object only when the service lives in
                    // this process. A local object of another type is not used and takes the proxy
                    // route instead.
                    if (queryLocalInterface != null && queryLocalInterface instanceof ServiceManager) {
                        serviceManager = (ServiceManager) queryLocalInterface;
                    } else {
                        // Remote binder: wrap it in a proxy.
                        SvcManagerProxy proxy = new SvcManagerProxy();
                        serviceManager = proxy;
                        proxy.remote = iBinder;
                    }
                    synchronized(lock) {
                        CoreServiceLocator.fallbackServiceManager = serviceManager;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch(this.type) {
            case 0: {
                Object lock = CoreServiceLocator.lock;
                synchronized(lock) {
                    // Both fields are cleared in one locked block, so no reader sees a manager
                    // while binding is false.
                    CoreServiceLocator.fallbackServiceManager = null;
                    CoreServiceLocator.binding = false;
                }
                return;
            }
            default:
                return;
        }
    }

}
