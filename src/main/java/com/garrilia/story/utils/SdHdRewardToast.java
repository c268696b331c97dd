/*
 * Completes a quality unlock earned by a reward. It shows a toast chosen by level, stores the
 * level as the manager's export level, and then passes the level to the host's onSdHdResult
 * callback if one is set. Everything runs in one pass on label 0, and other labels throw.
 */
package com.garrilia.story.utils;

import android.content.Context;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import renvolix.ToastUtils;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class SdHdRewardToast extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final int level;
    final TemplateUseManager manager;

    SdHdRewardToast(int level, TemplateUseManager manager, Continuation<? super SdHdRewardToast> continuation) {
        super(2, (Continuation) continuation);
        this.level = level;
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SdHdRewardToast(this.level, this.manager, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SdHdRewardToast) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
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
            // Levels 4 and 8 each have their own toast; every other value, for example 2 or 16,
            // shows the general unlocking-and-exporting toast.
            int i = this.level;
            if (i == 4) {
                ToastUtils.show((Context) TemplateUseManager.access$getActivity(this.manager), (int) R.string.hd_export_reward_toast);
            } else if (i != 8) {
                ToastUtils.show((Context) TemplateUseManager.access$getActivity(this.manager), (int) R.string.unlocking_and_exporting_for_you);
            } else {
                ToastUtils.show((Context) TemplateUseManager.access$getActivity(this.manager), (int) R.string.fhd_export_reward_toast);
            }
            // The level is stored before the callback runs, so a callback that reads
            // getExportLevel already sees the new value.
            this.manager.setExportLevel(this.level);
            // With no callback set, the level is still stored and only the host notification is
            // skipped.
            Function1<Integer, Unit> onSdHdResult = this.manager.getOnSdHdResult();
            if (onSdHdResult != null) {
                onSdHdResult.invoke(Integer.valueOf(this.level));
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
