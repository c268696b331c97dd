package renvolix;

/**
 * A Runnable whose kind picks the work it does on its target. Built without a kind it only carries
 * a target (a billing request, or the activity that a RegionListUpdater fills). Kind 5 lays out its
 * CircularLayout's children again (layoutCircle). The other kinds' work lies in classes that are
 * not in the build yet; each joins the switch with its class: 16 completes the TaskHolder's
 * StoryTask2 with null (trySetResult); 17 drains TaskRunner3 (nextTask under its lock, then
 * runTask; a task that throws hands the loop to another thread of the runner's executor);
 * 24 ConfigHolder.refreshTokenIfNeeded; 25 PushTokenManager.refreshBinding;
 * 26 FallbackDns.pickRandomMode.
 */
public final class TaskRunner2 implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunner2() {
        this.kind = -1;
    }

    public TaskRunner2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((CircularLayout) target).layoutCircle();
                return;
            default:
                // The other kinds' work is not in the build yet (see above).
                throw new UnsupportedOperationException("TaskRunner2 kind " + kind);
        }
    }
}
