/*
 * Binder client proxy. sendBundle writes the interface token, a 1 that marks a non-null Bundle,
 * and the Bundle itself, then runs transaction 1 on remote. It rethrows any exception reported in
 * the reply and returns the reply's int. Both parcels are recycled in finally, and remote must be
 * set before use.
 */
package renvolix;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements IDownloadService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final int sendBundle(Bundle bundle) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
            if (! this.remote.transact(1, _data, _reply, 0)) {
                int version = ReceiverStub.DEFAULT_CODE;
            }
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
