/*
 * Runnable that carries one of three jobs, chosen by which constructor built it and recorded in
 * mode. Each constructor places its arguments into the generic target, extra and payload fields in
 * a different order, and run casts them back to the same types for that mode. Mode 0 launches an
 * activity for a result. Mode 1 fetches conditional user properties and always delivers a list to
 * a receiver. Mode 2 fills a shared AtomicReference and wakes a thread waiting on it.
 */
package renvolix;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTask implements Runnable {
    /**
     * 0, 1 or 2; it selects the branch in run and fixes what target, extra and payload hold.
     */
    public final int mode;
    public final Object target;
    public final Object extra;
    public final Object payload;
    public final String firstArg;
    public final String secondArg;

    /**
     * Mode 1: payload is the client, target the metadata, extra the receiver.
     */
    public BackgroundTask(MeasurementClient client, String first, String second, AppMetadata metadata, zzdd receiver) {
        this.mode = 1;
        this.firstArg = first;
        this.secondArg = second;
        this.target = metadata;
        this.extra = receiver;
        this.payload = client;
    }

    /**
     * Mode 2: target is the reference that is filled and notified, extra the metadata, payload the
     * client.
     */
    public BackgroundTask(MeasurementClient client, AtomicReference reference, String first, String second, AppMetadata metadata) {
        this.mode = 2;
        this.target = reference;
        this.firstArg = first;
        this.secondArg = second;
        this.extra = metadata;
        this.payload = client;
    }

    /**
     * Mode 0: target is the service, extra the activity, payload the extras map.
     */
    public BackgroundTask(com.google.android.play.core.hsdp.service.f service, Activity activity, String first, String second, Map extras) {
        this.mode = 0;
        this.target = service;
        this.extra = activity;
        this.firstArg = first;
        this.secondArg = second;
        this.payload = extras;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                com.google.android.play.core.hsdp.service.f fVar = (com.google.android.play.core.hsdp.service.f) this.target;
                // Calls d() on the service's f field before the activity is started.
                fVar.f.d();
                Activity activity = (Activity) this.extra;
                String str = this.firstArg;
                String str2 = this.secondArg;
                Map map = (Map) this.payload;
                // Starts the activity built from the two strings and the map with request code 0.
                activity.startActivityForResult(CookieBuilder.createIntent(str, str2, map), 0);
                break;
            }

            case 1: {
                MeasurementClient client = (MeasurementClient) this.payload;
                String str = this.firstArg;
                String str2 = this.secondArg;
                AppMetadata appMetadata = (AppMetadata) this.target;
                zzdd receiver = (zzdd) this.extra;
                // Starts empty so the receiver gets an empty list when there is no service or the
                // remote call fails.
                ArrayList arrayList = new ArrayList();
                try {
                    MeasurementService service = client.service;
                    if (service == null) {
                        client.zzj().error.log("Failed to get conditional properties; not connected to service", str, str2);
                        // The finally block still runs after this return, so the receiver gets the
                        // empty list.
                        return;
                    }
                    Preconditions.checkNotNull(appMetadata);
                    arrayList = ConditionalPropertyUtils.toBundles(service.getConditionalUserProperties(str, str2, appMetadata));
                    client.recordActivity();
                } catch (RemoteException e2) {
                    client.zzj().error.logDetailed("Failed to get conditional properties; remote exception", str, str2, e2);
                } finally {
                    // Runs on every path, so the receiver is answered exactly once per run.
                    client.getUtils().sendResult(receiver, arrayList);
                }
                break;
            }
            case 2: {
                AtomicReference atomicReference = (AtomicReference) this.target;
                // The lock on the reference is held so that notify in the finally block is legal
                // and the waiting thread sees the value set here.
                synchronized (atomicReference) {
                    try {
                        MeasurementClient client2 = (MeasurementClient) this.payload;
                        MeasurementService service2 = client2.service;
                        if (service2 == null) {
                            client2.zzj().error.logDetailed("(legacy) Failed to get conditional properties; not connected to service", null, this.firstArg, this.secondArg);
                            ((AtomicReference) this.target).set(Collections.EMPTY_LIST);
                        } else {
                            // str3 is null here, so the branch that reads properties by app
                            // metadata is the one taken.
                            String str3 = null;
                            if (TextUtils.isEmpty(str3)) {
                                Preconditions.checkNotNull((AppMetadata) this.extra);
                                ((AtomicReference) this.target).set(service2.getConditionalUserProperties(this.firstArg, this.secondArg, (AppMetadata) this.extra));
                            } else {
                                ((AtomicReference) this.target).set(service2.getConditionalUserPropertiesNamed(str3, this.firstArg, this.secondArg));
                            }
                            ((MeasurementClient) this.payload).recordActivity();
                        }
                    } catch (RemoteException e3) {
                        ((MeasurementClient) this.payload).zzj().error.logDetailed("(legacy) Failed to get conditional properties; remote exception", null, this.firstArg, e3);
                        ((AtomicReference) this.target).set(Collections.EMPTY_LIST);
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                // After a missing service or a remote failure the reference holds an empty list,
                // and a waiter is notified in every case.
                break;
            }
        }
    }
}
