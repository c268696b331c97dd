/*
 * Registers Glide decoders for bitmaps and animated WebP, sharing Glide's bitmap pool and array
 * pool. One downsampler feeds a ByteBuffer bitmap decoder and an InputStream bitmap decoder, and
 * both are also wrapped for BitmapDrawable output. A frame decoder adds a second pair of bitmap
 * decoders. A ByteBuffer decoder and a stream decoder produce WebpDrawable.
 */
package renvolix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WebpGlideModule2 extends WebpGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, ComponentRegistry registry) {
        Resources resources = context.getResources();
        BitmapPool bitmapPool = glide.bitmapPool;
        ImageTypeHints byteArrayPool = glide.arrayPool;
        WebpBitmapDownsampler downsampler = new WebpBitmapDownsampler(registry.getImageHeaderParsers(),
            resources.getDisplayMetrics(), bitmapPool, byteArrayPool);
        // The second argument tells the source kind apart: the 0 decoder is registered for
        // ByteBuffer and the 1 decoder for InputStream.
        DownsamplerBitmapDecoder byteBufferBitmapDecoder = new DownsamplerBitmapDecoder(downsampler, 0);
        DownsamplerBitmapDecoder streamBitmapDecoder = new DownsamplerBitmapDecoder(downsampler, 1);
        WebpFrameDecoder webpFrameDecoder = new WebpFrameDecoder(byteArrayPool, bitmapPool);
        ByteBufferWebpDecoder webpDecoder = new ByteBufferWebpDecoder(context, byteArrayPool, bitmapPool);
        // Decoders appended to a bucket are tried after those already in it. So for the same
        // types, these downsampler decoders come before the frame decoders appended below.
        registry.appendDecoder("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        registry.appendDecoder("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class,
            new ResourceDecoderWrapper(resources, byteBufferBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", InputStream.class, BitmapDrawable.class,
            new ResourceDecoderWrapper(resources, streamBitmapDecoder));
        registry.appendDecoder("Bitmap", ByteBuffer.class, Bitmap.class, new DataTypeDecoder(webpFrameDecoder, 0));
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, new DataTypeDecoder(webpFrameDecoder, 1));
        registry.appendDecoder("legacy_prepend_all", ByteBuffer.class, WebpDrawable.class, webpDecoder);
        registry.appendDecoder("legacy_prepend_all",
            InputStream.class,
            WebpDrawable.class,
            new WebpStreamDecoder(webpDecoder, byteArrayPool));
        registry.register(new ChannelInfo(25));
    }
}
