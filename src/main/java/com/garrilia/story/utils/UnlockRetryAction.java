/*
 * Reward callback, created by the reward tip dialog's confirm button. When the ad grants a reward,
 * it dismisses the tip dialog and applies the unlock for the captured story, data and option
 * through applyStoryUse.
 */
package com.garrilia.story.utils;

import android.app.Dialog;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;

import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnlockRetryAction extends Lambda implements Function0 {
    final TemplateUseManager manager;
    final Story story;
    final MyStoryData data;
    /**
     * The option decides whether applyStoryUse only sets the reward flag or saves the unlock
     * through StoryUseUpdater.
     */
    final ExportOption type;

    UnlockRetryAction(TemplateUseManager manager, Story story, MyStoryData data, ExportOption type) {
        super(0);
        this.manager = manager;
        this.story = story;
        this.data = data;
        this.type = type;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // onConfirm has already dismissed the tip before the ad; this reads whichever unlockDialog
        // the manager holds now.
        DialogUtils.dismissSafely((Dialog) this.manager.getUnlockDialog());
        TemplateUseManager.access$applyStoryUse(this.manager, this.story, this.data, this.type);
    }
}
