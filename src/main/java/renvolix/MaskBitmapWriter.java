/*
 * Runnable that turns a raw RGBA pixel buffer into a PNG mask file. The pixels are flipped
 * vertically, and their alpha is punched out of an opaque black layer. The result is saved to the
 * given path, and then the buffer's position and limit are reset.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.garrilia.story.base.utils.BitmapUtil;
import com.garrilia.story.filter.mask.FeatherMaskFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class MaskBitmapWriter implements Runnable {
    public final int height;
    public final ByteBuffer pixels;
    public final String savePath;
    public final int width;

    public MaskBitmapWriter(int width, int height, ByteBuffer pixels, String savePath) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.savePath = savePath;
    }

    @Override
    public final void run() {
        int defaultValue = FeatherMaskFilter.defaultValue;
        Bitmap createBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        // pixels must hold at least width × height × 4 bytes from its position; 1080 × 1920 needs
        // 8,294,400.
        createBitmap.copyPixelsFromBuffer(this.pixels);
        // Flip vertically, keep only the alpha, then cut it out of an opaque black layer.
        Matrix matrix = new Matrix();
        // A y scale of -1 mirrors the rows, so the buffer's first row becomes the bottom row.
        matrix.setScale(1.0f, -1.0f);
        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, this.width, this.height, matrix, true);
        Bitmap extractAlpha = createBitmap2.extractAlpha();
        createBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        canvas.drawColor(0xFF000000);
        // DST_OUT erases the black wherever the mask is opaque: opaque source pixels end up
        // transparent, and transparent ones stay black.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(extractAlpha, null, new RectF(0.0f, 0.0f, (float) this.width, (float) this.height), paint);
        paint.setXfermode(null);
        BitmapUtil.INSTANCE.saveBitmapAsPng(createBitmap, this.savePath);
        ((Buffer) this.pixels).clear();
    }
}
