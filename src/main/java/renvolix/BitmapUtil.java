package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class BitmapUtil {
    private static final String TAG = BitmapUtil.debug ? StringDecoder.decode("") : "";
    private static final boolean debug = false;

    public static final BitmapUtil instance = new BitmapUtil();

    private BitmapUtil() {
    }

    private boolean saveBitmapToFile(Bitmap bitmap, String file, int quality) {
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            Bitmap.CompressFormat fmt = Bitmap.CompressFormat.PNG;
            if (file.toLowerCase().contains(StringDecoder.decode(""))) {
                fmt = Bitmap.CompressFormat.JPEG;
            } else if (file.toLowerCase().contains(StringDecoder.decode(""))) {
                fmt = Bitmap.CompressFormat.WEBP;
            }
            boolean result = bitmap.compress(fmt, quality, out);
            if (result) {
                out.flush();
                out.close();
            }
            return true;
        } catch (IOException e) {
            //ignore
        }
        return false;
    }

    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int rotation) {
        int width;
        int height;
        if (rotation == 90 || rotation == 270) {
            width = options.outHeight;
            height = options.outWidth;
        } else {
            width = options.outWidth;
            height = options.outHeight;
        }
        if (debug)
            Log.d(TAG, StringDecoder.decode("") + width + StringDecoder.decode("") + height);
        // Keep doubling inSampleSize until both sides fit within the requested
        // width and height.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            while ((height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        if (debug)
            Log.d(TAG, StringDecoder.decode("") + inSampleSize);
        return inSampleSize;
    }

    public int readExifRotation(String filepath) {
        // 图片是否会旋转？读取图像角度
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);
            int o = exifInterface.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_UNDEFINED);
            switch (o) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException error) {
            error.printStackTrace();
        }
        return degree;
    }

    public Bitmap blurBitmap(Context context, final Bitmap bitmap, int radius) {
        //图片缩小比例
        final float BITMAP_SCALE = 0.4f;
        //开始模糊
        int width = (int) (bitmap.getWidth() * BITMAP_SCALE);
        int height = (int) (bitmap.getHeight() * BITMAP_SCALE);
        Bitmap inputBmp = Bitmap.createScaledBitmap(bitmap, width, height, false);
        //创建可写的输出位图
        Bitmap outputBitmap = inputBmp.copy(inputBmp.getConfig(), true);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBmp, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
        blurScript.setRadius(radius);
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        Bitmap output = Bitmap.createBitmap(outputBitmap.getWidth(), outputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAlpha(100);
        canvas.drawBitmap(outputBitmap, 0, 0, paint);
        return output;
    }

    public Bitmap trimBitmap(Bitmap bitmap) {
        int STEP_AHEAD = 2;

        //指定范围
        int originLeft = 0;
        int originRight = bitmap.getWidth() - 1;
        int originTop = 0;
        int originBottom = 0;

        //右半部分：顶部和右边界
        int startX = bitmap.getWidth() / 2;
        for (int x = startX; x < bitmap.getWidth(); x += STEP_AHEAD) {
            int y = 0;
            for (; y < bitmap.getHeight(); ) {
                if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
                    y += STEP_AHEAD;
                } else {
                    if (originTop == 0) {
                        originTop = y;
                    } else {
                        originTop = Math.min(originTop, y);
                    }

                    break;
                }
            }
            if (y >= bitmap.getHeight() - 1) {
                originRight = x;
                break;
            }
        }
        for (int x = bitmap.getWidth() / 2 - 1; x >= 0; x -= STEP_AHEAD) {
            int y = 0;
            for (; y < bitmap.getHeight(); ) {
                if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
                    y += STEP_AHEAD;
                } else {
                    if (originTop == 0) {
                        originTop = y;
                    } else {
                        originTop = Math.min(originTop, y);
                    }

                    break;
                }
            }
            if (y >= bitmap.getHeight() - 1) {
                originLeft = x;
                break;
            }
        }

        if (originLeft <= originRight) {
            for (int x = originLeft; x < originRight + 1; x++) {
                for (int y = bitmap.getHeight() - 1; originTop <= y; ) {
                    if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
                        y--;
                    } else {
                        originBottom = Math.max(originBottom, y);

                        break;
                    }
                }
            }
        }

        int startPixelX = (int) Math.max(originLeft, 0);
        int startPixelY = (int) Math.max(originTop, 0);

        int width = (int) Math.min(originRight - originLeft, bitmap.getWidth() - startPixelX);
        int height = (int) Math.min(originBottom - originTop, bitmap.getHeight() - startPixelY);

        if (startPixelX + width > bitmap.getWidth()) {
            startPixelX = 0;
            width = bitmap.getWidth();
        }
        if (startPixelY + height > bitmap.getHeight()) {
            startPixelY = 0;
            height = bitmap.getHeight();
        }

        if (debug)
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + startPixelX + StringDecoder.decode("") + startPixelY + StringDecoder.decode("") + width + StringDecoder.decode("") + height);
        if ((width > 0) && (height > 0)) {
            bitmap = Bitmap.createBitmap(bitmap,
                    startPixelX,
                    startPixelY,
                    width,
                    height);
        }
        return bitmap;
    }

    public Bitmap decodeSampledBitmap(String pathName, int width, int height) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int rotation = readExifRotation(pathName);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, width, height, rotation);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        if (debug)
            Log.d(TAG, StringDecoder.decode("") + bitmap.getWidth() + StringDecoder.decode("") + bitmap.getHeight());
        if (bitmap == null) {
            return null;
        }
        // 按 EXIF 角度旋转
        if (rotation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap = null;
        try {

            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public boolean saveBitmap(Bitmap bitmap, String dstPath) {
        return saveBitmapToFile(bitmap, dstPath, 100);
    }

    public String compressImage(String srcPath, String dstPath, int width, int height) {
        if (debug)
            Log.d(TAG, StringDecoder.decode("") + srcPath + StringDecoder.decode("") + dstPath + StringDecoder.decode("") + width + StringDecoder.decode("") + height);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int rotation = readExifRotation(srcPath);
        options.inSampleSize = calculateInSampleSize(options, width, height, rotation);
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(srcPath, options);
        boolean success = saveBitmapToFile(bmp, dstPath, 80);
        if (debug)
            Log.d(TAG, StringDecoder.decode("") + success);
        return dstPath;
    }

    public Object fastBlur(Context context, String imgPath, int radius, Continuation<? super Bitmap> completion) {
        // Keeps the state of this call while the bitmap is being downloaded.
        @DebugMetadata(sourceFile = "BitmapUtil.kt", lineNumbers = 79, methodName = "fastBlur", className = "com.garrilia.story.base.utils.BitmapUtil")
        final class FastBlurContinuation extends ContinuationImpl {
            Object savedThis;
            Object savedContext;
            int savedRadius;
            Object result;
            int label;

            FastBlurContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return BitmapUtil.this.fastBlur(null, null, 0, (Continuation) this);
            }
        }
        FastBlurContinuation continuation;
        if ((Object) completion instanceof FastBlurContinuation
                && (((FastBlurContinuation) (Object) completion).label & 0x80000000) != 0) {
            continuation = (FastBlurContinuation) (Object) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new FastBlurContinuation(completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineIntrinsics.coroutineSuspended();
        BitmapUtil target;
        if (continuation.label == 0) {
            ResultKt.throwOnFailure(result);
            try {
                continuation.savedThis = this;
                continuation.savedContext = context;
                continuation.savedRadius = radius;
                continuation.label = 1;
                result = getBitmapFromNet(imgPath, continuation);
                if (result == suspended) {
                    return suspended;
                }
            } catch (IOException error) {
                return null;
            }
            target = this;
        } else if (continuation.label == 1) {
            radius = continuation.savedRadius;
            context = (Context) continuation.savedContext;
            target = (BitmapUtil) continuation.savedThis;
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception error) {
                // A failed download counts as no bitmap
                if (error instanceof IOException) {
                    return null;
                }
                throw error;
            }
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        Bitmap map = (Bitmap) result;
        return map == null ? null : target.blurBitmap(context, map, radius);
    }

    public Object getBitmapFromNet(String urlString, Continuation<? super Bitmap> cxb2) throws IOException {
        return BuildersKt.withContext(Dispatchers.getIO(), new NetBitmapLoader(urlString, null), cxb2);
    }
}
