package com.garrilia.story.zennovik.widget;

import android.graphics.Bitmap;
import android.util.Log;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.CropMedia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import renvolix.Pair2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import renvolix.TextureBinding;

import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class StoryCropImageView$SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final TextureBinding.Ref<String> pathRef;
    final StoryCropImageView view;

    StoryCropImageView$SaveImageCoroutine(TextureBinding.Ref<String> pathRef, StoryCropImageView view, Continuation<? super StoryCropImageView$SaveImageCoroutine> completion) {
        super(2, (Continuation) completion);
        this.pathRef = pathRef;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new StoryCropImageView$SaveImageCoroutine(pathRef, view, (Continuation) completion));
    }

    public final Object invokeOn(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Pair2<String, CropMedia>> completion) {
        return ((StoryCropImageView$SaveImageCoroutine) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return this.invokeOn((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                long startTime = System.currentTimeMillis();
                String retPath = pathRef.value;
                CropMedia retMedia = null;
                OutputStream stream = null;
                try {
                    stream = new FileOutputStream(pathRef.value);
                    Pair2<Bitmap, CropMedia> retVal = ((ZoomImageView) view.findCachedView(R.id.mZoomImageView)).getCropResult();
                    Bitmap bitmap = retVal.getFirst();
                    CropMedia media = retVal.getSecond();
                    retMedia = media;
                    if (StoryCropImageView.debugEnabled) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + ((float) bitmap.getWidth() / (float) bitmap.getHeight()));
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bitmap);
                    }
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    retPath = StoryCropImageView.getImagePath(view);
                    Intrinsics.checkNotNull(retPath);
                }

                if (StoryCropImageView.debugEnabled) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + (System.currentTimeMillis() - startTime));
                }

                return new Pair2<>(retPath, retMedia);
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

}
