package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import renvolix.PicCropUtil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 裁切图片的协程任务
 */
@DebugMetadata(f = "CartoonFilter.kt", l = 504, m = "invokeSuspend", c = "com.garrilia.story.utils.CartoonFilter$handlePicCrop$cropResult$1")
final class CropResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final StoryMediaFile file;
    final float ratio;
    final String filePath;
    final float duration;

    CropResultTask(StoryMediaFile storyMediaFile, float ratio, String path, float duration, Continuation<? super CropResultTask> continuation) {
        super(2, (Continuation) continuation);
        this.file = storyMediaFile;
        this.ratio = ratio;
        this.filePath = path;
        this.duration = duration;
    }

    public final Object runSuspend(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((CropResultTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new CropResultTask(this.file, this.ratio, this.filePath, this.duration, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runSuspend((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PicCropUtil picCropUtil = PicCropUtil.INSTANCE;
            long durationUs = (long) (this.duration * 1000000);
            this.label = 1;
            obj = picCropUtil.cropImageSuspend(this.file, this.ratio, this.filePath, durationUs, null, (Continuation) this);
            if (obj == suspended) {
                return suspended;
            }
        }
        return obj;
    }
}
