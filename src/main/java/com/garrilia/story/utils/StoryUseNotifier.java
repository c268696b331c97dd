/*
 * Runs the notification step after StoryUseUpdater has saved an unlock; StoryUseUpdater runs it on
 * the main dispatcher. It first reports the story and option to the host's onStoryStateChanged
 * callback. It then posts a MessageEvent on the default EventBus, carrying the story id and the
 * code 3. There is one pass on label 0, and other labels throw.
 */
package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;

import org.greenrobot.eventbus.EventBus;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import renvolix.MessageEvent;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class StoryUseNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final TemplateUseManager manager;
    /**
     * Non-null story; StoryUseUpdater always passes its target, which it builds from saved data
     * when it has no story of its own.
     */
    final Story story;
    final ExportOption type;

    StoryUseNotifier(TemplateUseManager manager, Story story, ExportOption type, Continuation<? super StoryUseNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.story = story;
        this.type = type;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StoryUseNotifier(this.manager, this.story, this.type, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((StoryUseNotifier) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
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
            Function2<Story, ExportOption, Unit> onStoryStateChanged = this.manager.getOnStoryStateChanged();
            if (onStoryStateChanged != null) {
                // The host callback runs before the bus event, so subscribers see the event after
                // the host has reacted.
                onStoryStateChanged.invoke(this.story, this.type);
            }
            // The story id is read here, so a null story would throw before the event is posted.
            EventBus.getDefault().post(new MessageEvent(Long.valueOf(this.story.getId()), 3));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
