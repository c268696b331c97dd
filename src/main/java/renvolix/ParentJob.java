/*
 * A job that always reports completing on cancel and records whether some ancestor handles errors
 * itself. After attachParent, the constructor follows parent handles through ContinuationWrapper
 * owners. noChildren becomes true as soon as any ancestor's isErrorHandler returns true, and
 * isErrorHandler returns that value.
 */
package renvolix;

public class ParentJob extends BaseDeferred implements Guidable {
    public final boolean noChildren;

    @Override
    public final boolean isCompletingOnCancel() {
        return true;
    }

    @Override
    public final boolean isErrorHandler() {
        return this.noChildren;
    }

    public ParentJob(LoadCallback parent) {
        super(true);

        this.attachParent(parent);

        boolean nested = false;

        // Reads the handle that attachParent has just set, so this must come after that call.
        ChildJobHandle parentHandle = (ChildJobHandle) BaseDeferred.parentHandleUpdater.get(this);
        AbstractCallback parentWrapper = null;

        if (parentHandle instanceof ContinuationWrapper) {
            parentWrapper = (ContinuationWrapper) parentHandle;
        }

        // Walk up the parent chain until an ancestor handles errors itself.
        if (parentWrapper != null) {
            BaseDeferred current = parentWrapper.getOwner();

            while (true) {
                if (current.isErrorHandler()) {
                    nested = true;
                    break;
                }

                ChildJobHandle next = (ChildJobHandle) BaseDeferred.parentHandleUpdater.get(current);

                AbstractCallback wrapper = null;
                if (next instanceof ContinuationWrapper) {
                    wrapper = (ContinuationWrapper) next;
                }

                // The walk stops at the first handle that is not a ContinuationWrapper, including
                // null; noChildren then stays false.
                if (wrapper == null) {
                    break;
                }

                current = wrapper.getOwner();
            }
        }

        this.noChildren = nested;
    }
}
