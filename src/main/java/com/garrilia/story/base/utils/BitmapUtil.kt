/*
 * Decodes, resizes, rotates, crops, blurs and saves bitmaps. The file-decoding paths share one
 * sequence. A bounds-only decode reads the stored size, getImageOrientation reads the EXIF
 * rotation, and calculateInSampleSize picks a power-of-two divisor. A full decode then follows,
 * and the image is rotated upright when needed. compressImage writes that result through
 * saveBitmapAsPngOrOther, which picks the format from the file extension, while network images are
 * fetched on the IO dispatcher and can be blurred with RenderScript.
 */
package com.garrilia.story.base.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.exifinterface.media.ExifInterface

import renvolix.LogUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtil {

    /**
     * Every log call in this object is guarded by DEBUG, so with it false nothing is logged and
     * TAG stays empty.
     */
    val DEBUG = false
    private val TAG = if (DEBUG) "BitmapUtils" else ""

    /**
     * 将Bitmap 转换成指定大小
     */
    fun compressImage(pathName: String, targetPath: String, maxW: Int, maxH: Int): String {
        if (DEBUG) {
            Log.d(TAG, "compressImage pathName:" +pathName+",targetPath:"+targetPath+",maxWidth:"+maxW+",maxHeight:"+maxH)
        }
        // A decode with inJustDecodeBounds set only fills outWidth and outHeight, so the sample
        // size can be chosen before any pixels are allocated.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, options)
        // Calculate inSampleSize
        val orientation = getImageOrientation(pathName)
        options.inSampleSize = calculateInSampleSize(options, maxW, maxH, orientation)
        options.inJustDecodeBounds = false
        // If the file cannot be decoded, nothing is written and targetPath is still returned.
        val decoded = BitmapFactory.decodeFile(pathName, options) ?: return targetPath
        // The rotated copy is upright, so for 90 and 270 its width and height are swapped relative
        // to the decoded image.
        val bitmap = if (orientation > 0) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        } else {
            decoded
        }
        // The quality of 80 only affects lossy formats. The Boolean result is only logged, and the
        // method returns targetPath either way.
        val result = saveBitmapAsPngOrOther(bitmap, targetPath, 80)
        if (DEBUG) {
            Log.d(TAG, "compressImage result:$result")
        }
        return targetPath
    }

    fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int, orientation: Int): Int {
        var sWidth: Int
        var sHeight: Int

        // The bounds describe the image as stored, while reqWidth and reqHeight describe it
        // upright, so a 90 or 270 rotation swaps the source sides before comparing.
        if (orientation == 90 || orientation == 270) {
            sWidth = options.outHeight
            sHeight = options.outWidth
        } else {
            sWidth = options.outWidth
            sHeight = options.outHeight
        }
        if (DEBUG) {
            LogUtils.logSizes(sWidth, "calculateInSampleSize source width:", sHeight, " height:", TAG)
        }
        var sampleSize = 1
        // The divisor doubles until both sides fit, so it is always a power of two and at least 1.
        // For example, a 4000x3000 source at 90 degrees becomes 3000 wide and 4000 high, and
        // against 1080x1920 the divisor goes 1, 2, 4 (4000/2 = 2000 is still above 1920) and ends
        // at 4.
        if (sWidth > reqWidth || sHeight > reqHeight) {
            while (((sHeight / sampleSize) > reqHeight || (sWidth / sampleSize) > reqWidth)) {
                sampleSize *= 2
            }
        }
        if (DEBUG) {
            Log.d(TAG, "calculateInSampleSize inSampleSize:$sampleSize")
        }
        return sampleSize
    }

    /**
     * 按指定大小剪未透明区域
     *
     * @param bitmap 源图片
     * @return 剪切后的图片
     */
    fun cutStickerBitmap(bitmap: Bitmap): Bitmap {
        // Columns and rows are sampled every second pixel, which halves the work of the two edge
        // scans.
        var offset = 2
        var minx = 0 //x轴最小值
        var maxx = bitmap.width - 1 //x轴最大值
        var miny = 0 //y轴最小值
        var maxy = 0 //y轴最大值
        // 从中间向右找到第一列全透明的列作为右边界，同时记录最上方的不透明像素
        for (x in bitmap.width/2 until bitmap.width step offset) {
            // Any pixel whose ARGB value is not 0 counts as content.
            var y = 0
            while (y < bitmap.height) {
                if (bitmap.getPixel(x,y) !=0){
                    // Because miny starts at 0, minOf alone would always keep 0, so the zero check
                    // lets the first content row found seed it.
                    if (miny == 0){
                        miny = y
                    }
                    miny = minOf(miny,y)
                    break
                }
                y += offset
            }
            // y past the last row marks this column as transparent.
            if (y >= bitmap.height) {
                // If no transparent column is found to the right, maxx stays at the last column.
                maxx = x
                break
            }
        }
        // 从中间向左找到第一列全透明的列作为左边界
        for (x in bitmap.width/2 - 1 downTo 0 step offset) {
            // The left scan starts one column left of the centre and steps down by 2, and minx
            // stays 0 if no transparent column is found.
            var y = 0
            while (y < bitmap.height) {
                if (bitmap.getPixel(x,y) !=0){
                    if (miny == 0){
                        miny = y
                    }
                    miny = minOf(miny,y)
                    break
                }
                y += offset
            }
            if (y >= bitmap.height) {
                minx = x
                break
            }
        }
        // 在左右边界之间从下往上找最下方的不透明像素
        for (x in minx .. maxx) {
            // This scan visits every column and row with no step, from the bottom up to miny, and
            // keeps the lowest content row. If none is found, maxy stays 0 and the height below is
            // not positive.
            for (y in bitmap.height -1 downTo miny) {
                if (bitmap.getPixel(x,y) !=0){
                    maxy = maxOf(maxy,y)
                    break
                }
            }
        }

        val x = maxOf(minx.toFloat(),0f).toInt()
        val y = maxOf(miny.toFloat(),0f).toInt()
        // Example: a 100-pixel-wide image with content in columns 30 to 69 gives maxx 70 (first
        // transparent column at or right of 50) and minx 29 (first transparent column at or left
        // of 49, stepping down by 2). The crop then starts at x 29 and is 41 wide. The height is
        // maxy minus miny, which leaves out row maxy itself.
        var width = minOf(maxx-minx, bitmap.width-x)
        var height = minOf(maxy - miny ,bitmap.height-y)

        //以下代码考虑了bitmap浮点数向int圆整出现的部分截图不全的情况
        val newx:Int
        val newy:Int
        if (x + width > bitmap.width ){
            width = bitmap.width
            newx = 0
        }else{
            newx = x
        }
        if ( y + height > bitmap.height ){
            height = bitmap.height
            newy = 0
        }else{
            newy = y
        }
        if (DEBUG) {
            Log.d("pic_position", LogUtils.logPosition(newx, "x=", newy, ", y=", ", w=").append(width).append(", h=").append(height).toString())
        }
        // When the width or height is not positive, the source bitmap is returned instead of a
        // crop.
        return if (width>0&&height>0) Bitmap.createBitmap(bitmap,newx,newy,width,height) else bitmap
    }

    /**
     * 将 Base64字符串 转成 Bitmap
     */
    fun decodeBase64Str(src: String): Bitmap? {
        // Input that is not valid Base64 throws and is caught here, giving null. Bytes that are
        // not an image make decodeByteArray return null.
        return try {
            val buffer = Base64.decode(src, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据指定子宽高 进行取样
     */
    fun decodeSampledBitmapFromFile(pathName: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, options)
        val orientation = getImageOrientation(pathName)
        options.inSampleSize = calculateInSampleSize(
                options, reqWidth, reqHeight, orientation
        )
        options.inJustDecodeBounds = false
        // Returns null when the file cannot be decoded. The returned bitmap is downsampled by the
        // power-of-two divisor, not scaled exactly to reqWidth and reqHeight.
        val bitmap = BitmapFactory.decodeFile(pathName, options) ?: return null
        if (DEBUG) {
            LogUtils.logSizes(bitmap.width, "decodeSampledBitmapFromFile width:", bitmap.height, " height:", TAG)
        }
        if (orientation > 0) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            return bmp
        }
        return bitmap
    }

    /**
     *  获取指定大小的Bitmap
     */
    fun decodeSampledBitmapFromResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, options)
        // Orientation is passed as 0, so resource images are never rotated or side-swapped.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, 0)
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeResource(res, resId, options)
        if (DEBUG) {
            LogUtils.logSizes(bitmap.width, "decodeSampledBitmapFromResource width:", bitmap.height, " height:", TAG)
        }
        return bitmap
    }

    /**
     * 模糊
     *
     * @param radius  0，25f
     */
    fun fastBlur(context: Context, sentBitmap: Bitmap, radius: Int): Bitmap? {
        // The blur runs on a copy scaled to 40 percent, for example 1000x800 becomes 400x320.
        // Pixel work is cut to about 16 percent, and the returned bitmap keeps this reduced size.
        val inputBitmap = Bitmap.createScaledBitmap(sentBitmap, (0.4f*sentBitmap.width).toInt(), (0.4f*sentBitmap.height).toInt(), false)
        // A mutable bitmap of the same size receives the blurred pixels through outAlloc.copyTo
        // below.
        val bitmap = inputBitmap.copy(inputBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val rs = RenderScript.create(context)
        val inAlloc = Allocation.createFromBitmap(rs, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val outAlloc = Allocation.createTyped(rs, inAlloc.type)
        val script: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25, matching the range in the doc
        // comment.
        script.setRadius(radius.toFloat())
        script.setInput(inAlloc)
        script.forEach(outAlloc)
        outAlloc.copyTo(bitmap)
        // The allocations, script and RenderScript context are destroyed only after the pixels
        // have been copied out.
        inAlloc.destroy()
        outAlloc.destroy()
        script.destroy()
        rs.destroy()

        val outputBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        bitmap.let {
            val paint = Paint()
            // The blurred image is drawn at alpha 100 of 255 onto a transparent ARGB_8888 bitmap,
            // so the result is partly see-through.
            paint.alpha = 100
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
        return outputBitmap
    }

    /**
     * 下载网络图片后模糊，下载失败时返回 null
     */
    suspend fun fastBlur(context: Context, path: String, radius: Int): Bitmap? {
        val bitmap = try {
            getBitmapFromNet(path)
        } catch (e: IOException) {
            null
        }
        // Null covers both an IOException during the download and a stream that BitmapFactory
        // could not decode.
        return if (bitmap != null) fastBlur(context, bitmap, radius) else null
    }

    /**
     * 从网络获取 Bitmap
     */
    @Throws(IOException::class)
    suspend fun getBitmapFromNet(path: String): Bitmap? {
        // The blocking URL read runs on Dispatchers.IO, and use closes the stream even if decoding
        // throws.
        return withContext(Dispatchers.IO) {
            URL(path).openStream().use { BitmapFactory.decodeStream(it) }
        }
    }

    /**
     * 将缓存的View 转换成Bitmap
     */
    fun getCacheBitmapFromView(view: View): Bitmap? {
        // The drawing cache is enabled and built, then copied with createBitmap before being
        // disabled, because disabling it can release the cached bitmap.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        // Returns null when the view produced no drawing cache.
        val drawingCache = view.drawingCache ?: return null
        val bitmap = Bitmap.createBitmap(drawingCache)
        view.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * 获取图片方向
     */
    fun getImageOrientation(filePath: String): Int {
        val exifInterface: ExifInterface
        return try {
            // Only the four plain rotations map to degrees. A missing tag, mirrored or transposed
            // values, and an IOException all give 0.
            exifInterface = ExifInterface(Objects.requireNonNull(filePath))
            val orienation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            when (orienation) {
                ExifInterface.ORIENTATION_NORMAL -> 0
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
    }

    fun saveBitmapAsPng(cut_bitmap: Bitmap, saveName: String): Boolean {
        // Quality 100 is passed through, but the format still follows the file extension, so a
        // name ending in .png is saved as PNG.
        return saveBitmapAsPngOrOther(cut_bitmap, saveName, 100)
    }

    /**
     * 可以保存为PNG 或 JPG
     */
    private fun saveBitmapAsPngOrOther(cut_bitmap: Bitmap, saveName: String, quality: Int): Boolean {
        // Any existing file at the path is deleted before it is rewritten.
        val file = File(saveName)
        if (file.exists()) {
            file.delete()
        }
        return try {
            FileOutputStream(file).use { fout ->
                val format: Bitmap.CompressFormat
                // Only ".jpeg" selects JPEG and only ".webp" selects WEBP. Every other name,
                // ".jpg" included, is written as PNG.
                format = if (saveName.toLowerCase(Locale.ROOT).endsWith(".jpeg")) {
                    Bitmap.CompressFormat.JPEG
                } else if (saveName.toLowerCase(Locale.ROOT).endsWith(".webp")) {
                    Bitmap.CompressFormat.WEBP
                } else {
                    Bitmap.CompressFormat.PNG
                }
                // The stream is always closed. The result of compress is returned, and false is
                // returned if an IOException is thrown.
                val isSuccess = cut_bitmap.compress(format, quality, fout)
                if (isSuccess) {
                    fout.flush()
                    fout.close()
                }
                isSuccess
            }
        } catch (e: IOException) {
            // Failing to open the file, for example when its folder does not exist, throws an
            // IOException and gives false.
            false
        }
    }

}
