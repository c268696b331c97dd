package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder of PermissionService: registers a request's result callback and starts the request.
 */
public interface IServerBinder extends IInterface {

    void requestpermission(long id, String[] permissions) throws RemoteException;

    void registerCallback(long id, IResultCallback listener) throws RemoteException;

    void unregisterCallback(IResultCallback listener) throws RemoteException;

    abstract class Stub extends Binder implements IServerBinder {
        private static final String DESCRIPTOR = "org.hercules.prm.IServerBinder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
