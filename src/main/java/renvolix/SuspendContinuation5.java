/*
 * Continuation for StoryApi.fetchInstallationId. On resume it stores the result, sets the sign bit
 * of label, and calls fetchInstallationId again with itself, so the suspended call continues from
 * its saved label.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {

   public Object savedValue;
   public Object result;
   public int label;
   public final StoryApi api;

   public SuspendContinuation5(StoryApi api, Continuation completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.api.fetchInstallationId(null, this);
   }
}
