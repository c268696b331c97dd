/*
 * Client proxy for a remote service manager reached through a Binder. registerBinder sends a name
 * with transaction code 1, and getBinder sends one with code 2 and returns the binder carried in
 * the reply. Each call writes the interface token first, rethrows any exception in the reply, and
 * recycles both parcels in finally. remote must be set before either call.
 */
package renvolix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SvcManagerProxy implements ServiceManager {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void registerBinder(String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("org.homeplanet.coreservice.ISvcManager");
            data.writeString(name);
            // Flags 0 makes a blocking call that waits for the reply.
            this.remote.transact(1, data, reply, 0);
            // Rethrows an exception written by the remote side, so a failure surfaces before the
            // reply is used.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder getBinder(String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("org.homeplanet.coreservice.ISvcManager");
            data.writeString(name);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
