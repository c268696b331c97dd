/*
 * Binder interface with a single callback that delivers a ConnectionResultParcel.
 */
package renvolix;

import android.os.IInterface;

public interface StatusCallbackInterface extends IInterface {
    void onResult(ConnectionResultParcel result);
}
