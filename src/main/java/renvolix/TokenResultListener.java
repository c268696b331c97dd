/*
 * Completes a Tasks TaskCompletionSource with an installation auth token. An error fails the task
 * immediately. State changes are ignored until a registered, unexpired entry with a token arrives;
 * the task then gets the token result and the listener reports that it is done.
 */
package renvolix;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenResultListener implements ResultListener {
   public final TokenValidator delegateHandler;
   public final TaskCompletionSource taskSource;

   public TokenResultListener(TokenValidator delegateHandler, TaskCompletionSource taskSource) {
      this.delegateHandler = delegateHandler;
      this.taskSource = taskSource;
   }

   @Override
   public final boolean onError(Exception exception) {
      // trySetException leaves an already completed task unchanged, and returning true marks the
      // listener done either way.
      this.taskSource.trySetException(exception);
      return true;
   }

   @Override
   public final boolean onStateChanged(InstallationData installationData) {
      // Acts only on status 4 (registered) with a token that has not expired. False means the
      // listener is not done yet.
      if (installationData.registrationStatus != 4 || this.delegateHandler.isExpired(installationData)) {
         return false;
      }
      String token = installationData.authToken;
      if (token != null) {
         // setResult throws if the task is already complete, unlike trySetException.
         this.taskSource.setResult(new InstallationTokenResult(token, installationData.expiresInSecs, installationData.tokenCreationEpochInSecs));
         return true;
      }
      ThrowHelper.throwNullPointer("Null token");
      return false;
   }
}
