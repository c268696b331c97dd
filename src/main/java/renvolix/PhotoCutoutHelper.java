package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PhotoCutoutHelper {
    public static final PhotoCutoutHelper INSTANCE = new PhotoCutoutHelper();

    public static final String TAG = StringDecoder.decode("");
    private static boolean debugEnabled;

    private PhotoCutoutHelper() {
    }

    // Uploads the bitmap and suspends until the request callback resumes with a CutoutResult.
    private final Object fetchCutout(BitmapUploader uploader, Bitmap bitmap, Continuation<? super CutoutResult> continuation) {
        kotlinx.coroutines.CancellableContinuationImpl continuationImpl = new kotlinx.coroutines.CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        continuationImpl.initCancellability();
        kotlinx.coroutines.CancellableContinuation cancellable = (kotlinx.coroutines.CancellableContinuation) continuationImpl;
        uploader.saveBitmap(bitmap, 2, new CutoutRequestCallback(cancellable));
        Object result = continuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public final void clearCutoutCache() {
        String cutoutDir = getCutoutDir();
        if (cutoutDir != null) {
            ZennovikFileUtilKt.deleteDir(cutoutDir);
        }
    }

    public final boolean isDebug() {
        return debugEnabled;
    }

    public final String cropToRatio(String path, float ratio) {
        Bitmap inputBitmap = BitmapFactory.decodeFile(path);
        if (inputBitmap == null) {
            return path;
        }
        float originRatio = (inputBitmap.getWidth() * 1.0f) / inputBitmap.getHeight();
        if (Math.abs(ratio - originRatio) <= 0.01d) {
            Log.e(TAG, StringDecoder.decode(""));
            return path;
        }
        Paint paint = new Paint();
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(ratio);
            sb.append(StringDecoder.decode(""));
            sb.append(originRatio);
            sb.append(']');
            Log.e(TAG, sb.toString());
        }
        Bitmap finalBitmap;
        if (originRatio > ratio) {
            float canvasHeight = inputBitmap.getWidth() / ratio;
            if (debugEnabled) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(canvasHeight);
                sb.append(']');
                Log.e(TAG, sb.toString());
            }
            finalBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), (int) canvasHeight, Bitmap.Config.ARGB_8888);
            new Canvas(finalBitmap).drawBitmap(inputBitmap, 0.0f, (canvasHeight - ((float) inputBitmap.getHeight())) / 2, paint);
        } else {
            float canvasWidth = inputBitmap.getHeight() * ratio;
            if (debugEnabled) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(""));
                sb2.append(canvasWidth);
                sb2.append(']');
                Log.e(TAG, sb2.toString());
            }
            finalBitmap = Bitmap.createBitmap((int) canvasWidth, inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(finalBitmap).drawBitmap(inputBitmap, (canvasWidth - ((float) inputBitmap.getWidth())) / 2, 0.0f, paint);
        }
        String savedPath = BitmapUploader.Companion.saveToFile(finalBitmap);
        if (savedPath == null || savedPath.length() == 0) {
            return path;
        }
        return savedPath;
    }

    public final Object handleCutoutMaterial(int type, String path, Continuation<? super String> continuation) {
        String originalPath = path;

        // Holds the locals across the suspension in fetchCutout; label 1 means resumed after the upload.
        @DebugMetadata(f = "CutoutHelper.kt", l = 121, m = "handleCutoutMaterial", c = "com.garrilia.story.cutout.CutoutHelper")
        final class HandleCutoutContinuation extends ContinuationImpl {
            Object helper;
            Object path;
            Object result;
            Object source;
            Object outcome;
            int label;

            HandleCutoutContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                this.outcome = outcome;
                label |= 0x80000000;
                return PhotoCutoutHelper.this.handleCutoutMaterial(0, null, (Continuation) this);
            }
        }

        HandleCutoutContinuation state;
        if ((Object) continuation instanceof HandleCutoutContinuation
                && ((state = (HandleCutoutContinuation) (Object) continuation).label & 0x80000000) != 0) {
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HandleCutoutContinuation(continuation);
        }
        Object outcome = state.outcome;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        String savedPath = null;
        String result;
        Bitmap bitmap;
        PhotoCutoutHelper helper;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            bitmap = (Bitmap) state.source;
            result = (String) state.result;
            originalPath = (String) state.path;
            helper = (PhotoCutoutHelper) state.helper;
            ResultKt.throwOnFailure(outcome);
        } else {
            ResultKt.throwOnFailure(outcome);
            BitmapUploader bitmapUploader = new BitmapUploader();
            if (type != 2) {
                return path;
            }
            if (isDebug()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(path);
                sb.append(']');
                Log.d(TAG, sb.toString());
            }
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int originWidth = options.outWidth;
                int originHeight = options.outHeight;
                int bytesPerPixel = 2;
                int originSize = originWidth * originHeight * bytesPerPixel;
                float originByte = ((float) originSize) / ((float) 8);
                float originKb = originByte / ((float) 1024);
                float originMb = originKb / ((float) 1024);
                if (isDebug()) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(""));
                    sb2.append(originMb);
                    sb2.append("");
                    Log.d(TAG, sb2.toString());
                }
                // Images estimated above 2 MB are decoded downsampled.
                if (originMb > 2.0f) {
                    float simpleSizeFactor = originMb * ((float) 2);
                    if (isDebug()) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(StringDecoder.decode(""));
                        sb3.append(simpleSizeFactor);
                        sb3.append(StringDecoder.decode(""));
                        sb3.append((int) simpleSizeFactor);
                        Log.d(TAG, sb3.toString());
                    }
                    BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                    sampleOptions.inSampleSize = (int) simpleSizeFactor;
                    bitmap = BitmapFactory.decodeFile(path, sampleOptions);
                } else {
                    if (isDebug()) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    bitmap = BitmapFactory.decodeFile(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            if (bitmap == null) {
                return path;
            }
            state.helper = this;
            state.path = path;
            state.result = path;
            state.source = bitmap;
            state.label = 1;
            outcome = fetchCutout(bitmapUploader, bitmap, state);
            if (outcome == coroutineSuspended) {
                return coroutineSuspended;
            }
            helper = this;
            result = originalPath;
        }
        CutoutResult cutoutResult = (CutoutResult) outcome;
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        if (cutoutResult.getMaterial() != null) {
            Bitmap bitmap2 = BitmapUtil.instance.decodeBase64Bitmap(cutoutResult.getMaterial().maskUrl);
            if (bitmap2 != null) {
                int pixelCount = bitmap2.getWidth() * bitmap2.getHeight();
                int[] pixels = new int[pixelCount];
                bitmap2.getPixels(pixels, 0, bitmap2.getWidth(), 0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                // The mask's blue channel becomes the alpha; faint values are cleared.
                for (int index = 0; index < pixelCount; index++) {
                    int alpha = Color.blue(pixels[index]);
                    if (alpha <= 32) {
                        alpha = 0;
                    }
                    pixels[index] = Color.argb(alpha, 0, 0, 0);
                }
                Bitmap thumbMask = Bitmap.createBitmap(pixels, bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Bitmap targetbBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(targetbBitmap);
                Paint paint = new Paint();
                canvas.drawBitmap(bitmap, null, new RectF(0.0f, 0.0f, (float) bitmap2.getWidth(), (float) bitmap2.getHeight()), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(thumbMask, null, new RectF(0.0f, 0.0f, (float) bitmap2.getWidth(), (float) bitmap2.getHeight()), paint);
                paint.setXfermode(null);
                BitmapUtil instance = BitmapUtil.instance;
                Bitmap bitmap3 = instance.trimBitmap(targetbBitmap);
                savedPath = BitmapUploader.Companion.saveToFile(bitmap3);
                thumbMask.recycle();
                targetbBitmap.recycle();
            }
            if (helper.isDebug()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(bitmap2);
                sb.append(StringDecoder.decode(""));
                sb.append(savedPath);
                sb.append(']');
                Log.e(TAG, sb.toString());
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            if (savedPath != null && savedPath.length() > 0) {
                result = savedPath;
            }
        }
        bitmap.recycle();
        if (Intrinsics.areEqual((Object) result, (Object) originalPath)) {
            ClipUtil.INSTANCE.probeMediaFile(originalPath);
        }
        return result;
    }

    public static String createUniqueFilePath(String suffix) {
        String date = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
        int index = 0;
        File file = new File("" + INSTANCE.getCutoutDir() + File.separator + StringDecoder.decode("") + date + "_0" + suffix);
        while (file.exists()) {
            index++;
            file = new File("" + INSTANCE.getCutoutDir() + File.separator + StringDecoder.decode("") + date + "_" + index + suffix);
        }
        if (BuildConfig.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + date + "_" + index + suffix);
        }
        String absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    private final String getCutoutDir() {
        StorageType fileUtils = StorageType.instance;
        Context context = AppContext2.getContext();
        return fileUtils.getExternalDir(context, StringDecoder.decode(""));
    }
}
