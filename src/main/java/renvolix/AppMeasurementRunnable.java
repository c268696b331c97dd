/*
 * Runs one of two deferred measurement tasks against the service and callback it was built with.
 * Mode 0 sends an app-metadata request through the service client, and every other mode reports a
 * boolean to the callback through the utility object.
 */
package renvolix;

import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/** Runs one of two measurement service tasks, chosen by mode. */
public final class AppMeasurementRunnable implements Runnable
{
    public final int mode;
    public final zzdd callback;
    public final AppMeasurementDynamiteService service;


    public AppMeasurementRunnable( AppMeasurementDynamiteService service, zzdd callback, int mode )
    {
        this.mode = mode;
        this.callback = callback;
        this.service = service;
    }


    @Override
    public final void run()
    {
        switch ( mode )
        {
            case 0:
                MeasurementServiceClient db = this.service.b.getServiceClient();
                zzdd cb = this.callback;
                // The worker-thread and initialization checks run before the metadata is built and
                // before the call is queued.
                db.checkOnWorkerThread();
                db.checkInitialized();
                AppMetadata metadata = db.buildAppMetadata( false );
                // The request is wrapped with code 17, the built metadata and the callback, and
                // then handed to runOnService instead of running here.
                db.runOnService( new ServiceCallRunnable( db, metadata, 17, cb ) );
                break;
            default:
                MeasurementUtils utils = this.service.b.utils;
                ServiceContainer.ensureInitialized( utils );
                zzdd dd = this.callback;
                // A null collectionEnabled is reported as false, so only an explicit true yields
                // true.
                utils.returnBoolean( dd,
                        ( this.service.b.collectionEnabled != null && this.service.b.collectionEnabled ) );
        }
    }
}
