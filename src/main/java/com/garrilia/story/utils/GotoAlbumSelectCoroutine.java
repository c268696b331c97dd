package com.garrilia.story.utils;

import android.content.Context;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.StoryEditor;

import renvolix.EntryPoint;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.garrilia.story.android.StringDecoder;

@DebugMetadata(f = "MakeStoryUtil.kt", l = 131, m = "invokeSuspend", c = "com.garrilia.story.utils.MakeStoryUtil$gotoAlbumSelect$1")
final class GotoAlbumSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ StoryEditor editor;
    final /* synthetic */ StoryTemplate template;
    final /* synthetic */ Story story;
    final /* synthetic */ Context context;
    final /* synthetic */ EntryPoint adType;
    final /* synthetic */ AncestralBean ancestralBean;
    int label;

    GotoAlbumSelectCoroutine(StoryEditor editor, StoryTemplate storyTemplate, Story story, Context context, EntryPoint adType, AncestralBean ancestralBean, Continuation<? super GotoAlbumSelectCoroutine> completion) {
        super(2, (Continuation) completion);
        this.editor = editor;
        this.template = storyTemplate;
        this.story = story;
        this.context = context;
        this.adType = adType;
        this.ancestralBean = ancestralBean;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((GotoAlbumSelectCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new GotoAlbumSelectCoroutine(this.editor, this.template, this.story, this.context, this.adType, this.ancestralBean, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runSuspend((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineContext dispatcher = (CoroutineContext) Dispatchers.getIO();
                Function2 block = (Function2) new AlbumEditCoroutine(this.editor, this.template, this.story, null);
                this.label = 1;
                if (BuildersKt.withContext(dispatcher, block, (Continuation) this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        BuildersKt.launch(MakeStoryUtil.INSTANCE.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new AlbumSelectLaunchCoroutine(this.context, this.story, this.adType, this.ancestralBean, null));
        return Unit.INSTANCE;
    }
}
