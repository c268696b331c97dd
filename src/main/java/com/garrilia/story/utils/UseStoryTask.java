/*
 * Decides how a story becomes usable; toUseStory launches it on a main scope. The checks run in a
 * fixed order. A free or entitled story, or an active limited-free one, goes to onStoryPayed. Pay
 * type 2 is either unlocked by a follow or asks through the confirm dialog. Reward mode 0 with
 * force goes to onTemplateUse, and a nonzero free mode goes to onStoryPayed. Anything else waits
 * on doSomethingByPaytype, the only step that suspends; it resumes at label 1.
 */
package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;

import renvolix.SubHelper;
import renvolix.ActivityResultHelper;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import renvolix.SettingsStore;
import renvolix.StateSettings;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class UseStoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Story story;
    final TemplateUseManager manager;
    /**
     * Only matters when the template reward mode is 0; then the story is sent to onTemplateUse
     * instead of being routed by pay type.
     */
    final boolean force;

    UseStoryTask(Story story, TemplateUseManager manager, boolean force, Continuation<? super UseStoryTask> continuation) {
        super(2, (Continuation) continuation);
        this.story = story;
        this.manager = manager;
        this.force = force;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UseStoryTask(this.story, this.manager, this.force, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UseStoryTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            if (this.label == 1) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        // free is 1 when the story's paid flag is 0, or when the user is VIP, has purchased or is
        // on a free trial, or when the story has been rewarded; for example, a paid story for a
        // VIP user gives 1.
        int free = this.story.isPayed() != 0 && !SubHelper.INSTANCE.isVip()
                && !ActivityResultHelper.INSTANCE.hasPurchased() && !ActivityResultHelper.INSTANCE.isFreeTrial()
                && !renvolix.RewardTemplateHelper.isRewarded(this.story) ? 0 : 1;
        this.story.isPayed();
        // Limited-free is checked against the current wall-clock time here, while the export path
        // uses a time passed in.
        if (free != 0 || this.story.getPayType() == 5 && this.story.getLimitFreeTime() > System.currentTimeMillis()) {
            Function1<Story, Unit> onStoryPayed = this.manager.getOnStoryPayed();
            if (onStoryPayed != null) {
                onStoryPayed.invoke(this.story);
            }
            return Unit.INSTANCE;
        } else if (this.story.getPayType() == 2) {
            if (StoryUtils2.INSTANCE.isFollowUnlocked()) {
                this.story.setPayed(0);
                this.story.setPayType(0);
                Function1<Story, Unit> onStoryPayed2 = this.manager.getOnStoryPayed();
                if (onStoryPayed2 != null) {
                    onStoryPayed2.invoke(this.story);
                }
            } else {
                TemplateUseManager.access$showPayConfirmDialog(this.manager, this.story);
            }
            return Unit.INSTANCE;
        } else if (SettingsStore.INSTANCE.getTemplateRewardMode() == 0 && this.force) {
            Function3<String, Long, ExportOption, Unit> onTemplateUse = this.manager.getOnTemplateUse();
            if (onTemplateUse != null) {
                onTemplateUse.invoke(StringDecoder.decode(""), Long.valueOf(this.story.getId()), ExportOption.USE_STORY);
            }
            return Unit.INSTANCE;
        } else if (StateSettings.getFreeMode() != 0) {
            Function1<Story, Unit> onStoryPayed3 = this.manager.getOnStoryPayed();
            if (onStoryPayed3 != null) {
                onStoryPayed3.invoke(this.story);
            }
            return Unit.INSTANCE;
        } else {
            // The label is set before the call, so that a suspended doSomethingByPaytype resumes
            // this task in the label 1 branch, which only checks for failure.
            TemplateUseManager manager = this.manager;
            Story story = this.story;
            this.label = 1;
            if (TemplateUseManager.access$doSomethingByPaytype(manager, story, this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }
    }
}
