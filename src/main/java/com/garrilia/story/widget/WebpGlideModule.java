package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.webp.WebpGlideLibraryModule;
import com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferAnimatedBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferBitmapWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamAnimatedBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamBitmapWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableEncoder;
import com.garrilia.story.android.StringDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpGlideModule extends WebpGlideLibraryModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Resources resources = context.getResources();
        BitmapPool bp = glide.getBitmapPool();
        ArrayPool arrayPool = glide.getArrayPool();
        WebpDownsampler decoder = new WebpDownsampler(registry.getImageHeaderParsers(),
                resources.getDisplayMetrics(), bp, arrayPool);
        AnimatedWebpBitmapDecoder bitmapDecoder = new AnimatedWebpBitmapDecoder(arrayPool, bp);
        ByteBufferBitmapWebpDecoder byteDecoder = new ByteBufferBitmapWebpDecoder(decoder);
        StreamBitmapWebpDecoder streamDecoder = new StreamBitmapWebpDecoder(decoder, arrayPool);
        ByteBufferWebpDecoder gifWebpDecoder = new ByteBufferWebpDecoder(context, arrayPool, bp);
        registry.prepend(StringDecoder.decode(""), ByteBuffer.class, Bitmap.class, byteDecoder)
                .prepend(StringDecoder.decode(""), InputStream.class, Bitmap.class, streamDecoder)
                .prepend(StringDecoder.decode(""), ByteBuffer.class, BitmapDrawable.class,
                        new BitmapDrawableDecoder(resources, byteDecoder))
                .prepend(StringDecoder.decode(""), InputStream.class, BitmapDrawable.class,
                        new BitmapDrawableDecoder(resources, streamDecoder))
                .prepend(StringDecoder.decode(""), ByteBuffer.class, Bitmap.class,
                        new ByteBufferAnimatedBitmapDecoder(bitmapDecoder))
                .prepend(StringDecoder.decode(""), InputStream.class, Bitmap.class,
                        new StreamAnimatedBitmapDecoder(bitmapDecoder))
                .prepend(ByteBuffer.class, WebpDrawable.class, gifWebpDecoder)
                .prepend(InputStream.class, WebpDrawable.class, new StreamWebpDecoder(gifWebpDecoder, arrayPool))
                .prepend(WebpDrawable.class, new WebpDrawableEncoder());
    }
}
