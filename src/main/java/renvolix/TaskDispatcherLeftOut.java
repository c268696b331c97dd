// TaskDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskDispatcher.java, with the lines that enclose them; the fields and constructors that
// they read are TaskDispatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Application;
import android.content.Context;

    private void resetBlank() {}
    public TaskDispatcherLeftOut(SampleProvider sampleProvider) {
        type = 12;
        this.payload = sampleProvider;
        // Type 12: target is a fresh buffer of 768 shorts.
        target = new short[768];
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 13: {
                Context socket = (Context) ((ObjectSupplier) target).value;
                MultiRoleHolder multiRole = (MultiRoleHolder) ((AccountConfig) payload).get();
                return new ContextBinding(socket, multiRole);
            }
            default: {
                final MultiTypeHelper multiTypeHelper = new MultiTypeHelper(25);
                final ServiceDispatcher dispatcher =
                        new ServiceDispatcher(24);
                final SourceHolder value = (SourceHolder) ((ValueSupplier3) target).get();
                final Scheduler scheduler = Scheduler.INSTANCE;
                return new SourceFactory(multiTypeHelper,
                        dispatcher, scheduler, value, (ValueSupplier3) payload);
            }
        }
    }

    public DownloadManagerBase getUploadHolder() {
        // The holder is created lazily on first use, with creation locked on this.
        if ((UploadHolder) payload == null) {
            synchronized (this) {
                if ((UploadHolder) payload == null) {
                    payload = createUploadHolder();
                }
            }
        }
        return (UploadHolder) payload;
    }

    public static UploadHolder createUploadHolder() {
        final UploadHolder holder = new UploadHolder();
        // done makes sure the download listener is added to this holder only once.
        holder.done = false;
        final DownloadCallbackAdapter listener1 =
                new DownloadCallbackAdapter(holder, 1);
        synchronized (UploadHolder.class) {
            final Application context = AppHolder.instance.application;
            synchronized (holder) {
                if (holder.done) {
                } else {
                    holder.done = true;
                    DownloadHelper.getInstance(context).addListener(listener1);
                }
            }
        }
        return holder;
    }

    /**
     * Must run on the worker thread. The trigger is requeued only when retry is enabled; otherwise
     * all pending triggers are dropped.
     */
    public void onRegisterTriggerFailed(Throwable e) {
        TriggerScheduler scheduler = (TriggerScheduler) payload;
        scheduler.checkOnWorkerThread();
        scheduler.registeringTrigger = false;
        MeasurementHost host = (MeasurementHost) scheduler.host;
        if (!host.config.isFeatureEnabled(null, FeatureFlags.TRIGGER_RETRY)) {
            scheduler.abandonTriggers();
            scheduler.getLog().error.log("registerTriggerAsync failed with throwable", e);
            return;
        }
        scheduler.getPendingTriggers().add((PendingTrigger) target);
        // Backoff runs 1, 2, 4 … 64 seconds. After 64 doubles to 128, the next failure resets it
        // to 1 and schedules no retry; the trigger waits in the pending list.
        if (scheduler.backoffSeconds > 64) {
            scheduler.backoffSeconds = 1;
            scheduler.getLog().warning
                    .log("registerTriggerAsync failed. May try later. App ID, throwable",
                            MeasurementLog.wrap(host.getIdentity().getAppId()),
                            MeasurementLog.wrap(e.toString()));
            return;
        }
        scheduler.getLog().warning
                .log("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        MeasurementLog.wrap(host.getIdentity().getAppId()),
                        MeasurementLog.wrap(String.valueOf(scheduler.backoffSeconds)),
                        MeasurementLog.wrap(e.toString()));
        int delaySeconds = scheduler.backoffSeconds;
        if (scheduler.retryTask == null) {
            scheduler.retryTask = new RetryTask(scheduler, host, 0);
        }
        // Seconds are converted to milliseconds, so 64 becomes 64000.
        scheduler.retryTask.schedule(delaySeconds * 1000);
        // double the delay for the next attempt
        scheduler.backoffSeconds <<= 1;
    }

}
