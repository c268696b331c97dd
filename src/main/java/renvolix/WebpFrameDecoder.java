/*
 * Decodes one frame of an animated WebP buffer into a pooled bitmap. decode copies the buffer's
 * remaining bytes into an array for WebpImage and picks a sample size from the image's size and
 * the requested size. It then wraps these in a frame sequence backed by a frame provider built
 * from the same two pools. The sequence is cleared in finally, even when advancing or fetching the
 * frame throws.
 */
package renvolix;

import com.bumptech.glide.integration.webp.WebpImage;

import java.nio.ByteBuffer;

public final class WebpFrameDecoder {
    public static final DecoderOption DISABLE_BITMAP;
    public final BufferPool bitmapPool;
    public final BitmapStore arrayPool;
    public final FrameBitmapProvider frameManager;

    static {
        // An option that defaults to false, stored under the decoder's DisableBitmap key.
        DISABLE_BITMAP = DecoderOption.create(Boolean.FALSE, "com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder.DisableBitmap");
    }

    public WebpFrameDecoder(final BufferPool bitmapPool, final BitmapStore arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        // One frame provider is built per decoder and shared by every decode call.
        this.frameManager = new FrameBitmapProvider(bitmapPool, arrayPool);
    }

    public final PooledBitmap decode(final ByteBuffer byteBuffer, final int n, final int n2) {
        final int remaining = byteBuffer.remaining();
        final byte[] array = new byte[remaining];
        // Reading moves the buffer's position to its limit. The same buffer object is passed to
        // the sequence afterwards.
        byteBuffer.get(array, 0, remaining);
        final WebpImage create = WebpImage.create(array);
        // The sample size is derived from the source width and height and the target sizes n and
        // n2.
        final int sampleSize = EventLogger.getSampleSize(create.getWidth(), create.getHeight(), n, n2);
        final WebpFrameSequence obj = new WebpFrameSequence(this.frameManager, create, byteBuffer, sampleSize, FrameCacheStrategy.DEFAULT);
        try {
            obj.advance();
            // The frame is advanced to and fetched before finally runs, so the returned bitmap is
            // obtained before the sequence is cleared.
            return PooledBitmap.obtain(obj.nextFrame(), this.arrayPool);
        } finally {
            obj.clear();
        }
    }
}
