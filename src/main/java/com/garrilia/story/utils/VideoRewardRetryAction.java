/*
 * Reward callback, created by the reward-video dialog's reward button. When the ad grants a
 * reward, it dismisses that dialog and runs applyStoryUse for the captured story, data and option.
 * For single-function use, the story and data are both null.
 */
package com.garrilia.story.utils;

import androidx.fragment.app.DialogFragment;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;

import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class VideoRewardRetryAction extends Lambda implements Function0 {
    final TemplateUseManager manager;
    final Story story;
    final MyStoryData data;
    final ExportOption type;

    VideoRewardRetryAction(TemplateUseManager manager, Story story, MyStoryData data, ExportOption type) {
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
        // The dialog is read from the manager at run time, so it is the one most recently stored
        // by showRewardVideoDialog.
        DialogUtils.dismissSafely((DialogFragment) this.manager.getRewardVideoDialog());
        TemplateUseManager.access$applyStoryUse(this.manager, this.story, this.data, this.type);
    }
}
