package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Type 0 tracks the core service manager; any other type obtains the billing service by
 * reflection.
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
                    // binding is set under the lock before the binder is checked. A null binder
                    // leaves the stored manager unchanged.
                    CoreServiceLocator.binding = true;
                }
                if (iBinder != null) {
                    int flags = SvcManagerStub.defaultFlags;
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("org.homeplanet.coreservice.ISvcManager");
                    ServiceManager serviceManager;
                    // A binder in the same process returns its local interface directly.
                    // instanceof already excludes null.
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
            default: {
                AtomicBoolean flag = BillingState.flag;
                ReflectiveInvoker invoker = ReflectiveInvoker.INSTANCE;
                Context context = FacebookSdk.a();
                // Once ReflectiveInvoker has a recorded failure, reflection is skipped and
                // billingService becomes null.
                boolean failed = ExceptionGuard.failedClasses.contains(ReflectiveInvoker.class);
                Object billingService = null;
                if (!failed) {
                    try {
                        Object[] args = {iBinder};
                        billingService = ReflectiveInvoker.INSTANCE.invokeStatic(context, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, args);
                    } catch (Throwable e) {
                        ExceptionGuard.recordFailure(ReflectiveInvoker.class, e);
                    }
                }
                // This is assigned even when null, replacing any earlier service.
                BillingState.billingService = billingService;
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
                    // Both fields are cleared together under the same lock used on connect.
                    CoreServiceLocator.fallbackServiceManager = null;
                    CoreServiceLocator.binding = false;
                }
                return;
            }
            // The billing variant ignores disconnects, so billingService keeps its last value.
            default:
                return;
        }
    }

}
