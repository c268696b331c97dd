/*
 * Marker interface over the platform's IInterface; it declares no methods of its own.
 */
package renvolix;

import android.os.IInterface;

public interface IDownloadService extends IInterface {
}
