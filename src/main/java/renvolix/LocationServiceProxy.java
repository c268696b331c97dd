/*
 * Hands a binder and a string straight to its base class and adds no behaviour, serving as an
 * ILocationService.
 */
package renvolix;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationServiceProxy extends zza implements ILocationService {
    public LocationServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
