/*
 * Lets Glide read one image stream several times. The stream is wrapped in an InputStreamRewinder
 * that draws its buffers from the array pool, and getImageType, getOrientation and decodeBitmap
 * each rewind it to the start before passing it on. reset fixes the rewinder's mark limit.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StreamImageReader implements ImageDecoderSource {
    public final ArrayPool arrayPool;
    public final List parsers;
    public final InputStreamRewinder streamReader;

    public StreamImageReader(LimitedInputStream2 stream, ArrayList parsers, ArrayPool pool) {
        // checkNotNull throws NullPointerException with this message for a null pool or parser
        // list; the stream itself is not checked here.
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.arrayPool = pool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.parsers = parsers;
        this.streamReader = new InputStreamRewinder(stream, pool);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        InputStreamRewinder source = this.streamReader;
        // rewindAndGet returns to the marked start, so each parser sees the header from byte 0;
        // the cast expects the rewinder's buffered stream type.
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream)source.rewindAndGet();
        return ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool);
    }

    @Override
    public int getOrientation() throws IOException {
        InputStreamRewinder source = this.streamReader;
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream)source.rewindAndGet();
        return ImageHeaderParserUtils.getOrientation(this.parsers, stream, this.arrayPool);
    }

    @Override
    public void reset() {
        InputStreamRewinder source = this.streamReader;
        // fixMarkLimits pins the mark limit to the size already buffered, so later reads stop
        // growing the buffer kept for rewinding.
        source.fixMarkLimits();
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options opts) throws IOException {
        RecyclableBufferedInputStream stream2 = (RecyclableBufferedInputStream)this.streamReader.rewindAndGet();
        // decodeStream returns null when the data cannot be decoded, and also when opts asks for
        // bounds only.
        return BitmapFactory.decodeStream(stream2, null, opts);
    }
}
