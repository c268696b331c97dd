/*
 * Keeps the state of a suspended AdTemplateStore.load call between resumptions. Each resume stores
 * the incoming result, sets the sign bit of state and calls load again with this object, keeping
 * the template source, cursor, helper and store fields for it.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdTemplateLoadContinuation extends ContinuationImpl {
  public Object result;

  public int state;

  public TemplateSource cachedSource;
  public TemplateCursor cachedCursor;
  public TemplateHelper cachedHelper;

  public AdTemplateStore cachedAdTemplate;

  public final AdTemplateStore owner;

  public AdTemplateLoadContinuation(AdTemplateStore owner, Continuation continuation) {
    super(continuation);

    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, so the lower bits of state are kept across the resume.
      state |= Integer.MIN_VALUE;
    // The value load returns is passed on, whether a result or COROUTINE_SUSPENDED.
    return AdTemplateStore.load(owner, null, this);
  }
}
