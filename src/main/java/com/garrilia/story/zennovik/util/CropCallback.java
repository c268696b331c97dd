package com.garrilia.story.zennovik.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import renvolix.Checks;
import renvolix.PlaybackListener;

import java.io.File;

import kotlinx.coroutines.CancellableContinuation;

public final class CropCallback implements PlaybackListener {
    final CancellableContinuation<String> continuation;
    final String path;
    final float targetRatio;

    @Override
    public void onProgress(int position) {
    }


    CropCallback(CancellableContinuation<? super String> continuation, String path, float targetRatio) {
        this.continuation = (CancellableContinuation<String>) continuation;
        this.path = path;
        this.targetRatio = targetRatio;
    }

    @Override
    public void onPrepared() {
        if (PicCropUtil.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), "");
        }
    }

    @Override
    public void onError(String message) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            if (PicCropUtil.INSTANCE.isDebug()) {
                Log.d(StringDecoder.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(this.continuation.isActive())));
            }
            if (PicCropUtil.INSTANCE.isDebug()) {
                Log.d(StringDecoder.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(this.continuation.isCompleted())));
            }
            if (this.continuation.isCancelled()) {
                if (PicCropUtil.INSTANCE.isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }
                ReplaceClipUtil.INSTANCE.resumeWithPath(this.continuation, "");
                return;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                try {
                    mediaMetadataRetriever.setDataSource(this.path);
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    if (PicCropUtil.INSTANCE.isDebug()) {
                        Log.d(StringDecoder.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), (Object) extractMetadata));
                    }
                    if (PicCropUtil.INSTANCE.isDebug()) {
                        Log.d(StringDecoder.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(this.continuation.isCompleted())));
                    }

                    if ((extractMetadata == null || extractMetadata.length() == 0 ? 1 : 0) == 0 && Integer.parseInt(extractMetadata) > 0) {
                        if (PicCropUtil.INSTANCE.isDebug()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        ReplaceClipUtil.INSTANCE.resumeWithPath(this.continuation, this.path);
                        return;
                    }
                    if (PicCropUtil.INSTANCE.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    EventLogger.logRichEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, message, null, null, null);
                    // 输出视频无效时，取首帧按目标宽高比裁剪成图片
                    Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L, 2);
                    Boolean resumed;
                    if (frameAtTime == null) {
                        resumed = null;
                    } else {
                        String framePath = PicCropUtil.saveScaledBitmap$default(PicCropUtil.INSTANCE, frameAtTime, this.targetRatio, frameAtTime.getWidth(), frameAtTime.getHeight(), false, 16, null);
                        if (new File(framePath).exists()) {
                            ReplaceClipUtil.INSTANCE.resumeWithPath(this.continuation, framePath);
                        } else {
                            ReplaceClipUtil.INSTANCE.resumeWithPath(this.continuation, "");
                        }
                        resumed = true;
                    }
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(resumed, Boolean.valueOf(true))) {
                        ReplaceClipUtil.INSTANCE.resumeWithPath(this.continuation, "");
                    }
                } catch (Exception e2) {
                    if (PicCropUtil.INSTANCE.isDebug()) {
                        e2.printStackTrace();
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    ReplaceClipUtil.INSTANCE.resumeWithPath(this.continuation, "");
                }
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 将受检异常原样抛出，无需声明
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
