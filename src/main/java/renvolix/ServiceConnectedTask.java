/*
 * Hands a newly bound MeasurementService to the owning connection's client when run. Both branches
 * lock the owner, clear its connecting flag and, only if the client has no service yet, store the
 * service, start the idle timer and run queued actions. A service that arrives after one is
 * already set is dropped. Mode 0 writes to the connection log; every other mode writes to the
 * remote connection log.
 */
package renvolix;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceConnectedTask implements Runnable {

  public final int mode;
  public final MeasurementService connection;
  public final MeasurementServiceConnection owner;

  public ServiceConnectedTask(MeasurementServiceConnection owner, MeasurementService service, int mode) {
    this.mode = mode;
    this.connection = service;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        synchronized (this.owner) {
          // connecting is cleared even when the new service is not adopted.
          this.owner.connecting = false;
          if (!this.owner.client.isServiceConnected()) {
            this.owner.client.getLogger().connectionLog.log("Connected to service");
            MeasurementServiceClient client = this.owner.client;
            MeasurementService service = this.connection;
            client.checkOnWorkerThread();
            Preconditions.checkNotNull(service);
            // The service is stored before the idle timer starts and pending actions run, so those
            // actions find it set.
            client.service = service;
            client.startIdleTimer();
            client.runPendingActions();
          }
        }
        return;
      default:
        synchronized (this.owner) {
          this.owner.connecting = false;
          if (!this.owner.client.isServiceConnected()) {
            this.owner.client.getLogger().remoteConnectionLog.log("Connected to remote service");
            MeasurementServiceClient client2 = this.owner.client;
            MeasurementService service2 = this.connection;
            client2.checkOnWorkerThread();
            Preconditions.checkNotNull(service2);
            client2.service = service2;
            client2.startIdleTimer();
            client2.runPendingActions();
          }
        }
        return;
    }
  }
}
