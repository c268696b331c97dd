package renvolix;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.widget.ZoomRecyclerView;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One runnable that handles several tasks, chosen by kind. Each kind expects fixed argument types,
 * and a mismatch throws ClassCastException.
 */
public final class TaskRunnable8 implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The first ZoomRecyclerView parameter is not stored; only the last one reaches arg4.
     */
    public TaskRunnable8(ZoomRecyclerView zoomRecyclerView, MediaSelectionFragment mediaSelectionFragment, Lifecycle lifecycle, ParamFunction paramFunction, ZoomRecyclerView zoomRecyclerView2) {
        this.kind = 0;
        this.arg1 = mediaSelectionFragment;
        this.arg2 = lifecycle;
        this.arg3 = paramFunction;
        this.arg4 = zoomRecyclerView2;
    }

    /**
     * owner goes to arg4 and flag is ignored. Case 3 relies on this layout when it creates a kind
     * 7 task.
     */
    public TaskRunnable8(int kind, Object owner, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = owner;
    }

    public TaskRunnable8(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // The callback runs only while the fragment's view lifecycle is still the one that
                // was captured. After the view is destroyed or recreated, nothing runs.
                if (FragmentExtensionsKt.getViewLifecycleOrNull((MediaSelectionFragment) this.arg1) == ((Lifecycle) this.arg2)) {
                    ((ParamFunction) this.arg3).invoke((ZoomRecyclerView) this.arg4);
                }
                return;
            case 1: {
                TaskHolder taskHolder = (TaskHolder) this.arg2;
                MultiCallback multiCallback = (MultiCallback) this.arg1;
                // The continuation is skipped and the task cancelled when a MultiCallback is given
                // and its target's s() returns true. A CancellationException from the continuation
                // also cancels instead of recording a failure.
                if (multiCallback != null && ((bolts.a) multiCallback.target).s()) {
                    taskHolder.cancelTask();
                } else {
                    try {
                        taskHolder.setResult(((TaskContinuation) this.arg3).onContinue((StoryTask2) this.arg4));
                    } catch (CancellationException e) {
                        taskHolder.cancelTask();
                    } catch (Exception e) {
                        taskHolder.setException(e);
                    }
                }
                return;
            }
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
