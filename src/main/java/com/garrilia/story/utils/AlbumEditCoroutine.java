package com.garrilia.story.utils;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import renvolix.StoryEditor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.garrilia.story.android.StringDecoder;

@DebugMetadata(f = "MakeStoryUtil.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.utils.MakeStoryUtil$gotoAlbumSelect$1$1")
final class AlbumEditCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ StoryEditor editor;
    final /* synthetic */ StoryTemplate template;
    final /* synthetic */ Story story;
    int label;

    AlbumEditCoroutine(StoryEditor editor, StoryTemplate storyTemplate, Story story, Continuation<? super AlbumEditCoroutine> completion) {
        super(2, (Continuation) completion);
        this.editor = editor;
        this.template = storyTemplate;
        this.story = story;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AlbumEditCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new AlbumEditCoroutine(this.editor, this.template, this.story, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runSuspend((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        this.editor.refresh();
        this.editor.bindStory(this.template, this.story);
        this.editor.release();
        this.story.getPayType();
        MakeStoryUtil.access$setCachedAlbumBeans$p(this.editor.buildClips(false));
        return Unit.INSTANCE;
    }
}
