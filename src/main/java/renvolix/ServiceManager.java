package renvolix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The core service's binder interface "org.homeplanet.coreservice.ISvcManager": the binder it
 * holds under a name (transaction 2) and the registering of the binder for a name again
 * (transaction 1). BinderRegistry serves it in the service's process, SvcManagerProxy calls it
 * from another, and CoreServiceLocator finds it.
 */
public interface ServiceManager extends IInterface {
    IBinder getBinder(String name) throws RemoteException;

    void registerBinder(String name) throws RemoteException;
}
