/*
 * Packs four unrelated background jobs into one Runnable, with kind choosing the job and fixing
 * the types target and payload must have. Kind 0 handles a lost measurement service connection and
 * reconnects. Kind 1 adds a Runnable to a DeferredTaskQueue and processes the queue, and kind 2
 * times out a pending MessengerIpcClient request. Any other kind ends a session on a remote hsdp
 * service through a binder call. Objects that do not match the kind throw ClassCastException when
 * run is called.
 */
package renvolix;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

import java.util.ArrayList;

public final class TaskRunnable12 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Fixes kind 0; the component name goes to target and the connection to payload, matching the
     * casts in case 0.
     */
    public TaskRunnable12(MeasurementServiceConnection task, ComponentName name) {
        this.kind = 0;
        this.target = name;
        this.payload = task;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        switch (currentKind) {
            case 0: {
                MeasurementServiceClient client = ((MeasurementServiceConnection) this.payload).client;
                ComponentName componentName = (ComponentName) this.target;
                client.checkThread();
                // Acts only while a service is held; clearing it first makes a repeated disconnect
                // a no-op.
                if (client.service != null) {
                    client.service = null;
                    String logMessage = "Disconnected from device MeasurementService";
                    client.getLogger().infoLog.log(logMessage, componentName);
                    client.checkThread();
                    client.reconnect();
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                DeferredTaskQueue queue = (DeferredTaskQueue) this.target;
                queue.ensureInitialized();
                Runnable task = (Runnable) this.payload;
                queue.getScheduler().assertOnSchedulerThread();
                // The pending list is created lazily on first use, and the task is appended before
                // the queue is processed.
                if (queue.pendingTasks == null) {
                    queue.pendingTasks = new ArrayList();
                }
                queue.pendingTasks.add(task);
                queue.processPendingTasks();
                return;
            }
            case 2: {
                MessengerIpcClient client = (MessengerIpcClient) this.target;
                int requestId = ((IpcRequest) this.payload).requestId;
                // Lookup and removal run under the client's lock; a request already gone from
                // pendingRequests is left alone.
                synchronized (client) {
                    IpcRequest pendingRequest = (IpcRequest) client.pendingRequests.get(requestId);
                    if (pendingRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        client.pendingRequests.remove(requestId);
                        IpcException timeoutException = new IpcException("Timed out waiting for response", null);
                        // The request fails with an IpcException that has no cause, then checkIdle
                        // runs.
                        pendingRequest.fail(timeoutException);
                        client.checkIdle();
                        return;
                    } else {
                        return;
                    }
                }
            }
            default: {
                com.google.android.play.core.hsdp.service.d hsdpServiceImpl = (com.google.android.play.core.hsdp.service.d) this.target;
                Bundle endSessionData = (Bundle) this.payload;
                try {
                    HsdpService hsdpService = (HsdpService) hsdpServiceImpl.b.k;
                    // With no service bound, nothing is sent.
                    if (hsdpService != null) {
                        com.google.android.play.core.hsdp.service.c sessionCallback = hsdpServiceImpl.d;
                        zza serviceProxy = (HsdpServiceProxy) hsdpService;
                        // The Parcel carries the end-session Bundle and then the callback, written
                        // in that order before the call with code 4.
                        Parcel data = serviceProxy.zza();
                        zzc.zzc(data, endSessionData);
                        zzc.zzd(data, sessionCallback);
                        serviceProxy.zzb(4, data);
                    }
                } catch (DeadObjectException deadException) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", deadException);
                } catch (RemoteException remoteException) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", remoteException);
                }
                return;
            }
        }
    }

    /**
     * General form: the caller picks kind and must pass a target and payload of the types that
     * kind casts to.
     */
    public TaskRunnable12(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
