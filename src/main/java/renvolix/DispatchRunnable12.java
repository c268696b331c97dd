package renvolix;

import android.app.Activity;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.garrilia.story.android.R;

import java.util.Iterator;

/**
 * One Runnable for several unrelated tasks, chosen by kind. The payload must have the type that
 * its case casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable12 implements Runnable {
    public final int kind;
    public Object payload;
    /**
     * Payload stays null here and must be set before run, because every case reads it.
     */
    public DispatchRunnable12(int i) {
        this.kind = i;
    }

    public DispatchRunnable12(BillingReceiver notificationState, boolean value) {
        this.kind = 2;
        this.payload = notificationState;
    }

    public DispatchRunnable12(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public void run() {
        switch (this.kind) {
            case 1:
                ServiceConnectionManager serviceConnMgrImpl = (ServiceConnectionManager) ((DualServiceConnection) this.payload).target;
                // The death recipient is unlinked only while a service is held. The service is
                // cleared before listeners are notified, so they see it as gone. The bound flag is
                // reset either way.
                if (serviceConnMgrImpl.service != null) {
                    // Level 4 is Log.INFO. Only this message is gated; the one below always logs.
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                    }
                    IInterface iInterface = serviceConnMgrImpl.service;
                    iInterface.getClass();
                    ((IInterface)iInterface).asBinder().unlinkToDeath(serviceConnMgrImpl.deathRecipient, 0);
                    serviceConnMgrImpl.service = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    serviceConnMgrImpl.notifyDisconnected();
                }
                serviceConnMgrImpl.bound = false;
                return;
            case 2:
                ((ModuleHost) ((BillingReceiver) this.payload).host).runStartup();
                return;
        }
    }
}
