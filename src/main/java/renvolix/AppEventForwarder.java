/*
 * Adapts the EventLogger2 callback onto a zzdi delegate held together with a measurement service.
 * Each logged event goes straight to the delegate. A RemoteException from that call is caught and
 * written as a warning through the service's logger, so it never propagates to the caller.
 */
package renvolix;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppEventForwarder implements EventLogger2 {
    public final zzdi eventDelegate;
    public final AppMeasurementDynamiteService service;

    public AppEventForwarder(AppMeasurementDynamiteService service, zzdi eventDelegate) {
        this.service = service;
        this.eventDelegate = eventDelegate;
    }

    @Override
    public final void logEvent(Bundle bundle, String eventName, String bestOrigin, long timestamp) {
        try {
            this.eventDelegate.zza(eventName, bestOrigin, bundle, timestamp);
        } catch (RemoteException remote) {
            // The exception is swallowed in every case; it reaches the warning log only when the
            // service's container is non-null, and checkInitialized runs before the logger is
            // used.
            ServiceContainer serviceContainer = this.service.b;
            if (serviceContainer != null) {
                MeasurementLogger logger = serviceContainer.logger;
                ServiceContainer.checkInitialized(logger);
                logger.warningLog.log("Event listener threw exception", remote);
            }
        }
    }
}
