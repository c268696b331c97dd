/*
 * Runs one of two background jobs, chosen by type, with both inputs passed as untyped objects.
 * Type 2 queues an incoming intent on the shared helper and builds a messaging-event intent
 * limited to this app's package. It pins that intent to a service class name that is resolved once
 * and cached on the helper under the helper's lock, then starts the service and returns an integer
 * status code. Type 3 writes a fetch timeout and a minimum fetch interval into config metadata
 * preferences under the metadata's lock. Any other type returns null.
 */
package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;


import java.util.ArrayDeque;
import java.util.concurrent.Callable;

/**
 * The inputs have no declared types; their meaning depends on type. A wrong pairing fails with
 * ClassCastException at the casts inside call.
 */
public final class FirebaseTaskRunner implements Callable {
    public final int type;
    public final Object first;
    public final Object second;

    public FirebaseTaskRunner(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        Object result = null;
        switch (type) {
            case 2: {
                final Context context = (Context) first;
                final Intent intent = (Intent) second;
                final NetworkAdHelper instance = NetworkAdHelper.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) instance.fourth).offer(intent);
                final Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                synchronized (instance) {
                    // Resolves the messaging service class name once and caches it
                    resolve:
                    {
                        // Only a successful resolution is stored, so after a failure each later
                        // call resolves again. Holding the helper's lock keeps two threads from
                        // resolving and caching at the same time.
                        if (instance.first != null) {
                            result = (String) instance.first;
                            break resolve;
                        }
                        final ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        if (resolveService == null || resolveService.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                            break resolve;
                        }
                        final ServiceInfo serviceInfo = resolveService.serviceInfo;
                        // Only a service declared in this app's own package, with a non-null name,
                        // is accepted. Otherwise the error is logged, result stays null, and the
                        // intent goes out restricted only by package.
                        if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                            // A leading dot marks a name relative to the package: package a.b with
                            // name .Svc caches a.b.Svc.
                            if (serviceInfo.name.startsWith(".")) {
                                instance.first = context.getPackageName() + serviceInfo.name;
                            } else {
                                instance.first = serviceInfo.name;
                            }
                            result = (String) instance.first;
                            break resolve;
                        }
                        Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                    }
                }
                if (result != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat((String) result));
                    }
                    intent2.setClassName(context.getPackageName(), (String) result);
                }
                try {
                    ComponentName componentName;
                    // With wake-lock permission, the service is started through the wakeful
                    // helper. Without it, a plain startService is used and the possible delay is
                    // logged.
                    if (instance.hasWakeLockPermission(context)) {
                        componentName = CommonUtils3.INSTANCE.startWakefulService(context, intent2);
                    } else {
                        componentName = context.startService(intent2);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // A null component means no matching service was found, which gives 404; -1
                    // reports a successful start.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        return 404;
                    }
                    return -1;
                } catch (SecurityException ex) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", (Throwable)ex);
                    // Returns 401 when starting the service is denied.
                    return 401;
                } catch (IllegalStateException ex2) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + ex2);
                    // Returns 402 when the platform refuses to start a service while the app is in
                    // the background.
                    return 402;
                }
            }
            case 3: {
                final FirebaseConfig config = (FirebaseConfig) first;
                final IntervalListener settings = (IntervalListener) second;
                final ConfigMetadata metadata = config.metadata;
                synchronized (metadata.lock) {
                    // The timeout is fixed at 60 and the interval is copied from settings. commit
                    // writes synchronously, and the metadata lock keeps the two values from
                    // interleaving with other writers that hold the same lock.
                    metadata.preferences.edit().putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", settings.intervalMillis).commit();
                }
                return null;
            }
        }
        // Reached only for types other than 2 and 3, so result is still null here.
        return result;
    }
}
