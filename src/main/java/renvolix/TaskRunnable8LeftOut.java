// TaskRunnable8's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable8.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable8's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable8LeftOut implements Runnable {
    public final void run() {
        switch (this.kind) {
            case 2:
                ((Activity) this.arg1).startActivityForResult(CookieBuilder.createIntent((String) this.arg2, (String) this.arg3, (Map) this.arg4), 0);
                return;
            case 3: {
                AppMeasurementManager manager = ((AppMeasurementDynamiteService) this.arg4).b.getMeasurementManager();
                zzdd callback = (zzdd) this.arg1;
                EventParams eventParams = (EventParams) this.arg2;
                String name = (String) this.arg3;
                manager.verifyThread();
                manager.verifyInitialized();
                // If Play services is not at least version 12451000, an empty byte array is sent,
                // so the callback still gets a reply.
                if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(((ServiceContainer) manager.getCallbackHelper().container).context, 12451000) != 0) {
                    manager.zzj().warningLog.log("Not bundling data. Service unavailable or out of date");
                    manager.getCallbackHelper().sendBytes(callback, new byte[0]);
                } else {
                    // Argument order must match case 7: arg1 event, arg2 name, arg3 callback, arg4
                    // manager.
                    manager.submit(new TaskRunnable8(7, manager, eventParams, name, callback, false));
                }
                return;
            }
            case 4: {
                AppMeasurementManager manager = ((ServiceContainer) ((SessionManager) this.arg4).container).getMeasurementManager();
                AtomicReference reference = (AtomicReference) this.arg1;
                String name = (String) this.arg2;
                String origin = (String) this.arg3;
                manager.verifyThread();
                manager.verifyInitialized();
                manager.submit(new BackgroundTask(manager, reference, name, origin, manager.buildAppMetadata(false)));
                return;
            }
            case 5: {
                AppMeasurementManager manager = ((AppMeasurementDynamiteService) this.arg4).b.getMeasurementManager();
                zzdd callback = (zzdd) this.arg1;
                String name = (String) this.arg2;
                String origin = (String) this.arg3;
                manager.verifyThread();
                manager.verifyInitialized();
                manager.submit(new BackgroundTask(manager, name, origin, manager.buildAppMetadata(false), callback));
                return;
            }
            case 6: {
                AtomicReference reference = (AtomicReference) this.arg1;
                // The monitor must be held to call notify. The finally block wakes any waiter on
                // every outcome; when no service is connected or the call fails, the reference is
                // left unchanged.
                synchronized (reference) {
                    try {
                        AppMeasurementManager manager = (AppMeasurementManager) this.arg4;
                        AppMeasurementService service = manager.service;
                        if (service == null) {
                            manager.zzj().errorLog.log("Failed to get trigger URIs; not connected to service");
                        } else {
                            Preconditions.checkNotNull((AppMetadata) this.arg2);
                            AtomicReference result = (AtomicReference) this.arg1;
                            AppMetadata appMetadata = (AppMetadata) this.arg2;
                            result.set(service.listConditionalProperties((Bundle) this.arg3, appMetadata));
                            ((AppMeasurementManager) this.arg4).recordSuccess();
                        }
                    } catch (RemoteException e) {
                        ((AppMeasurementManager) this.arg4).zzj().errorLog.logWithValue("Failed to get trigger URIs; remote exception", e);
                    } finally {
                        ((AtomicReference) this.arg1).notify();
                    }
                }
                return;
            }
            case 7: {
                zzdd callback = (zzdd) this.arg3;
                byte[] bytes = null;
                AppMeasurementManager manager = (AppMeasurementManager) this.arg4;
                try {
                    AppMeasurementService service = manager.service;
                    if (service == null) {
                        manager.zzj().errorLog.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bytes = service.getEventBytes((EventParams) this.arg1, (String) this.arg2);
                        manager.recordSuccess();
                    }
                } catch (RemoteException e) {
                    manager.zzj().errorLog.logWithValue("Failed to send event to the service to bundle", e);
                } finally {
                    // The reply is sent on every path. bytes stays null when no service is
                    // connected or the remote call fails.
                    manager.getCallbackHelper().sendBytes(callback, bytes);
                }
                return;
            }
            case 8: {
                ModuleHost moduleHost = (ModuleHost) ((TaskHolder) this.arg4).payload;
                // Events are logged with origin "auto". checkNotNull throws if the factory returns
                // null.
                moduleHost.logEvent(Preconditions.checkNotNull(moduleHost.getEventFactory().createEvent((String) this.arg2, (Bundle) this.arg3, "auto", moduleHost.zzb().currentTimeMillis(), false)), (String) this.arg1);
                return;
            }
            // Transaction 2 writes packageName, first, second, bundle and callback in that order,
            // and the receiving side must read them in the same order. Nothing is sent when the
            // interface is null.
            default: {
                com.google.android.play.core.hsdp.service.d client = (com.google.android.play.core.hsdp.service.d) this.arg1;
                String first = (String) this.arg2;
                String second = (String) this.arg3;
                Bundle bundle = (Bundle) this.arg4;
                try {
                    PlayCoreInterface playCoreInterface = (PlayCoreInterface) client.b.k;
                    if (playCoreInterface != null) {
                        String packageName = client.a.getPackageName();
                        com.google.android.play.core.hsdp.service.c callback = client.d;
                        zza proxy = (SplitInstallServiceProxy) playCoreInterface;
                        Parcel parcel = proxy.zza();
                        parcel.writeString(packageName);
                        parcel.writeString(first);
                        parcel.writeString(second);
                        zzc.zzc(parcel, bundle);
                        zzc.zzd(parcel, callback);
                        proxy.zzb(2, parcel);
                    }
                } catch (DeadObjectException e) {
                    // DeadObjectException is a subclass of RemoteException, so it must be caught
                    // first to get its own message.
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.show", e);
                }
                return;
            }
        }
    }
}
