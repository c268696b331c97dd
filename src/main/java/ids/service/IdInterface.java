package ids.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The id service's binder interface, as IdServiceClient binds it: the remote side is reached through
 * {@link Stub.Proxy}, whose binder the client writes its own transaction to (code 1: the caller's package,
 * its signature digest and the asked package in, the id out).
 */
public interface IdInterface extends IInterface {

    abstract class Stub extends Binder implements IdInterface {

        public static class Proxy implements IdInterface {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
