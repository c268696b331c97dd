/*
 * Decodes an animated WebP held in a ByteBuffer into a Glide WebpDrawable. canHandle refuses the
 * source when the disable-animation option is set, and otherwise accepts only buffers whose type
 * value from MediaUtil is 6. decode copies the remaining bytes into a WebpImage, picks a sample
 * size from the image and requested sizes, and decodes the first frame. It then wraps a frame
 * loader around the decoder, using the frame bitmap provider built once in the constructor.
 */
package renvolix;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.WebpImage;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferWebpDecoder
        implements ResourceDecoder2 {
    /**
     * Defaults to false, so animation stays enabled unless a caller sets this option.
     */
    public static final DecoderOption DISABLE_ANIMATION = DecoderOption.of(Boolean.FALSE,
            "com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder.DisableAnimation");
    public final Context appContext;
    public final FrameBitmapProvider pool;

    public ByteBufferWebpDecoder(Context context, ImageTypeHints registry, BitmapRecycler bitmapPool) {
        this.appContext = context.getApplicationContext();
        this.pool = new FrameBitmapProvider(registry, bitmapPool);
    }

    @Override
    public boolean canHandle(Object source, Options2 options)
            throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        boolean disableAnimation = (Boolean) options.get(DISABLE_ANIMATION);
        if (disableAnimation) {
            return false;
        } else {
            // 7 stands for a missing buffer; only type 6 is handled here
            int orientation = byteBuffer == null ? 7
                    : MediaUtil.readWebpOrientation(new BillingPrefs(byteBuffer));
            return orientation == 6;
        }
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, Options2 options) {
        ByteBuffer buffer = (ByteBuffer) source;
        // Copies every remaining byte; the get moves the buffer position to its limit, and the
        // same buffer object is still handed to the frame decoder.
        byte[] byteArray = new byte[buffer.remaining()];
        buffer.get(byteArray, 0, byteArray.length);
        WebpImage webpImage = WebpImage.create(byteArray);
        int inSampleSize = AppStateHolder.computeSampleSize(webpImage.getWidth(), webpImage.getHeight(), width, height);
        FrameCacheStrategy cacheStrategy = (FrameCacheStrategy) options.get(AnimatedFrameLoader.CACHE_STRATEGY);
        WebpFrameDecoder decoder = new WebpFrameDecoder(this.pool, webpImage, buffer, inSampleSize, cacheStrategy);
        decoder.advance();
        Bitmap firstFrame = decoder.getNextFrame();
        return new WrappedDrawableResource(new WebpDrawable(new DrawableConstantState(new AnimatedFrameLoader(Glide.get(this.appContext), decoder, width, height, firstFrame), 1)), 2);
    }


}
