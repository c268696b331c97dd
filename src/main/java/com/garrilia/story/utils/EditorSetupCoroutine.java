package com.garrilia.story.utils;

import android.content.Context;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.StoryTemplate;
import renvolix.CommonUtils3;
import renvolix.StoryEditor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.garrilia.story.android.StringDecoder;

@DebugMetadata(f = "MakeStoryUtil.kt", l = {}, m = "invokeSuspend", c = "")
public final class EditorSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ Context context;
    final /* synthetic */ StoryEditor editor;
    final /* synthetic */ StoryTemplate template;
    final /* synthetic */ MyStoryData storyData;
    int label;

    public EditorSetupCoroutine(Context context, StoryEditor editor, StoryTemplate storyTemplate, MyStoryData myStoryData, Continuation<? super EditorSetupCoroutine> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.editor = editor;
        this.template = storyTemplate;
        this.storyData = myStoryData;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((EditorSetupCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new EditorSetupCoroutine(this.context, this.editor, this.template, this.storyData, (Continuation) completion);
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
        CommonUtils3.getDefaultInstance().initAssets(this.context);
        this.editor.refresh();
        this.editor.bindStory(this.template, null);
        this.editor.release();
        this.editor.buildClips(true);
        this.editor.draftData = this.storyData;
        return Unit.INSTANCE;
    }
}
