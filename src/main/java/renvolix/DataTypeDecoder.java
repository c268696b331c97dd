/*
 * Decodes images through a WebpFrameDecoder from one of two inputs chosen by kind: 0 means a
 * ByteBuffer, and any other value means an InputStream. canHandle gates decode: it refuses
 * whenever the DISABLE_BITMAP option is true, and otherwise accepts only data whose sniffed type
 * code is 6. decode then passes the data and the requested size to the decoder.
 */
package renvolix;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DataTypeDecoder implements ResourceDecoder2 {
    public final int kind;
    public final WebpFrameDecoder downsampler;

    @Override
    public final Resource2 decode(Object obj, int width, int height, Options2 options2) {
        switch (this.kind) {
            case 0:
                return this.downsampler.decode((ByteBuffer) obj, width, height);
            default:
                // A stream is first read fully into memory; if that yields null, decode returns
                // null rather than a resource.
                byte[] bytes = AppStateHolder.readBytes((InputStream) obj);
                DecodedDrawableResource resource = null;
                if (bytes != null) {
                    resource = this.downsampler.decode(ByteBuffer.wrap(bytes), width, height);
                }
                return resource;
        }
    }

    public DataTypeDecoder(WebpFrameDecoder webpFrameDecoder, int kind) {
        this.kind = kind;
        this.downsampler = webpFrameDecoder;
    }

    @Override
    public final boolean canHandle(Object obj, Options2 options2) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                if (((Boolean) options2.get(WebpFrameDecoder.DISABLE_BITMAP)).booleanValue()) {
                    return false;
                }
                // A null buffer gets code 7, so it fails the check without any sniffing.
                return (byteBuffer == null ? 7 : UrlConfig.getTypeFromBuffer(new DownloadCallback(byteBuffer))) == 6;
            default:
                InputStream inputStream = (InputStream) obj;
                return !((Boolean) options2.get(WebpFrameDecoder.DISABLE_BITMAP)).booleanValue() && UrlConfig.getTypeFromStream(inputStream, this.downsampler.bitmapPool) == 6;
        }
    }
}
