package defPackage;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionCallback;
import org.hercules.prm.PermissionTracker;
import org.hercules.prm.PermissionRequestRegistry;

public class PermissionService extends Service {

    private final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void requestpermission(long id, String[] permissions) {
            requestPermissions(id, permissions);
        }

        @Override
        public void registerCallback(long id, IResultCallback listener) {
            if (listener != null) {
                RemoteCallbackList<IResultCallback> listeners = new RemoteCallbackList<>();
                listeners.register(listener);
                callbacks.put(id, listeners);
            }
        }

        @Override
        public void unregisterCallback(IResultCallback listener) {

        }
    };

    final HashMap<Long, RemoteCallbackList<IResultCallback>> callbacks = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void requestPermissions(final long requestId, final String[] permissions) {

        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                RemoteCallbackList<IResultCallback> listeners = callbacks.get(requestId);
                try {
                    listeners.beginBroadcast();
                    IResultCallback listener = listeners.getBroadcastItem(0);
                    listener.accept(permissions);
                    listeners.unregister(listeners.getBroadcastItem(0));
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    listeners.finishBroadcast();
                }
            }

            @Override
            public void onDenied(String[] denied) {
                RemoteCallbackList<IResultCallback> listeners = callbacks.get(requestId);
                try {
                    listeners.beginBroadcast();
                    IResultCallback listener = listeners.getBroadcastItem(0);
                    listener.deny(denied);
                    // Only drop the callback once every requested permission was denied
                    if (denied.length == permissions.length) {
                        listeners.unregister(listeners.getBroadcastItem(0));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    listeners.finishBroadcast();
                }
            }
        };
        PermissionRequestRegistry.getInstance().register(requestId, permissionCallback);

        Intent intent = new Intent();
        intent.setClass(this, PermissionTracker.acquireUnusedClass());
        intent.setPackage(getPackageName());
        intent.putExtra(PermissionRequestRegistry.EXTRA_REQUEST_ID, requestId);
        intent.putExtra(PermissionRequestRegistry.EXTRA_TEXT, StringDecoder.decode(""));
        intent.putExtra(PermissionRequestRegistry.EXTRA_PERMISSIONS, permissions);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                requestPermissions(bundle.getLong(PermissionRequestRegistry.EXTRA_REQUEST_ID, 0L),
                        bundle.getStringArray(PermissionRequestRegistry.EXTRA_PERMISSIONS));
            }
        }

        return binder;
    }
}
