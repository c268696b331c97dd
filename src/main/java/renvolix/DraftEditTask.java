package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;

/**
 * kind 0 walks the observer holders. Any other kind only touches each entry.
 */
public final class DraftEditTask implements Runnable {

    public final int kind;
    public final DraftObservable subject;

    public DraftEditTask(DraftObservable subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DraftObservable subject = this.subject;
        switch (kind) {
            case 0:
            {
                // Observers are visited from last to first.
                for (int i = DraftObservable.getObservers(subject).size() - 1; i >= 0; i--) {
                    DraftEditHolder observer = (DraftEditHolder) DraftObservable.getObserverList(subject).get(i);
                    DraftEditActivity activity = observer.activity;
                    int num = activity.i0;
                    activity.f1(false);
                    // An a0 of -1 skips the O0 call.
                    if (activity.a0 != -1) {
                        long j2 = activity.a0;
                        activity.videoFragment.O0(0, j2);
                    }
                }
                break;
            }
            default:
            {
                for (int i = DraftObservable.getObserverItems(subject).size() - 1; i >= 0; i--) {
                    // getClass only forces a NullPointerException if an entry is null.
                    DraftObservable.getObserverEntries(subject).get(i).getClass();
                }
                break;
            }
        }

    }
}
