package renvolix;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

/**
 * Simple implementation of an input stream with XOR encryption which decrypts and decompresses data found in the
 * underlying input stream.
 */
public final class XorInflaterInputStream extends FilterInputStream {

    /** Decompressor for this stream */
    public final Inflater inf = new Inflater(/* nowrap= */true);

    /** XOR key applied to every input byte */
    public final byte key;
    /** Input buffer for decompression */
    public final byte[] buf = new byte[512];

    /** Has "in" been closed? */
    public boolean closed = false;

    /** Has the end of the compressed data been reached? */
    public boolean eof = false;

    /** Single byte buffer */
    public final byte[] singleByte = new byte[1];

    /** Skip buffer */
    public final byte[] skipBuffer = new byte[512];

    /** Number of compressed bytes read by last call to {@link #fill} */
    public int lastReadCount;

    public XorInflaterInputStream(ByteArrayInputStream in, byte key) {
        super(in);
        this.key = key;
    }

    @Override
    public final int available() throws IOException {
        ensureOpen();
        return (eof) ? 0 : 1;
    }

    @Override
    public final void close() throws IOException {
        if (!closed) {
            inf.end();
            in.close();
            closed = true;
        }
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        ensureOpen();
        return (read(singleByte, 0, 1) == -1) ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public final int read(byte[] b, int start, int length) throws IOException {
        ensureOpen();
        if (start < 0 || length < 0 || length > b.length - start) {
            Logger2.throwIndexOutOfBounds();
            return 0;
        } else if (length == 0) {
            return 0;
        }
        try {
            for (;;) {
                int result = inf.inflate(b, start, length);
                if (result != 0) {
                    return result;
                }

                if (inf.finished() || inf.needsDictionary()) {
                    eof = true;
                    return -1;
                }

                if (inf.needsInput()) {
                    fill();
                }
            }
        } catch (DataFormatException cause) {
            String message = cause.getMessage();
            throw new ZipException((message != null) ? message : "Invalid data format");
        }
    }

    /**
     * Read in the compressed input bytes, XOR them with the key and load them into the Inflater.
     * 
     * @throws IOException
     */
    public final void fill() throws IOException {
        ensureOpen();
        lastReadCount = in.read(buf, 0, buf.length);
        if (lastReadCount == -1) {
            throw new EOFException("Unexpected end of input stream");
        }
        for (int i = 0; i < lastReadCount; i++) {
            buf[i] ^= key;
        }
        inf.setInput(buf, 0, lastReadCount);
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        if (byteCount >= 0) {
            ensureOpen();
            long skipped = 0;
            byteCount = Math.min(byteCount, Integer.MAX_VALUE);
            while (skipped < byteCount) {
                int toRead = (int) (byteCount - skipped);
                if (toRead > skipBuffer.length) {
                    toRead = skipBuffer.length;
                }
                int bytesRead = read(skipBuffer, 0, toRead);
                if (bytesRead == -1) {
                    eof = true;
                    return skipped;
                }
                skipped += bytesRead;
            }
            return skipped;
        }
        Logger2.i("skip " + byteCount);
        return 0;
    }

    /**
     * Ensures that the stream has not been closed.
     */
    public final void ensureOpen() throws IOException {
        if (!closed) {
            return;
        }
        ErrorReporter.fail("Stream closed");
    }
}
