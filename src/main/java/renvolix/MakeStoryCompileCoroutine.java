/*
 * Kotlin suspend lambda of two arguments, bound to a TemplateUseManager, whose type picks what
 * happens when it runs. Type 0 dismisses the manager's loading dialog and shows a retry toast, and
 * any other type only dismisses the dialog. create produces a fresh copy with the same manager and
 * type for each continuation, and invoke runs that copy at once.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MakeStoryCompileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    public final TemplateUseManager manager;

    public MakeStoryCompileCoroutine(TemplateUseManager templateUseManager, Continuation continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.manager = templateUseManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                return new MakeStoryCompileCoroutine(this.manager, continuation, 0);
            default:
                return new MakeStoryCompileCoroutine(this.manager, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope owner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.type) {
            case 0: {
                // invoke starts the new copy with Unit and returns Unit itself. The body has no
                // suspension point, so it completes within this call.
                MakeStoryCompileCoroutine coroutine = (MakeStoryCompileCoroutine) create(owner, continuation);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            }
            default: {
                MakeStoryCompileCoroutine coroutine = (MakeStoryCompileCoroutine) create(owner, continuation);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0: {
                // Before any UI work, the resumed result goes through
                // AppInitUtils.rethrowIfThrowable.
                AppInitUtils.rethrowIfThrowable(obj);
                TemplateUseManager templateUseManager = this.manager;
                DialogUtils.dismissDialog(templateUseManager.loadingDialog);
                ToastUtils.showToast(templateUseManager.activity, com.garrilia.story.android.R.string.reward_load_failure_please_try_again);
                return Unit.INSTANCE;
            }
            default:
                AppInitUtils.rethrowIfThrowable(obj);
                DialogUtils.dismissDialog(this.manager.loadingDialog);
                return Unit.INSTANCE;
        }
    }
}
