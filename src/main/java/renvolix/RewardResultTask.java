package renvolix;

import kotlin.coroutines.Continuation;

/**
 * The watermark reward's result on the presenter's scope (UnlockCallback type 1, kind 2): a reward
 * removes the watermark through the view (setMuted(true): its toast and RESULT_OK), no reward only
 * takes the loading dialog down (stop).
 */
public final class RewardResultTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RewardedAdPresenter presenter;
    public final boolean rewarded;
    public final int kind;

    public RewardResultTask(RewardedAdPresenter presenter, boolean rewarded, Continuation continuation, int kind) {
        super(2, continuation);
        this.presenter = presenter;
        this.rewarded = rewarded;
        this.kind = kind;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardResultTask(this.presenter, this.rewarded, continuation, this.kind);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((RewardResultTask) create(obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        AppInitUtils.rethrowIfThrowable(obj);
        PlayerControls controls = (PlayerControls) this.presenter.getView();
        if (controls != null) {
            if (this.rewarded) {
                controls.setMuted(true);
            } else {
                controls.stop();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
