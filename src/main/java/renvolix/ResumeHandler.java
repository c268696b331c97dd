/*
 * Cancellation handler that finishes a parent job once no children are left to wait on. It looks
 * for the next child after the stored one and stops if the parent agrees to wait on it. Otherwise
 * it closes the state's child list, searches again, and only when that also fails does it finalize
 * the state with the proposed update and run afterCompletion.
 */
package renvolix;

public final class ResumeHandler extends AbstractCallback {
    public final CancellableJob parent;
    public final FinishingState state;
    public final ContinuationWrapper child;
    public final Object proposedUpdate;

    public ResumeHandler(CancellableJob parent, FinishingState state, ContinuationWrapper child2, Object expectedState) {
        this.parent = parent;
        this.state = state;
        this.child = child2;
        this.proposedUpdate = expectedState;
    }

    @Override
    public final boolean isTrivial() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        ContinuationWrapper firstChild = CancellableJob.nextChild(this.child);
        CancellableJob cancellableJob = this.parent;
        FinishingState stateHolder = this.state;
        Object expectedState = this.proposedUpdate;
        // If a child is found and the parent waits on it, the method ends here without finalizing.
        if (firstChild == null || !cancellableJob.tryWaitForChild(stateHolder, firstChild, expectedState)) {
            // Closing the list and then searching again from the same child can find a child that
            // the first search missed, such as one added in between.
            stateHolder.list.close(new IndexedSlot(2), 2);
            ContinuationWrapper nextChild2 = CancellableJob.nextChild(this.child);
            if (nextChild2 == null || !cancellableJob.tryWaitForChild(stateHolder, nextChild2, expectedState)) {
                // Reached only when neither search gives a child to wait on: the finalized state
                // goes to afterCompletion.
                cancellableJob.afterCompletion(cancellableJob.finalizeState(stateHolder, expectedState));
                return;
            }
        }
    }
}
