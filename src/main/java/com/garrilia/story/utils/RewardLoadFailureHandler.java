/*
 * Runs when a reward ad fails. It dismisses the manager's loading dialog and then shows a toast
 * asking the user to try again. showRewardAd launches it on MainScope so that both UI steps run on
 * the main dispatcher. Both steps happen in one pass on label 0 without suspending, and any other
 * label throws. The reward callback does not run on this path, so no unlock is applied.
 */
package com.garrilia.story.utils;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import renvolix.DialogUtils;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import renvolix.ToastUtils;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class RewardLoadFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final TemplateUseManager manager;

    RewardLoadFailureHandler(TemplateUseManager manager, Continuation<? super RewardLoadFailureHandler> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new RewardLoadFailureHandler(this.manager, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RewardLoadFailureHandler) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // The loading dialog is read from the manager at run time, the same way
            // RewardLoadCloser reads it.
            DialogUtils.dismissSafely((DialogFragment) TemplateUseManager.access$getLoadingDialog(this.manager));
            // The toast uses the manager's activity as its context, so it relies on that activity
            // when the coroutine runs.
            ToastUtils.showToast((Context) TemplateUseManager.access$getActivity(this.manager), (int) R.string.reward_load_failure_please_try_again);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
