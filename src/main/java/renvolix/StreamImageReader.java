package renvolix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StreamImageReader implements ImageDecoderSource {
    public final MarkerInterface9 arrayPool;
    public final List parsers;
    public final AdEventHandler streamReader;

    /**
     * A null pool or parser list is rejected here, before any stream wrapping.
     */
    public StreamImageReader(LimitedInputStream2 stream, ArrayList parsers, MarkerInterface9 pool) {
        AppUtils7.checkNotNull(pool, "Argument must not be null");
        this.arrayPool = pool;
        AppUtils7.checkNotNull(parsers, "Argument must not be null");
        this.parsers = parsers;
        this.streamReader = new AdEventHandler(stream, pool);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        AdEventHandler source = this.streamReader;
        RecyclingInputStream stream = (RecyclingInputStream)source.bufferedStream;
        stream.reset();
        return ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool);
    }

    @Override
    public int getOrientation() throws IOException {
        AdEventHandler source = this.streamReader;
        RecyclingInputStream stream = (RecyclingInputStream)source.bufferedStream;
        stream.reset();
        return ImageHeaderParserUtils.getOrientation(this.parsers, stream, this.arrayPool);
    }

    @Override
    public void reset() {
        AdEventHandler source = this.streamReader;
        Object stream = source.bufferedStream;
        RecyclingInputStream stream2 = (RecyclingInputStream)stream;
        // Sets the mark limit to the whole buffer so later reset calls can rewind that far. This
        // runs under the stream's own lock.
        synchronized(stream2) {
            byte[] buf = stream2.buf;
            int len = buf.length;
            stream2.markLimit = len;
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options opts) {
        Object stream = this.streamReader.bufferedStream;
        RecyclingInputStream stream2 = (RecyclingInputStream)stream;
        stream2.reset();
        return BitmapFactory.decodeStream(stream2, null, opts);
    }
}
