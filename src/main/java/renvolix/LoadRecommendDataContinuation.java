/*
 * Keeps the state of a suspended NewMainPresenter.loadRecommendData call; on each resume it stores
 * the result, sets the sign bit of state and calls the method again with this object.
 */
package renvolix;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRecommendDataContinuation extends ContinuationImpl {
  public String name;
  public int state;

  public boolean checked;

  public ObjectHolder first;

  public ObjectHolder second;

  public ArrayList items;

  public Object result;

  public final NewMainPresenter owner;

  public LoadRecommendDataContinuation(NewMainPresenter owner, Continuation continuation) {
    super(continuation);

    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
    // Calls again with false and null and returns whatever loadRecommendData returns.
    return owner.loadRecommendData(false, null, this);
  }
}
