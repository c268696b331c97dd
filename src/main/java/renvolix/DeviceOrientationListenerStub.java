/*
 * Provides the binder stub base for the device orientation listener, whose asInterface turns an
 * IBinder into a ServiceInterface.
 */
package renvolix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;

public abstract class DeviceOrientationListenerStub extends zzb implements ServiceInterface {
    protected DeviceOrientationListenerStub() {
        super(null);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    /**
     * Returns the binder's local object when it already implements ServiceInterface; any other
     * binder is wrapped in a LocationServiceProxy2 with the same descriptor. iBinder must be
     * non-null.
     */
    public static ServiceInterface asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        return queryLocalInterface instanceof ServiceInterface ? (ServiceInterface) queryLocalInterface : new LocationServiceProxy2(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
