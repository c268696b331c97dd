package org.hercules.prm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import renvolix.PermissionHelper;

/**
 * PermissionHelper's binding to PermissionService. The first request went with the bind's extras;
 * once bound, its callback is registered under its key and the requests queued meanwhile are sent.
 */
public final class PermissionServiceConnection implements ServiceConnection {
    private final PermissionHelper helper;

    public PermissionServiceConnection(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        PermissionHelper.service = (IServerBinder) binder.queryLocalInterface("org.hercules.prm.IServerBinder");
        try {
            PermissionHelper.requestCount.incrementAndGet();
            PermissionHelper.service.registerCallback(helper.sign, helper.stub);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        PermissionHelper.flushPendingRequests(helper);
        PermissionHelper.bound = false;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PermissionHelper.service = null;
        PermissionHelper.bound = false;
    }
}
