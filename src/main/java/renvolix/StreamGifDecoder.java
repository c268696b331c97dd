/*
 * Decodes a GIF from an input stream. The stream is read fully into memory, and the bytes are
 * wrapped as a ByteBuffer and handed to a buffer-based GIF decoder. canHandle accepts a stream
 * only when animation is not disabled in the options and the header parsers identify it as a GIF.
 */
package renvolix;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder2 {
    public final MarkerInterface9 arrayPool;
    public final GifBufferDecoder gifDecoder;
    public final ArrayList parsers;

    @Override
    public final boolean canHandle(Object obj, com.bumptech.glide.load.Options option) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // A true DISABLE_ANIMATION option rejects the stream before its header is read. Header
        // sniffing uses the shared array pool.
        if (!((Boolean) option.get(GlideGifOptions.DISABLE_ANIMATION)).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF) {
            return true;
        }
        return false;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, com.bumptech.glide.load.Options option) {
        InputStream inputStream = (InputStream) obj;
        // The stream is copied in 16384-byte chunks until read returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bArr = null;
        try {
            byte[] bArr2 = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr2);
                if (read != -1) {
                    byteArrayOutputStream.write(bArr2, 0, read);
                } else {
                    byteArrayOutputStream.flush();
                    bArr = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        // A read error leaves bArr null, so decode returns null instead of throwing and drops any
        // bytes already read.
        if (bArr == null) {
            return null;
        }
        ByteBuffer wrap = ByteBuffer.wrap(bArr);
        return this.gifDecoder.decode(wrap, width, height, option);
    }

    public StreamGifDecoder(ArrayList arrayList, GifBufferDecoder gifDecoder, MarkerInterface9 arrayPool) {
        this.parsers = arrayList;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }
}
