/*
 * Completes a TaskCompletionSource with an installation entry's id once its registrationStatus is
 * 3, 4 or 5. Other statuses return false, and exceptions are not forwarded.
 */
package renvolix;

public final class TaskResultForwarder implements InstallationStateListener {

    public final com.google.android.gms.tasks.TaskCompletionSource completionSource;

    public TaskResultForwarder(com.google.android.gms.tasks.TaskCompletionSource completionSource1) {
        completionSource = completionSource1;
    }

    @Override
    public final boolean onStateReached(InstallationEntry persistedInstallationEntry) {
        int status = persistedInstallationEntry.registrationStatus;
        if (status != 3 && status != 4 && status != 5) {
            return false;
        }
        // trySetResult does not throw if the task is already complete, so repeated qualifying
        // states are harmless.
        completionSource.trySetResult(persistedInstallationEntry.id);
        return true;
    }

    @Override
    public final boolean onException(Exception exc) {
        return false;
    }
}
