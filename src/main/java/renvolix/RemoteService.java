package renvolix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.garrilia.story.android.StringDecoder;

/**
 * The remote id service's binder interface, as app.remote.client.RemoteConnector binds it: the remote
 * side is reached through {@link Stub.Proxy}, whose first transaction asks whether the service is
 * available.
 */
public interface RemoteService extends IInterface {

    boolean isAvailable() throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        public static class Proxy implements RemoteService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isAvailable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
