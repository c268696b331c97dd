package com.veltatix.base.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapSaver {

    /**
     * 验证Bitmap是否可用
     *
     * @param bitmap {@link Bitmap}
     * @return 为null，宽、高为0，则返回true。
     */
    private static boolean isInvalid(Bitmap bitmap) {
        return null == bitmap || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * 保存Bitmap
     *
     * @param bitmap {@link Bitmap}
     * @param target 保存目标
     * @param format 保持格式
     * @return 是否保存成功
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File target, CompressFormat format) {
        return saveBitmapWithQuality(bitmap, target, format, 100, false);
    }

    public static boolean saveBitmapWithQuality(Bitmap srcBitmap, File toFile, CompressFormat format, int quality, boolean recycle) {
        boolean result = false;
        if (isInvalid(srcBitmap)) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return result;
        }
        if (srcBitmap.isRecycled()) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return result;
        }
        if (!FileHelper.prepareFile(toFile)) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + toFile + StringDecoder.decode(""));
            return result;
        }

        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(toFile));
            result = srcBitmap.compress(format, quality, outputStream);
            if (recycle && !srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 保存Bitmap
     *
     * @param bitmap  {@link Bitmap}
     * @param toPath  输出文件路径
     * @param format  保持格式
     * @return 是否保存成功
     */
    public static boolean saveBitmapToPath(Bitmap bitmap, String toPath, CompressFormat format) {
        return saveBitmapToPathWithQuality(bitmap, toPath, format, 100, false);
    }

    public static boolean saveBitmapToPathWithQuality(Bitmap bitmap, String toPath, CompressFormat format, int quality, boolean recycle) {
        return saveBitmapWithQuality(bitmap, FileHelper.getFile(toPath), format, quality, recycle);
    }
}
