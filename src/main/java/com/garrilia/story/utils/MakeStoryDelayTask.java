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

@DebugMetadata(f = "MakeStoryUtil.kt", l = 162, m = "invokeSuspend", c = "")
final class MakeStoryDelayTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final StoryEditor editor;
    final Context context;
    final List<AlbumEditBean> albumEdits;
    final boolean flag;
    int label;

    MakeStoryDelayTask(StoryEditor storyEditorBase, Context context, List<AlbumEditBean> list, boolean z, Continuation<? super MakeStoryDelayTask> continuation) {
        super(2, (Continuation) continuation);
        editor = storyEditorBase;
        this.context = context;
        albumEdits = list;
        flag = z;
    }

    public final Object runOnScope(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MakeStoryDelayTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MakeStoryDelayTask(editor, context, albumEdits, flag, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runOnScope((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object block;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Runs the story task, giving up after 65 seconds
                block = new MakeStoryTask(editor, context, albumEdits, flag, null);
                Continuation continuation = (Continuation) this;
                label = 1;
                if (TimeoutKt.withTimeoutOrNull(65000L, (Function2) block, continuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
