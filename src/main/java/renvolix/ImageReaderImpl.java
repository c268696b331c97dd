/*
 * Reads image orientation, image type and pixels from one in-memory ByteBuffer, using a list of
 * Glide header parsers and a byte array pool. Each method starts from the buffer as returned by
 * FileBuffers.rewind, so the calls do not rely on each other's read position.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ImageReaderImpl implements ImageDecoderSource {
    public final ByteBuffer buffer;
    public final List parsers;
    public final ArrayPool byteArrayPool;

    public ImageReaderImpl(ByteBuffer buffer, ArrayList parsers, ArrayPool byteArrayPool) {
        this.buffer = buffer;
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Left empty because every other method gets its buffer anew from FileBuffers.rewind.
     */
    @Override
    public void reset() {
    }

    @Override
    public int getOrientation() throws IOException {
        ByteBuffer buffer = FileBuffers.rewind(this.buffer);
        ArrayPool pool = this.byteArrayPool;
        if (buffer != null) {
            for (ImageHeaderParser parser : (List<ImageHeaderParser>) parsers) {
                try {
                    // The finally block puts the position back to 0 after each parser, even one
                    // that throws, so the next parser reads from the start.
                    int orientation = parser.getOrientation(buffer, pool);
                    if (orientation != -1) {
                        return orientation;
                    }
                } finally {
                    ((Buffer) buffer).position(0);
                }
            }
        }
        return -1;
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        ByteBuffer buffer = FileBuffers.rewind(this.buffer);
        return ImageHeaderParserUtils.getType(this.parsers, buffer);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        ByteBuffer buffer = FileBuffers.rewind(this.buffer);
        // BitmapFactory returns null when the bytes cannot be decoded.
        return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
    }
}
