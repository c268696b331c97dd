/*
 * Checks whether image data is animated and, if so, decodes it with the platform ImageDecoder. The
 * kind code set at construction decides the input type: kind 0 takes a ByteBuffer, and any other
 * kind takes an InputStream. canHandle reads only the header type, and decode builds an
 * ImageDecoder source and hands it to AnimatedImageDecoder2.decodeAnimated. The decoder field
 * supplies the header parser list and, for streams, its pool.
 */
package renvolix;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Decodes animated WebP and, on API 31+, animated AVIF images with {@link ImageDecoder}. */
public final class AnimatedImageDecoder implements ResourceDecoder2 {
    public final int kind;
    public final AnimatedImageDecoder2 decoder;

    public AnimatedImageDecoder(AnimatedImageDecoder2 remover, int i) {
        this.kind = i;
        this.decoder = remover;
    }

    @Override
    public final boolean canHandle(Object obj, com.bumptech.glide.load.Options options) throws IOException {
        ImageHeaderParser.ImageType imageType;
        // The object must match the kind: a stream given to a kind-0 decoder, or a buffer given to
        // any other kind, fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) obj;
                imageType = com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.decoder.entries, buffer);
                break;
            default:
                InputStream is = (InputStream) obj;
                AnimatedImageDecoder2 owner = this.decoder;
                imageType = com.bumptech.glide.load.ImageHeaderParserUtils.getType(owner.entries, is, owner.pool);
                break;
        }
        boolean isAnimatedWebp = false;
        if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
            isAnimatedWebp = true;
        }
        // Animated WebP is accepted on every API level, but animated AVIF only from API 31, so on
        // older devices an AVIF returns false and is left to other decoders.
        return isAnimatedWebp || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        ImageDecoder.Source source;
        switch (this.kind) {
            case 0:
                source = ImageDecoder.createSource((ByteBuffer) obj);
                break;
            default:
                // ImageDecoder gets no stream here: the stream is read through
                // FileBuffers.readToDirectBuffer first, and its result becomes the source.
                source = ImageDecoder.createSource(FileBuffers.readToDirectBuffer((InputStream) obj));
                break;
        }
        return AnimatedImageDecoder2.decodeAnimated(source, width, height, options);
    }
}
