package app.remote.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.garrilia.story.android.StringDecoder;

import renvolix.RemoteService;

public class RemoteConnector implements ServiceClient {
    public RemoteService service;
    public ConnectionListener listener;
    public Context context;

    public RemoteConnector(Context context) {
        this.context = context;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            RemoteService remote;
            if (binder == null) {
                remote = null;
            } else {
                // Prefer the in-process implementation, otherwise talk to the remote binder
                IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
                remote = local instanceof RemoteService ? (RemoteService) local : new RemoteService.Stub.Proxy(binder);
            }
            service = remote;
            listener.connectSuccess(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public boolean isServiceReady() {
        boolean success = false;
        if (service != null) {
            try {
                success = service.isAvailable();
            } catch (RemoteException e) {
                StringDecoder.decode("");
                e.getMessage();
                e.printStackTrace();
            }
        }
        String state = StringDecoder.decode("") + service;
        StringDecoder.decode("");
        return success;
    }


}
