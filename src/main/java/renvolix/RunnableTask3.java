/*
 * Runs one of two actions on a NotifyingSource, chosen by kind: 0 calls update, and any other
 * value notifies the source's listener.
 */
package renvolix;

public final class RunnableTask3 implements Runnable {
    public final int kind;

    public RunnableTask3(NotifyingSource notifyingSource, int i) {
        this.kind = i;
        this.owner = notifyingSource;
    }

    public final NotifyingSource owner;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.update();
                return;
            default:
                NotifyingSource notifyingSource = owner;
                // released is checked when the task runs, not when it is created, so a task queued
                // before release skips the listener.
                if (!notifyingSource.released) {
                    notifyingSource.listener.onChanged(notifyingSource);
                }
                return;
        }
    }
}
