package renvolix;

/**
 * Submits a CallbackTask for the task and its callback to the dispatcher's executor.
 */
public final class ExecutorDispatch implements Runnable {
    public final int mode;
    public final TaskExecutor dispatcher;
    public final Runnable task;
    public final MultiCallbackHolder callback;

    public ExecutorDispatch(TaskExecutor executor, Runnable task, MultiCallbackHolder callback, int mode) {
        this.dispatcher = executor;
        this.task = task;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The mapping is not the identity: mode 1 gives CallbackTask variant 2, and any other
        // non-zero mode gives variant 1.
        switch (mode){
            case 0:
                // 提交 CallbackTask 到 executor 执行
                dispatcher.service.execute(new CallbackTask(task,callback,0));
                return;
            case 1:
                // 提交 CallbackTask 到 executor 执行
                dispatcher.service.execute(new CallbackTask(task,callback,2));
                return;
            default:
                // 提交 CallbackTask 到 executor 执行
                dispatcher.service.execute(new CallbackTask(task,callback,1));
                return;

        }

    }
}
