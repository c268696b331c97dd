/*
 * Sends app events to a "ReceiverService" in com.facebook.katana or, failing that,
 * com.facebook.wakizashi. A package is used only if the service resolves and its signature
 * validates. sendEvents binds to the service, waits up to five seconds for a binder, builds the
 * bundle and sends it. Both methods do nothing and return null while CrashShieldHandler's set
 * contains this object, and any Throwable is passed to CrashShieldHandler.a and yields null.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookSignatureValidator;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FacebookEventSender {
    public static Boolean cachedAvailable;
    public static final FacebookEventSender INSTANCE = new FacebookEventSender();

    public final Intent getServiceIntent(Context context) {
        if (!CrashShieldHandler.a.contains(this)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Intent intent = new Intent("ReceiverService");
                    intent.setPackage("com.facebook.katana");
                    // Both checks must pass for a package; otherwise the second package is tried
                    // in the same way.
                    if (packageManager.resolveService(intent, 0) != null
                            && FacebookSignatureValidator.validateSignature(context, "com.facebook.katana")) {
                        return intent;
                    }
                    Intent intent2 = new Intent("ReceiverService");
                    intent2.setPackage("com.facebook.wakizashi");
                    if (packageManager.resolveService(intent2, 0) != null
                            && FacebookSignatureValidator.validateSignature(context, "com.facebook.wakizashi")) {
                        return intent2;
                    }
                }
            } catch (Throwable th) {
                CrashShieldHandler.a(this, th);
                return null;
            }
        }
        return null;
    }

    public final ServiceStatus sendEvents(CampaignType eventType, String applicationId, List events) {
        if (CrashShieldHandler.a.contains(this)) {
            return null;
        }
        try {
            ServiceStatus status = ServiceStatus.SERVICE_NOT_AVAILABLE;
            Context context = FacebookSdk.getApplicationContext();
            Intent intent = getServiceIntent(context);
            if (intent == null) {
                return status;
            }
            RemoteServiceConnection connection = new RemoteServiceConnection();
            // If binding fails, nothing is unbound and the method ends with SERVICE_ERROR.
            if (context.bindService(intent, connection, 1)) {
                try {
                    // The wait ends after five seconds even without a connection. The binder is
                    // then null and the status stays SERVICE_NOT_AVAILABLE.
                    connection.latch.await(5L, TimeUnit.SECONDS);
                    IBinder binder = connection.binder;
                    if (binder != null) {
                        ReceiverService service = ReceiverServiceStub.asInterface(binder);
                        Bundle bundle = RemoteEventBundles.build(eventType, applicationId, events);
                        if (bundle != null) {
                            ((ReceiverServiceProxy) service).sendEvents(bundle);
                            StringUtils3.withPrefix(bundle, "Successfully sent events to the remote service: ");
                        }
                        // Success is reported once a binder exists, even when build returned null
                        // and nothing was sent.
                        status = ServiceStatus.OPERATION_SUCCESS;
                    }
                    return status;
                } catch (InterruptedException | RemoteException e) {
                    FacebookSdk sdk = FacebookSdk.INSTANCE;
                } finally {
                    // Unbinding runs on every path after a successful bind, including the return
                    // above.
                    context.unbindService(connection);
                }
            }
        } catch (Throwable th) {
            CrashShieldHandler.a(this, th);
            return null;
        }
        // Reached when bindService returns false, or when the wait or the send threw
        // InterruptedException or RemoteException.
        return ServiceStatus.SERVICE_ERROR;
    }
}
