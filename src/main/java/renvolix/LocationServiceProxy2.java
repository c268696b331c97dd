/*
 * Binder proxy that hands its IBinder and string to the zza superclass and also implements
 * ServiceInterface.
 */
package renvolix;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationServiceProxy2 extends zza implements ServiceInterface {
    public LocationServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
