/*
 * Item callback that passes each change notification, segment and position unchanged, to the
 * stored continuation's handleCancellation.
 */
package renvolix;

import kotlinx.coroutines.CancellableContinuation;

public final class ForwardingCallback implements ItemCallback {
    public final CancellableContinuation delegate;

    public ForwardingCallback(CancellableContinuation cancellableContinuation) {
        this.delegate = cancellableContinuation;
    }

    @Override
    public final void onItemChanged(SegmentHolder segment, int position) {
        delegate.handleCancellation(segment, position);
    }
}
