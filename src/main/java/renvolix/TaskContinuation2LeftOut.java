// TaskContinuation2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskContinuation2.java, with the lines that enclose them; the fields and constructors that
// they read are TaskContinuation2's, which keeps its other roles. Left out of the build.
package renvolix;

public final class TaskContinuation2LeftOut implements TaskContinuation {
    @Override
    public final Object onContinue(StoryTask2 task) {
        switch (this.kind) {
            case 1:
                return deliverResult(task);
            case 2: {
                DeferredTask3 deferredTask3 = (DeferredTask3) this.target;
                ThrottledUseCheck throttledUseCheck = deferredTask3.useCheck;

                throttledUseCheck.record(throttledUseCheck.context, deferredTask3.value);
                return null;
            }
        }
    }
    /**
     * Cancellation is checked before error, so a cancelled task carrying an error only cancels the
     * holder.
     */
    private final Object deliverResult(StoryTask2 task) {
        TaskHolder holder = (TaskHolder) ((TaskBridge) this.target).holder;
        boolean cancelled;
        synchronized (task.lock) {
            cancelled = task.cancelled;
        }
        if (cancelled) {
            holder.cancelTask();
            return null;
        } else {
            int hasError;
            synchronized (task.lock) {
                hasError = task.getError() != null ? 1 : 0;
            }
            if (hasError != 0) {
                holder.setException(task.getError());
            } else {
                holder.setResult(task.getResult());
            }
            return null;
        }
    }

}
