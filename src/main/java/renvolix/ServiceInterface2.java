/*
 * Android binder interface that declares no members beyond those of IInterface.
 */
package renvolix;

import android.os.IInterface;

public interface ServiceInterface2 extends IInterface {
}
