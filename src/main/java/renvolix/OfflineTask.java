package renvolix;

import com.garrilia.story.activity.SubscriptionManagementActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The subscription records load without a network (ActivityPresenter.loadData): the screen's state
 * layout shows the no-network state, whose reload runs the load again (SwitchCallable 7), as the
 * effect and animation panels show theirs.
 */
public final class OfflineTask extends AbstractSuspendLambda implements Function2 {

    public final int kind;
    public final ActivityPresenter presenter;

    public OfflineTask(ActivityPresenter presenter, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OfflineTask(presenter, continuation, kind);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((OfflineTask) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppInitUtils.rethrowIfThrowable(result);
        Object view = presenter.getView();
        if (view != null) {
            ((SubscriptionManagementActivity) view).getBinding().stateLayout.setLayoutState(LoadState.NO_NET);
        }
        return Unit.INSTANCE;
    }
}
