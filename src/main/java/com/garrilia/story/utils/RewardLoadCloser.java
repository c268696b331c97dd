/*
 * Runs when a reward ad reports that it is showing, and dismisses the manager's reward loading
 * dialog so it does not stay up behind the ad. showRewardAd launches it on MainScope, which places
 * the dismissal on the main dispatcher whatever thread calls the ad callback. It runs in one pass:
 * label 0 dismisses and returns Unit, and any other label throws.
 */
package com.garrilia.story.utils;

import androidx.fragment.app.DialogFragment;

import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import renvolix.DialogUtils;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class RewardLoadCloser extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final TemplateUseManager manager;

    RewardLoadCloser(TemplateUseManager manager, Continuation<? super RewardLoadCloser> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new RewardLoadCloser(this.manager, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RewardLoadCloser) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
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
            // The dialog is fetched from the manager when this runs, so it is whichever loading
            // dialog showRewardAd last stored, not the one shown when the ad was requested.
            DialogUtils.dismissSafely((DialogFragment) TemplateUseManager.access$getLoadingDialog(this.manager));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
