/*
 * Records an unlock earned by a reward. applyStoryUse launches it on the IO dispatcher for every
 * option except single function. It saves a story record, building a Story from the saved data
 * when no story is given, and clears the paid flags on the story and data passed in. It then
 * writes the data back through myStoryDao and marks the manager's reward as granted. Finally it
 * switches to the main dispatcher to run StoryUseNotifier; the label 1 entry is only the resume
 * after that switch.
 */
package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.database.StoryDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class StoryUseUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Story story;
    final MyStoryData data;
    final TemplateUseManager manager;
    final ExportOption type;

    StoryUseUpdater(Story story, MyStoryData data, TemplateUseManager manager, ExportOption type, Continuation<? super StoryUseUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.story = story;
        this.data = data;
        this.manager = manager;
        this.type = type;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StoryUseUpdater(this.story, this.data, this.manager, this.type, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((StoryUseUpdater) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Label 1 means StoryUseNotifier has finished on the main dispatcher, so only its failure
        // needs checking.
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            ResultKt.throwOnFailure(obj);
            // With neither a story nor data there is nothing to save or notify, and the reward is
            // not marked as granted either.
            if (this.story == null && this.data == null) {
                return Unit.INSTANCE;
            }
            // When only data is given, a Story is built from its template id, paid flag, ratio and
            // pay type. The fallbacks 0, 0, 1.0 and 0 are never used, because data is non-null
            // whenever the story is null here.
            Story target = this.story;
            if (target == null) {
                MyStoryData data1 = this.data;
                long templateId = data1 == null ? 0L : data1.getTemplateId();
                MyStoryData data2 = this.data;
                int isPayed = data2 == null ? 0 : data2.getStoryIsPayed();
                MyStoryData data3 = this.data;
                int payType = data3 == null ? 0 : data3.getStoryPayType();
                MyStoryData data4 = this.data;
                float ratio = data4 == null ? 1.0F : data4.getRatio();
                target = new Story();
                target.setId(templateId);
                target.setPayed(isPayed);
                target.setRatio(ratio);
                target.setPayType(payType);
            }


            // The record is saved before the flags below are cleared; when a story was passed in,
            // target and that story are the same object.
            StoryUtils2.INSTANCE.saveStoryRecord(TemplateUseManager.access$getActivity(this.manager), target);
            Story original = this.story;
            if (original != null) {
                original.setPayed(0);
            }
            // The data's paid flag and pay type are cleared and then persisted; the database
            // update runs on the IO dispatcher this coroutine was launched on.
            MyStoryData myData = this.data;
            if (myData != null) {
                myData.setStoryIsPayed(0);
            }
            MyStoryData myData2 = this.data;
            if (myData2 != null) {
                myData2.setStoryPayType(0);
                StoryDatabase.companion.getInstance(TemplateUseManager.access$getActivity(this.manager)).myStoryDao().update(myData2);
            }
            // From now on, ExportVideoTask grants exports and the single-function task calls
            // onNeedPay without another reward prompt, until resetRewardGranted is called.
            TemplateUseManager.access$setRewardGranted(this.manager, true);
            StoryUseNotifier notifier = new StoryUseNotifier(this.manager, target, this.type, null);
            this.label = 1;
            // The notifier invokes host UI callbacks, so it runs on the main dispatcher; a
            // suspension returns the marker, and this resumes in the label 1 branch.
            if (BuildersKt.withContext(Dispatchers.getMain(), notifier, this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }
    }
}
