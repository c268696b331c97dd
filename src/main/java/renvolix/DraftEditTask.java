/*
 * Notifies every observer of a DraftObservable, walking the list from last to first. The kind
 * given at construction picks what happens to each observer. Kind 0 updates each observer's
 * DraftEditActivity after loading. Any other kind only touches each entry.
 */
package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;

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
        // Kind 0 treats each entry as a DraftEditHolder. Any other kind does nothing beyond the
        // null check below.
        switch (kind) {
            case 0:
            {
                for (int i = DraftObservable.getObservers(subject).size() - 1; i >= 0; i--) {
                    DraftEditHolder observer = (DraftEditHolder) DraftObservable.observerList(subject).get(i);
                    DraftEditActivity activity = observer.activity;
                    // The loading indicator is hidden before any seek, and this happens for every
                    // observer, even one with no pending seek.
                    activity.setLoadingVisible(false);
                    // A pendingSeekTime of -1 skips the seek.
                    if (activity.pendingSeekTime != -1) {
                        long j2 = activity.pendingSeekTime;
                        activity.videoFragment.seekTo(0, j2);
                    }
                }
                break;
            }
            default:
            {
                for (int i = DraftObservable.observersOf(subject).size() - 1; i >= 0; i--) {
                    // getClass throws NullPointerException on a null entry. Apart from that, the
                    // observer is left alone.
                    DraftObservable.registeredObservers(subject).get(i).getClass();
                }
                break;
            }
        }

    }
}
