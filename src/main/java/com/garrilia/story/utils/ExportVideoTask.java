/*
 * Decides what happens when the user asks to export a video for the story and saved work held in
 * the pair. If any free, limited-free, reward, subscription, purchase, trial or rewarded-template
 * check passes, the export is granted at once and the quality dialog opens. Otherwise the pay type
 * picks the route: the reward-video dialog, the onTemplateUse callback, or a database lookup for
 * pay type 4. The lookup suspends on the IO dispatcher, and story and data are kept in fields so
 * that the second entry (label 1) can resume and show either the unlock dialog or the export
 * dialog.
 */
package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MarkStoryData;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.database.MarkStoryDao;
import com.garrilia.story.database.StoryDatabase;

import renvolix.SubHelper;
import renvolix.ActivityResultHelper;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class ExportVideoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Story and data held across the database suspension so the label 1 branch can read them back.
     */
    Object savedStory;
    Object savedData;
    /**
     * 0 on first entry and 1 after suspending on the lookup; any other value throws.
     */
    int label;
    final Pair<Story, MyStoryData> pair;
    /**
     * Time compared with the story's limited-free end time; toExportVideo$default passes 0 when no
     * time is given, and then any positive end time passes the check.
     */
    final long currentTime;
    final TemplateUseManager manager;
    /**
     * Quality level handed on to showExportDialog when the export is granted.
     */
    final int level;

    ExportVideoTask(Pair<Story, MyStoryData> pair, long currentTime, TemplateUseManager manager, int level, Continuation<? super ExportVideoTask> continuation) {
        super(2, (Continuation) continuation);
        this.pair = pair;
        this.currentTime = currentTime;
        this.manager = manager;
        this.level = level;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ExportVideoTask(this.pair, this.currentTime, this.manager, this.level, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ExportVideoTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        MyStoryData data;
        Story story;
        // Resume branch: label 1 means the DAO lookup has finished, the locals are restored from
        // the fields, and obj holds the lookup result.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            data = (MyStoryData) this.savedData;
            story = (Story) this.savedStory;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            story = this.pair.getFirst();
            data = this.pair.getSecond();
            // The id comes from the story first and falls back to the data's template id; for
            // example, a null story and data with template id 42 give 42, and both null give null.
            Long id;
            if (story == null) {
                id = null;
            } else {
                id = Long.valueOf(story.getId());
            }
            if (id == null) {
                if (data == null) {
                    id = null;
                } else {
                    id = Long.valueOf(data.getTemplateId());
                }
            }
            // The story is free when its paid flag is 0, and the data when its stored paid flag is
            // 0. Limited-free needs pay type 5 and an end time later than currentTime.
            boolean storyFree = story != null && story.isPayed() == 0;
            boolean dataFree = data != null && data.getStoryIsPayed() == 0;
            boolean limitFree = story != null && story.getPayType() == 5 && story.getLimitFreeTime() > this.currentTime;
            // A single passing check is enough to skip all pay-type handling and open the quality
            // dialog directly.
            if (storyFree || dataFree || limitFree || TemplateUseManager.access$isRewardGranted(this.manager)
                    || SubHelper.INSTANCE.isVip() || ActivityResultHelper.INSTANCE.hasPurchased()
                    || ActivityResultHelper.INSTANCE.isFreeTrial() || renvolix.RewardTemplateHelper.isRewarded(story)) {
                this.manager.showExportDialog(story, this.level);
                return Unit.INSTANCE;
            }
            // The pay type follows the same order, story first and data second; when both are null
            // the task ends without showing anything.
            Integer payType;
            if (story == null) {
                payType = null;
            } else {
                payType = Integer.valueOf(story.getPayType());
            }
            if (payType == null) {
                if (data == null) {
                    payType = null;
                } else {
                    payType = Integer.valueOf(data.getStoryPayType());
                }
                if (payType == null) {
                    return Unit.INSTANCE;
                }
            }
            int intValue = payType;
            // Without an id there is nothing to report or look up, so the task ends silently.
            if (id == null) {
                return Unit.INSTANCE;
            }
            id.longValue();
            // Pay type -2021 opens the reward-video dialog with the default ad key, through the
            // mask bit 8 default.
            if (intValue == -2021) {
                TemplateUseManager.showRewardVideoDialog$default(this.manager, story, data, ExportOption.EXPORT_VIDEO, null, 8, null);
                return Unit.INSTANCE;
            }
            // Pay type 1 hands off to the host's onTemplateUse callback with the video export
            // option; with no callback set, nothing happens.
            if (intValue == 1) {
                Function3<String, Long, ExportOption, Unit> onTemplateUse = this.manager.getOnTemplateUse();
                if (onTemplateUse != null) {
                    onTemplateUse.invoke(StringDecoder.decode(""), id, ExportOption.EXPORT_VIDEO);
                }
                return Unit.INSTANCE;
            }
            // Only pay type 4 goes on to the database check; every other value ends here.
            if (intValue != 4) {
                return Unit.INSTANCE;
            }
            MarkStoryDao dao = StoryDatabase.companion.getInstance(TemplateUseManager.access$getActivity(this.manager)).markStoryDao();
            ExportVideoQuery query = new ExportVideoQuery(dao, id, null);
            // The fields must be written before label and withContext, because on suspension this
            // same object is resumed with label 1 and reads them back.
            this.savedStory = story;
            this.savedData = data;
            this.label = 1;
            obj = BuildersKt.withContext(Dispatchers.getIO(), query, this);
            // When withContext suspends, the marker goes up to the caller and invokeSuspend runs
            // again later; otherwise obj already holds the record and control falls through.
            if (obj == suspended) {
                return suspended;
            }
        }
        // The fresh and resumed paths meet here. No record opens the unlock dialog; a record
        // clears the story's paid flag and pay type and opens the quality dialog.
        if ((MarkStoryData) obj == null) {
            TemplateUseManager.access$showUnlockDialog(this.manager, story, data, ExportOption.EXPORT_VIDEO);
        } else {
            if (story != null) {
                story.setPayed(0);
            }
            if (story != null) {
                story.setPayType(0);
            }
            this.manager.showExportDialog(story, this.level);
        }
        return Unit.INSTANCE;
    }
}
