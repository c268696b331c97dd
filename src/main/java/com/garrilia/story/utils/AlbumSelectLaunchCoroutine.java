package com.garrilia.story.utils;

import android.content.Context;

import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.bean.Story;
import com.garrilia.story.zennovik.util.AncestralBean;

import renvolix.EntryPoint;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.garrilia.story.android.StringDecoder;

@DebugMetadata(f = "MakeStoryUtil.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.utils.MakeStoryUtil$gotoAlbumSelect$1$2")
final class AlbumSelectLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ Context context;
    final /* synthetic */ Story story;
    final /* synthetic */ EntryPoint adType;
    final /* synthetic */ AncestralBean ancestralBean;
    int label;

    AlbumSelectLaunchCoroutine(Context context, Story story, EntryPoint adType, AncestralBean ancestralBean, Continuation<? super AlbumSelectLaunchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.story = story;
        this.adType = adType;
        this.ancestralBean = ancestralBean;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AlbumSelectLaunchCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new AlbumSelectLaunchCoroutine(this.context, this.story, this.adType, this.ancestralBean, (Continuation) completion);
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
        AlbumSelectActivity.start(this.context, MakeStoryUtil.access$getCachedAlbumBeans$p(), this.story, this.adType, this.ancestralBean, Boxing.boxFloat(-1.0f));
        return Unit.INSTANCE;
    }
}
