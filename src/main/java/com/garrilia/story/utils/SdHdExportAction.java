package com.garrilia.story.utils;

import androidx.fragment.app.DialogFragment;

import renvolix.DialogUtils;
import renvolix.Function0;
import renvolix.Lambda;
import renvolix.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

final class SdHdExportAction extends Lambda implements Function0 {
    final TemplateUseManager manager;
    final int level;

    SdHdExportAction(TemplateUseManager manager, int level) {
        super(0);
        this.manager = manager;
        this.level = level;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        DialogUtils.dismissSafely((DialogFragment) this.manager.getSdHdDialog());
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SdHdRewardToast(this.level, this.manager, null));
    }
}
