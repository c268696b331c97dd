package com.garrilia.story.zennovik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.PathUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 资源拷贝方法
 */
    
@DebugMetadata(f = "StoryUtil.kt", l = {}, m = "invokeSuspend", c = "")
final  class CopyAssetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    final Context capturedContext;
    final String capturedPath;
    CopyAssetsCoroutine(Context capturedContext, String capturedPath, Continuation<? super CopyAssetsCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.capturedContext = capturedContext;
        this.capturedPath = capturedPath;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure($result);
        try {
            if(ClipUtil.INSTANCE.isDebug()){
                Log.d(StringDecoder.decode(""),  StringDecoder.decode(""));
            }
            String storyFilesPath =PathUtils.getStoryFilesPath();
            if (storyFilesPath == null) {
                return Unit.INSTANCE;
            }
            File folder = new File(storyFilesPath);
            if (folder.exists() && folder.list() != null && folder.list().length == 6) {
                if(ClipUtil.INSTANCE.isDebug()){
                    Log.d(StringDecoder.decode(""),  StringDecoder.decode(""));
                }
                return Unit.INSTANCE;
            }
            String[] fileList = this.capturedContext.getAssets().list(this.capturedPath);
            if (fileList == null || fileList.length == 0) {
                return Unit.INSTANCE;
            }

            if (!folder.exists()) {
                folder.mkdirs();
            }

            for (String str : fileList) {
                InputStream open = this.capturedContext.getAssets().open((this.capturedPath  + File.separator)  + str);
                Bitmap decodeStream = BitmapFactory.decodeStream(open);
                FileOutputStream fileOutputStream = new FileOutputStream((folder.getAbsolutePath() + File.separator) + str);
                decodeStream.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
                open.close();
                fileOutputStream.close();
            }
            if(ClipUtil.INSTANCE.isDebug()){
                Log.d(StringDecoder.decode(""),  StringDecoder.decode(""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new CopyAssetsCoroutine(this.capturedContext, this.capturedPath, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return runSuspend((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((CopyAssetsCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
