/*
 * Suspend lambda bound to a StoryTemplateLoader, with its body picked by kind. create copies the
 * owner with the new completion, invoke runs that fresh copy, and invokeSuspend does the work at
 * once without suspending.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 (the template file is downloaded) hides the view's progress dialog; any other kind (the
 * download starts) shows it. Both do nothing when no view is attached.
 */
public final class TimelineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int kind;

  public final StoryTemplateLoader owner;

  public TimelineCoroutine(StoryTemplateLoader owner, Continuation completion, int kind) {
    super(2, completion);
    this.kind = kind;

    this.owner = owner;
  }

  @Override
  public final Continuation create(Object p1, Continuation p2) {
    // Kind 0 stays 0; any other value becomes 1, which the default branches handle the same way.
    switch (kind) {
      case 0:
        return new TimelineCoroutine(owner, p2, 0);
      default:
        return new TimelineCoroutine(owner, p2, 1);
    }
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The result of invokeSuspend is dropped, so invoke always returns Unit.
    switch (kind) {
      case 0:
        kotlinx.coroutines.CoroutineScope p1x = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation p2x = (Continuation) p2;
        TimelineCoroutine result = (TimelineCoroutine) create(p1x, p2x);
        Unit response = Unit.INSTANCE;
        result.invokeSuspend(response);
        return response;
      default:
        kotlinx.coroutines.CoroutineScope p1xx = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation p2xx = (Continuation) p2;
        TimelineCoroutine result1 = (TimelineCoroutine) create(p1xx, p2xx);
        Unit response3 = Unit.INSTANCE;
        result1.invokeSuspend(response3);
        return response3;
    }
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    switch (kind) {
      case 0:
        // Each branch calls this first with the resumed value, before it touches the view.
        AppInitUtils.rethrowIfThrowable($result);
        // getView gives the attached view or null; when present, the view must be a
        // TemplateEditView, or the cast throws.
        TemplateEditView target = (TemplateEditView) owner.getView();
        if (target == null) {
          return Unit.INSTANCE;
        }
        target.hideProgressDialog();
        return Unit.INSTANCE;
      default:
        AppInitUtils.rethrowIfThrowable($result);
        TemplateEditView target2 = (TemplateEditView) owner.getView();
        if (target2 == null) {
          return Unit.INSTANCE;
        }
        target2.showProgressDialog();
        return Unit.INSTANCE;
    }
  }
}
