/*
 * Registers WebP decoding with Glide's component registry when registerComponents runs. One
 * downsampler and one frame decoder, both using Glide's shared bitmap pool and array pool, back
 * the decoders for ByteBuffer and InputStream sources. These produce Bitmap, BitmapDrawable and
 * animated WebpDrawable results.
 */
package renvolix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpGlideModule extends AppStoreOpener {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, ComponentRegistry registry) {
        Resources resources = context.getResources();
        BitmapPool bitmapPool = glide.bitmapPool;
        ArrayBufferPool arrayPool = glide.arrayPool;
        // Shared by the buffer and stream bitmap decoders, which differ only in their second
        // argument: 0 is registered for ByteBuffer and 1 for InputStream.
        WebpDownsampler webpDownsampler = new WebpDownsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        WebpFrameDecoder webpFrameDecoder = new WebpFrameDecoder(arrayPool, bitmapPool);
        WebpBitmapDecoder bufferBitmapDecoder = new WebpBitmapDecoder(webpDownsampler, 0);
        WebpBitmapDecoder streamBitmapDecoder = new WebpBitmapDecoder(webpDownsampler, 1);
        WebpDrawableBufferDecoder webpDrawableDecoder = new WebpDrawableBufferDecoder(context, arrayPool, bitmapPool);
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, bufferBitmapDecoder);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // The BitmapDrawable decoders wrap the matching Bitmap decoder together with the
        // resources, so they reuse its decoding.
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableWrapperDecoder(resources, bufferBitmapDecoder));
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableWrapperDecoder(resources, streamBitmapDecoder));
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, new AnimatedFrameBitmapDecoder(webpFrameDecoder, 0));
        registry.append("Bitmap", InputStream.class, Bitmap.class, new AnimatedFrameBitmapDecoder(webpFrameDecoder, 1));
        registry.append("legacy_prepend_all", ByteBuffer.class, WebpDrawable.class, webpDrawableDecoder);
        // The stream drawable decoder wraps the buffer drawable decoder and is also given the
        // array pool.
        registry.append("legacy_prepend_all", InputStream.class, WebpDrawable.class, new StreamWebpDrawableDecoder(webpDrawableDecoder, arrayPool));
        registry.register(new ComponentEntry(25));
    }
}
