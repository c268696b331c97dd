/*
 * Binder base that turns an IBinder into an IDownloadService. A local object implementing the
 * interface is returned as is; otherwise a ReceiverServiceProxy wraps the remote binder. A null
 * binder gives null.
 */
package renvolix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverStub extends Binder implements IDownloadService {

    public static final int DEFAULT_CODE = 0;

    public static IDownloadService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (iInterface != null && (iInterface instanceof IDownloadService)) {
            return (IDownloadService) iInterface;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.remote = binder;
        return proxy;
    }
}
