/*
 * Passes an IBinder and an interface name straight to the zaa base class and adds nothing of its
 * own.
 */
package renvolix;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class ServiceBinderClient extends zaa {
  public ServiceBinderClient(IBinder iBinder, String interfaceName) {
    super(iBinder, interfaceName);
  }
}
