package com.garrilia.story.utils;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import renvolix.StoryEditor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

@DebugMetadata(f = "MakeStoryUtil.kt", l = 618, m = "invokeSuspend", c = "")
final class DelayedMakeStoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    final StoryEditor editor;

    final Context context;

    final List<AlbumEditBean> albumBeanList;

    final boolean copyMode;

    final CoroutineScope parentScope;

    DelayedMakeStoryTask(StoryEditor storyEditorBase, Context context, List<AlbumEditBean> list, boolean z, CoroutineScope scope, Continuation<? super DelayedMakeStoryTask> continuation) {
        super(2, (Continuation) continuation);
        this.editor = storyEditorBase;
        this.context = context;
        this.albumBeanList = list;
        this.copyMode = z;
        this.parentScope = scope;
    }

    public final Object invokeWith(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DelayedMakeStoryTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DelayedMakeStoryTask(this.editor, this.context, this.albumBeanList, this.copyMode, this.parentScope, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeWith((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            Function2 function2 = (Function2) new DelayedMakeStoryTaskBody(this.editor, this.context, this.albumBeanList, this.copyMode, this.parentScope, null);
            Continuation continuation = (Continuation) this;
            this.label = 1;
            // runs the body with a limit of 65 seconds
            if (TimeoutKt.withTimeout(65000L, function2, continuation) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
