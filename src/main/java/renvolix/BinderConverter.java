/*
 * Single-method contract that turns an IBinder into an untyped object for callers to cast.
 */
package renvolix;

import android.os.IBinder;

public interface BinderConverter {
    Object fromBinder(IBinder binder);
}
