/*
 * Continuation for a suspending call to StoryHelper.decodeResource; on resumption it stores the
 * result, flags label and calls decodeResource again with itself.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public SuspendingContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label and keeps its other bits.
    this.label |= Integer.MIN_VALUE;
    return StoryHelper.decodeResource(null, 0L, this);
  }
}
