/*
 * Location service binder proxy that passes its binder and string to the zza base class and
 * exposes them as LocationServiceApi.
 */
package renvolix;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationClientStub extends zza implements LocationServiceApi {
    public LocationClientStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

}
