/*
 * Filter stream with two modes set by its constructor. Mode 0 wraps an InflaterInputStream and
 * owns its Inflater, ending it when the stream closes. Mode 1 wraps a plain stream and forwards
 * each read and skip straight to it.
 */
package renvolix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class InflaterStream extends FilterInputStream {
    public final int mode;
    public final Object source;

    /**
     * Here source holds the Inflater, not a stream, and reads go through FilterInputStream to the
     * inflating stream.
     */
    public InflaterStream(InflaterInputStream inflaterInputStream, Inflater inflater) {
        super(inflaterInputStream);
        mode = 0;
        this.source = inflater;
    }

    public InflaterStream(InputStream inputStream) {
        super(inputStream);
        mode = 1;
        this.source = inputStream;
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            case 1:
                super.close();
                return;
            default:
                Inflater inflater = (Inflater) source;
                // end runs in finally, so the Inflater's native memory is released even when
                // closing the wrapped stream throws.
                try {
                    super.close();
                    return;
                } finally {
                    inflater.end();
                }
        }
    }

    @Override
    public int read() throws IOException {
        switch (mode) {
            case 1:
                // In mode 1, source and the filtered stream are the same object, so this calls it
                // directly rather than through FilterInputStream.
                return ((InputStream) source).read();
            default:
                return super.read();
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        switch (mode) {
            case 1:
                return ((InputStream) source).read(buffer);
            default:
                return super.read(buffer);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        switch (mode) {
            case 1:
                return ((InputStream) source).read(buffer, offset, length);
            default:
                return super.read(buffer, offset, length);
        }
    }

    @Override
    public long skip(long count) throws IOException {
        switch (mode) {
            case 1:
                return ((InputStream) source).skip(count);
            default:
                return super.skip(count);
        }
    }
}
