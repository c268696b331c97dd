package renvolix;

/**
 * A helper class to send messages to the billing service.
 */
public final class BillingRequester extends DeviceInfo {

    public TaskRunner2 pendingRequest;
    public final JsonHolder service;
    public final LibraryInitializer listener;

    static {
        AdUtils.combinePaths("", "");
    }

    public BillingRequester(JsonHolder exposureControlService, LibraryInitializer requestStatusListener) {
        this.service = exposureControlService;
        this.listener = requestStatusListener;
    }


    public final void sendRequest(Object request) {
        TaskRunner2 busyRunnable = new TaskRunner2();
        busyRunnable.target = request;
        this.pendingRequest = busyRunnable;
        // Lazily create the shared executor.
        if (TaskExecutor.instance == null) {
            synchronized (TaskExecutor.class) {
                if (TaskExecutor.instance == null) {
                    TaskExecutor.instance = new TaskExecutor();
                }
            }
        }
        TaskExecutor taskExecutor = TaskExecutor.instance;
        TaskRunner2 pending = this.pendingRequest;
        if (pending != null) {
            SubmitRunnable task = new SubmitRunnable(pending, 4);
            Long.valueOf(System.currentTimeMillis() / 1000L).intValue();
            synchronized (taskExecutor) {
                if (!taskExecutor.service.isShutdown()) {
                    taskExecutor.service.execute(task);
                }
            }
        }
    }
}
