/*
 * Runs one of two UI follow-ups as a suspend lambda, chosen by mode. In mode 0 the presenter is a
 * SubscriptionReCheckPresenter: a billing-reset failure toast shows when success is false, then
 * the attached view gets onPurchaseResult("", null, 6). In mode 1 the presenter is a
 * RewardedAdPresenter: a toast shows when success is true, then the attached view's controls are
 * paused. create casts the presenter to the type its mode needs, so a mismatched pair throws
 * ClassCastException there.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.R;

import kotlin.coroutines.Continuation;

public final class ResetOrRewardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final boolean success;
    public final Context context;
    public final BasePresenter2 presenter;

    /**
     * The 2 given to super is the lambda's arity, matching invoke's two arguments.
     */
    public ResetOrRewardCoroutine(boolean success, Context context, BasePresenter2 basePresenter2, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.success = success;
        this.context = context;
        this.presenter = basePresenter2;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ResetOrRewardCoroutine(this.success, this.context, (SubscriptionReCheckPresenter) this.presenter, continuation, 0);
            default:
                return new ResetOrRewardCoroutine(this.success, this.context, (RewardedAdPresenter) this.presenter, continuation, 1);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches create a fresh copy bound to the continuation and run it with
                // Unit; only create's cast differs.
                return ((ResetOrRewardCoroutine) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((ResetOrRewardCoroutine) create(coroutineContextOwner, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // A failed resume value is rethrown before any toast or view call.
                AppInitUtils.rethrowIfThrowable(obj);
                if (!this.success) {
                    ToastUtils.show(this.context, R.string.toast_billing_reset_fail);
                }
                // getView() can return null when no view is attached; both branches then skip the
                // view call but still return Unit.
                AdsController listener = (AdsController) ((SubscriptionReCheckPresenter) this.presenter).getView();
                if (listener != null) {
                    listener.onPurchaseResult("", null, 6);
                }
                return kotlin.Unit.INSTANCE;
            default:
                AppInitUtils.rethrowIfThrowable(obj);
                // The reward toast shows only when success is true, the opposite of the mode 0
                // check.
                if (this.success) {
                    ToastUtils.show(this.context, R.string.reward_load_failure_but_receive_reward, 0);
                }
                PlayerControls controls = (PlayerControls) ((RewardedAdPresenter) this.presenter).getView();
                if (controls != null) {
                    controls.pause();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
