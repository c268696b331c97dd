package renvolix;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ResourceDecoderWrapper implements SourceDecoder {

    public final int type;
    public final Object delegate;
    public final Object resources;

    public ResourceDecoderWrapper(int t, Object head, Object other) {
        type = t;
        delegate = head;
        resources = other;
    }

    public ResourceDecoderWrapper(Resources resources, SourceDecoder delegate) {
        this.type = 0;
        this.resources = resources;
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(Object source, DecodeOptions options) throws IOException {
        switch (type) {
            case 0: {
                return ((SourceDecoder) delegate).canHandle(source, options);
            }
            case 1: {
                final String scheme = ((Uri) source).getScheme();
                return "android.resource".equals(scheme);
            }
        }
        final InputStream inputStream = (InputStream) source;
        return true;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (type) {
            case 0: {
                final DecodedResource decode = ((SourceDecoder) delegate).decode(source, width, height, options);
                return decode == null ? null : new ResourceWrapper((Resources) resources, decode);
            }
            case 1: {
                final DecodedResource load = ((ResourceLoader) delegate).load((Uri) source, options);
                if (load == null) {
                    return null;
                } else {
                    final Drawable drawable = (Drawable) ((ResourceFuture) load).get();
                    return DrawableConverter.toDrawableResource((BitmapCache) resources, drawable, width, height);
                }
            }

            default: {
                final InputStream inputStream = (InputStream) source;
                boolean isClose;
                RecyclingInputStream wrapped;
                if (inputStream instanceof RecyclingInputStream) {
                    wrapped = (RecyclingInputStream) inputStream;
                    isClose = false;
                } else {
                    wrapped = new RecyclingInputStream(inputStream, (BufferPool) resources);
                    isClose = true;
                }
                final ArrayDeque pool = PooledInputStream.pool;
                synchronized (pool) {
                    source = pool.poll();
                }
                PooledInputStream preferredBuffer;
                if (source == null) {
                    preferredBuffer = new PooledInputStream();
                } else {
                    preferredBuffer = (PooledInputStream) source;
                }
                preferredBuffer.source = wrapped;
                final MarkLimitedInputStream contentLengthStream = new MarkLimitedInputStream(preferredBuffer);
                final ResourceHelper exceptionCatchingInputStream = new ResourceHelper(17, wrapped, preferredBuffer);
                try {
                    final BitmapSampler sampler = (BitmapSampler) delegate;
                    return sampler.decode(new StreamImageReader(contentLengthStream, sampler.parsers, sampler.byteArrayPool), width, height, options, exceptionCatchingInputStream);
                } finally {
                    preferredBuffer.lastException = null;
                    preferredBuffer.source = null;
                    final ArrayDeque returnPool = PooledInputStream.pool;
                    synchronized (returnPool) {
                        returnPool.offer(preferredBuffer);
                    }
                    if (isClose) {
                        wrapped.release();
                    }
                }
            }
        }
    }
}
