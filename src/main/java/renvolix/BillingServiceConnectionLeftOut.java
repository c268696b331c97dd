// BillingServiceConnection's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's BillingServiceConnection.java, with the lines that enclose them; the fields and constructors that
// they read are BillingServiceConnection's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.facebook.FacebookSdk;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingServiceConnectionLeftOut implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch(this.type) {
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
}
