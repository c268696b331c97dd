/*
 * A CameraX RetryPolicy that passes every decision to RetryPolicy.NEVER, so no execution is
 * retried.
 */
package renvolix;

import androidx.camera.core.RetryPolicy;

public final class RetryPolicyDelegate implements RetryPolicy {
    @Override // androidx.camera.core.RetryPolicy
    public final RetryPolicy.RetryConfig onRetryDecisionRequested(RetryPolicy.ExecutionState executionState) {
        return RetryPolicy.NEVER.onRetryDecisionRequested(executionState);
    }
}
