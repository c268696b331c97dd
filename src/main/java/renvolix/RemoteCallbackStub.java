package renvolix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder side of RemoteCallback: a listener extends it to receive changes in its own process;
 * asInterface gives the local listener, or a proxy that sends each change to the listener's
 * process.
 */
public abstract class RemoteCallbackStub extends Binder implements RemoteCallback {
    public static final String DESCRIPTOR = RemoteCallback.class.getName();
    static final int TRANSACTION_ON_PREFERENCE_CHANGED = IBinder.FIRST_CALL_TRANSACTION;

    public RemoteCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static RemoteCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteCallback ? (RemoteCallback) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_ON_PREFERENCE_CHANGED) {
            data.enforceInterface(DESCRIPTOR);
            onPreferenceChanged(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    static final class Proxy implements RemoteCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onPreferenceChanged(String prefsName, String key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(prefsName);
                data.writeString(key);
                remote.transact(TRANSACTION_ON_PREFERENCE_CHANGED, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
