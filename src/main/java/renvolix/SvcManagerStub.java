/*
 * Handles incoming binder calls for the "org.homeplanet.coreservice.ISvcManager" interface and
 * passes them to the subclass as a BinderRegistry. Code 1 registers a service name and code 2
 * returns the binder looked up by name. The interface query answers with the descriptor, and any
 * other code goes to Binder's default handling.
 */
package renvolix;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SvcManagerStub extends Binder implements ServiceManager {
    public static final int defaultFlags = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String serviceName = null;
        if (code != 1) {
            if (code != 2) {
                // 1598968902 is Binder's INTERFACE_TRANSACTION code, which asks for the interface
                // descriptor.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("org.homeplanet.coreservice.ISvcManager");
                return true;
            }
            // enforceInterface throws SecurityException when the caller wrote a different
            // descriptor, so mismatched clients never reach the lookup.
            data.enforceInterface("org.homeplanet.coreservice.ISvcManager");
            serviceName = data.readString();
            // The cast requires every concrete subclass to also implement BinderRegistry;
            // otherwise this call throws ClassCastException.
            IBinder outResult = ((BinderRegistry) this).getBinder(serviceName);
            // The status must be written before the result, because the client side reads the
            // exception header first.
            reply.writeNoException();
            reply.writeStrongBinder(outResult);
            return true;
        }
        data.enforceInterface("org.homeplanet.coreservice.ISvcManager");
        serviceName = data.readString();
        ((BinderRegistry) this).registerBinder(serviceName);
        reply.writeNoException();
        return true;
    }
}
