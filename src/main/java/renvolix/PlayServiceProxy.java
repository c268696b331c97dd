/*
 * Binder proxy that passes a service binder and its interface descriptor to the library's proxy
 * base.
 */
package renvolix;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

public final class PlayServiceProxy extends zza implements ServiceContract {
    public PlayServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
