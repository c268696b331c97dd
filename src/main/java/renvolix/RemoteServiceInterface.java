/*
 * A marker for a remote interface that extends Android's IInterface and adds no methods.
 */
package renvolix;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {

}
