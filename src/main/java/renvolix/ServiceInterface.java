/*
 * Binder interface type for a service that adds nothing to IInterface.
 */
package renvolix;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
