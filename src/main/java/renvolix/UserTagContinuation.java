package renvolix;

/**
 * The step after UserTagScheduler's tag job (CleanupRunnable kind 5, ServiceStarter kind 1 at its
 * call): the next job is scheduled from the same source, by the retry delays when the job failed.
 */
public final class UserTagContinuation implements TaskContinuation {
    public final UserTagScheduler scheduler;
    public final String source;

    public UserTagContinuation(UserTagScheduler scheduler, String source) {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public Object onContinue(StoryTask2 task) {
        scheduler.scheduleJob(0L, source, task.getError() != null);
        return null;
    }
}
