package com.garrilia.story.zennovik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.CropImgMatrix;
import com.garrilia.story.bean.CropMedia;
import com.garrilia.story.bean.CropVideoText;
import com.garrilia.story.zennovik.data.StoryMediaFile;

import renvolix.BitmapUtil;
import kotlin.coroutines.jvm.internal.Boxing;
import renvolix.BuildConfig;
import renvolix.Checks;
import renvolix.CollectionUtils2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import renvolix.StoragePaths;
import renvolix.VideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 裁剪文件工具类，主要是图片和视频
 */
public final class PicCropUtil {

    public static final PicCropUtil INSTANCE = new PicCropUtil();
    public static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private PicCropUtil() {

    }

    public final boolean isDebug() {
        return DEBUG;
    }

    /**
     * 根据文件类型，处理不同类型的裁剪
     *
     * @param targetRatio 目标宽高比
     * @param filePath    裁剪文件路径
     * @param duration    文件时长
     * @param limit       文件裁剪限制条件
     * @return 裁剪后的文件路径
     */

    public final Object cropPic(StoryMediaFile storyMediaFile, float targetRatio, String filePath, long duration, CropMedia limit, Continuation<? super String> done) {
        @DebugMetadata(f = "PicCropUtil.kt", l = 36, m = "cropPic", c = "com.garrilia.story.zennovik.util.PicCropUtil")
        final class CropPicContinuation extends ContinuationImpl {
            Object result;
            int label;

            CropPicContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return PicCropUtil.this.cropPic(null, 0.0F, null, 0L, null, this);
            }
        }
        CropPicContinuation continuation;
        if (done instanceof CropPicContinuation && ((continuation = (CropPicContinuation) done).label & 0x80000000) != 0) {
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CropPicContinuation(done);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (continuation.label != 0) {
            if (continuation.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            int mediaType = storyMediaFile.getMediaType();
            if (mediaType == 1) {
                return cropImageFile(storyMediaFile, targetRatio, filePath, limit);
            } else if (mediaType == 0) {
                continuation.label = 1;
                result = cropVideo(storyMediaFile, targetRatio, filePath, duration, limit, continuation);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                return filePath;
            }
        }
        return (String) result;
    }

    /**
     * 图片裁剪分发
     *
     * @param targetRatio 目标宽高比
     * @param filePath    裁剪文件路径
     * @return 裁剪后的文件路径
     */
    private String cropImageFile(StoryMediaFile storyMediaFile, float targetRatio, String filePath, CropMedia limit) {
        boolean material = ClipUtil.INSTANCE.isMaterialPath(filePath);

        if (limit != null && !material) {
            int imgW = storyMediaFile.getWidth();
            int imgH = storyMediaFile.getHeight();
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return filePath;
            }
            if (INSTANCE.isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + bitmap.getWidth() + StringDecoder.decode("") + bitmap.getHeight());
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), imgW));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), imgH));
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(storyMediaFile.getAngle());
            CropImgMatrix imgMatrix = limit.getImgMatrix();
            if (imgMatrix != null) {
                if (imgMatrix.getWhenCropImgWidth() > 0 && imgMatrix.getWhenCropImgHeight() > 0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    float scaleX = imgMatrix.getWhenCropImgWidth() / (float) bitmap.getWidth();
                    float scaleY = imgMatrix.getWhenCropImgHeight() / (float) bitmap.getHeight();
                    if (storyMediaFile.getAngle() == 90 || storyMediaFile.getAngle() == 270) {
                        scaleX = imgMatrix.getWhenCropImgWidth() / (float) bitmap.getHeight();
                        scaleY = imgMatrix.getWhenCropImgHeight() / (float) bitmap.getWidth();
                    }
                    // 取两个方向中较小的缩放比
                    float scale = scaleX;
                    if (scale >= scaleY) {
                        scale = scaleY;
                    }
                    if (INSTANCE.isDebug()) {
                        Log.d(TAG, StringDecoder.decode("") + imgMatrix.getWhenCropImgWidth() + StringDecoder.decode("") + imgMatrix.getWhenCropImgHeight());
                        Log.d(TAG, StringDecoder.decode("") + scaleX + StringDecoder.decode("") + scaleY + StringDecoder.decode("") + scale + StringDecoder.decode("") + storyMediaFile.getAngle());
                    }
                    matrix.postScale(scale, scale);

                }
            }
            Bitmap rotateImg = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmap.getWidth(), (int) bitmap.getHeight(), matrix, true);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rotateImg, StringDecoder.decode(""));
            imgW = rotateImg.getWidth();
            imgH = rotateImg.getHeight();

            if (INSTANCE.isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + rotateImg.getWidth() + StringDecoder.decode("") + rotateImg.getHeight());
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), imgW));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), imgH));
            }

            String dstPath = saveCroppedBitmap(rotateImg, limit);
            if (dstPath == null) {
                return filePath;
            }
            File file = new File(dstPath);
            if (file.exists()) {
                return dstPath;
            } else {
                return filePath;
            }
        } else {
            return cropImage(storyMediaFile, targetRatio, filePath);
        }
    }

    public static final Object access$cropVideo(PicCropUtil util, StoryMediaFile storyMediaFile, float targetRatio, String path, long duration, CropMedia limit, Continuation continuation) {
        return util.cropVideo(storyMediaFile, targetRatio, path, duration, limit, continuation);
    }

    /**
     * 视频裁剪分发
     *
     * @param targetRatio 目标宽高比
     * @param duration    时长
     * @param path        裁剪文件路径
     * @return 裁剪后的文件路径
     */
    private Object cropVideo(StoryMediaFile storyMediaFile, float targetRatio, String path, long duration, CropMedia limit, Continuation<? super String> done) {
        @DebugMetadata(f = "PicCropUtil.kt", l = {429, 434}, m = "cropVideo", c = "com.garrilia.story.zennovik.util.PicCropUtil")
        final class CropVideoContinuation extends ContinuationImpl {
            Object savedPath;
            Object savedNewPath;
            Object result;
            int label;

            CropVideoContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return PicCropUtil.access$cropVideo(PicCropUtil.this, null, 0.0F, null, 0L, null, this);
            }
        }
        CropVideoContinuation continuation;
        if (done instanceof CropVideoContinuation && ((continuation = (CropVideoContinuation) done).label & 0x80000000) != 0) {
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CropVideoContinuation(done);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        String newPath;
        if (continuation.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            int width = storyMediaFile.getWidth();
            int height = storyMediaFile.getHeight();
            float ratio = (float) width / height;
            float diffRatio = Math.abs(targetRatio - ratio);
            long resultDuration = storyMediaFile.getDuration() * 1000L;
            long diffDuration = Math.abs(resultDuration - duration);
            if (INSTANCE.isDebug()) {
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(targetRatio)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(ratio)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(diffRatio)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxLong(diffDuration)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxLong(resultDuration)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxLong(duration)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxInt(width)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxInt(height)));
            }
            if (diffRatio <= 0.01) {
                if (INSTANCE.isDebug()) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                return path;
            }
            float roiMinX = 0;
            float roiMaxX = 0;
            float roiMinY = 0;
            float roiMaxY = 0;
            int targetWidth = width;
            int targetHeight = height;
            if (targetRatio > ratio) {
                targetHeight = (int) ((float) width / targetRatio);
                roiMinX = 0;
                roiMaxX = width;
                roiMinY = (height - targetHeight) * 0.5f;
                roiMaxY = roiMinY + targetHeight;
            } else {
                targetWidth = (int) ((float) height * targetRatio);
                roiMinX = (width - targetWidth) * 0.5f;
                roiMaxX = roiMinX + targetWidth;
                roiMinY = 0;
                roiMaxY = height;
            }
            // 要裁剪的目标宽高必须是2的倍数，不是则直接减1
            if (targetWidth % 2 != 0) {
                targetWidth -= 1;
            }
            if (targetHeight % 2 != 0) {
                targetHeight -= 1;
            }
            float x0 = roiMinX / (float) width;
            float y0 = 1.0f - roiMinY / (float) height;
            float x1 = roiMaxX / (float) width;
            float y1 = 1.0f - roiMaxY / (float) height;
            float[] textureVertex = {x1, y1, x0, y1, x1, y0, x0, y0};
            if (INSTANCE.isDebug()) {
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(x0)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(y0)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(x1)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(y1)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat(x0)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxInt(targetWidth)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxInt(targetHeight)));
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Boxing.boxFloat((float) targetWidth / targetHeight)));
            }
            newPath = "" + StoragePaths.getImageDir() + File.separator + System.currentTimeMillis() + StringDecoder.decode("");
            if (limit != null) {
                try {
                    List<Integer> cropSize = limit.getCropSize();
                    CropVideoText cropVideoText = limit.getCropVideoText();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cropVideoText);
                    float[] textureVertex1 = CollectionUtils2.toFloatArray((Collection) cropVideoText.getTextureVertex());
                    long startMs = cropVideoText.getStartMs();
                    long endMs = cropVideoText.getEndMs();
                    int outWidth = cropSize.get(0);
                    int outHeight = cropSize.get(1);
                    continuation.savedPath = path;
                    continuation.savedNewPath = newPath;
                    continuation.label = 1;
                    result = transcodeVideo(path, newPath, startMs, endMs, outWidth, outHeight, width, height, textureVertex1, targetRatio, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                    newPath = (String) result;
                } catch (Exception e) {
                    // 失败时按输出文件是否存在决定返回路径
                }
            } else {
                try {
                    long endMs = duration / 1000;
                    continuation.savedPath = path;
                    continuation.savedNewPath = newPath;
                    continuation.label = 2;
                    result = transcodeVideo(path, newPath, 0L, endMs, targetWidth, targetHeight, width, height, textureVertex, targetRatio, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                    newPath = (String) result;
                } catch (Exception e) {
                    // 失败时按输出文件是否存在决定返回路径
                }
            }
        } else {
            if (continuation.label != 1 && continuation.label != 2) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            newPath = (String) continuation.savedNewPath;
            path = (String) continuation.savedPath;
            try {
                kotlin.ResultKt.throwOnFailure(result);
                newPath = (String) result;
            } catch (Exception e) {
                // 失败时按输出文件是否存在决定返回路径
            }
        }
        File file = new File(newPath);
        return !file.exists() ? path : newPath;
    }

    /**
     * 处理视频，根据传入的位置和对应的视频路径
     */

    private Object transcodeVideo(String path, String newPath, long startMs, long endMs, int width, int height, int inWidth, int inHeight, float[] textureVertex, float targetRatio, Continuation<? super String> done) {
        CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(done), 1);
        continuationImpl.initCancellability();
        CancellableContinuation cancellableContinuation = continuationImpl;
        VideoPlayer videoPlayer = new VideoPlayer();
        videoPlayer.setListener(new CropCallback(cancellableContinuation, newPath, targetRatio));
        cancellableContinuation.invokeOnCancellation(new CancelHandler(videoPlayer));
        videoPlayer.prepare(path, newPath, startMs, endMs, width, height, inWidth, inHeight, textureVertex);
        Object o = continuationImpl.getResult();
        if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(done);
        }
        return o;
    }

    /**
     * 根据宽高比裁剪预览图
     */
    public String cropImage(StoryMediaFile storyMediaFile, float targetRatio, String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyMediaFile, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        int width = storyMediaFile.getWidth();
        int height = storyMediaFile.getHeight();
        float fileRatio = (float) width / (float) height;
        float ratioDiff = Math.abs(targetRatio - fileRatio);
        boolean isBanner = ClipUtil.INSTANCE.isMaterialPath(path);
        if (DEBUG) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), (Object) path));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), targetRatio));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), fileRatio));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), ratioDiff));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), width));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), height));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), storyMediaFile.getAngle()));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), isBanner));
        }
        if (ratioDiff <= 0.01 && !isBanner) {
            return path;
        }
        long t = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int reqWidth = 720;
        int reqHeight = (int) (720 / fileRatio);
        options.inSampleSize = BitmapUtil.instance.calculateInSampleSize(options, reqWidth, reqHeight, storyMediaFile.getAngle());
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) storyMediaFile.getAngle());
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, StringDecoder.decode(""));
        width = (int) ((float) bitmap.getWidth());
        height = (int) ((float) bitmap.getHeight());
        if (DEBUG) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), System.currentTimeMillis() - t));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), width));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), height));
        }
        String result = saveScaledBitmap(bitmap, targetRatio, (int) ((float) width), (int) ((float) height), isBanner);
        File file = new File(result);
        return file.exists() ? result : path;
    }

    static String saveScaledBitmap$default(PicCropUtil util, Bitmap bitmap, float targetRatio, int maxWidth, int maxHeight, boolean isBanner, int mask, Object handler) {
        if ((mask & 16) != 0) {
            isBanner = false;
        }
        return util.saveScaledBitmap(bitmap, targetRatio, maxWidth, maxHeight, isBanner);
    }

    /**
     * @param bitmap      原始位图
     * @param targetRatio 目标宽高比
     * @param maxWidth    最大可能宽度
     * @param maxHeight   最大可能高度
     * @param isBanner    banner 损坏时，会绘制提示像
     * @return 切图位置
     */
    String saveScaledBitmap(Bitmap bitmap, float targetRatio, int maxWidth, int maxHeight, boolean isBanner) {
        long t = System.currentTimeMillis();
        int targetWidth = maxWidth;
        int targetHeight = maxHeight;
        float left = 0f;
        float top = 0f;
        if (targetRatio > maxWidth / (float) maxHeight) {
            targetHeight = (int) (targetWidth / targetRatio);
            top = (maxHeight - targetHeight) * 0.5f;
        } else {
            targetWidth = (int) (targetHeight * targetRatio);
            left = (maxWidth - targetWidth) * 0.5f;
        }
        if (targetWidth <= 0 || targetHeight <= 0) {
            return "";
        }

        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (DEBUG) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), System.currentTimeMillis() - t));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), targetWidth));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), targetHeight));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), top));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), top + targetHeight));
        }
        t = System.currentTimeMillis();
        // left                         top             left + targetWidth           top + targetHeight
        Rect src = new Rect(((int) left), (int) top, (int) (left + targetWidth), (int) (top + targetHeight));
        RectF dist = new RectF(0f, 0f, (float) targetWidth, (float) targetHeight);
        canvas.drawBitmap(bitmap, src, dist, new Paint());
        if (DEBUG) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), System.currentTimeMillis() - t));
        }
        String hint = StringDecoder.decode("");
        if (isBanner) {
            ClipUtil.INSTANCE.drawLostResourceHint(canvas, targetWidth, targetHeight);
            hint = StringDecoder.decode("");
        }

        t = System.currentTimeMillis();
        String newPath = "" + StoragePaths.getImageDir() + File.separator + System.currentTimeMillis() + hint;
        try {
            FileOutputStream fOut = new FileOutputStream(newPath);
            result.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), System.currentTimeMillis() - t));
        }
        return newPath;
    }

    /**
     * 按裁剪矩阵把位图绘制到裁剪尺寸的画布上并保存
     */
    private String saveCroppedBitmap(Bitmap bitmap, CropMedia limit) {
        CropImgMatrix imgMatrix = limit.getImgMatrix();
        if (imgMatrix == null) {
            return null;
        }
        List<Integer> cropSize = limit.getCropSize();

        Matrix matrix = new Matrix();
        matrix.postScale(imgMatrix.getScaleX(), imgMatrix.getScaleY());
        matrix.postTranslate(imgMatrix.getTransX(), imgMatrix.getTransY());

        int maxWidth = cropSize.get(0);
        int maxHeight = cropSize.get(1);
        int targetWidth = maxWidth;
        int targetHeight = maxHeight;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return "";
        }

        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (INSTANCE.isDebug()) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), maxWidth));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), maxHeight));
        }
        if (INSTANCE.isDebug()) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        canvas.drawBitmap(bitmap, matrix, null);
        long t = System.currentTimeMillis();
        String newPath = "" + StoragePaths.getImageDir() + File.separator + System.currentTimeMillis() + StringDecoder.decode("");
        try {
            FileOutputStream fOut = new FileOutputStream(newPath);
            result.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), System.currentTimeMillis() - t));
        }
        return newPath;
    }
}
