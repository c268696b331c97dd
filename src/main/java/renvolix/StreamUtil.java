package renvolix;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

/**
 * Static stream helpers: quiet closing, filling a buffer completely from an inflater stream, and
 * reading a whole stream into bytes. The static block builds the empty byte array and two
 * line-ending patterns, LF with mode 0 and CRLF with mode 1.
 */
public abstract class StreamUtil {
    public static final byte[] EMPTY_BYTES;
    public static final LineEndingPattern LF_ENDING;
    public static final LineEndingPattern CRLF_ENDING;

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            // Null is ignored and any exception from close is swallowed.
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    public static void readFully(InflaterInputStream inputStream, byte[] buffer) throws IOException {

        // An empty buffer returns at once without reading.
        if (buffer.length != 0) {
            int offset = 0;
            if (buffer.length < 0) {
                Logger2.reportError(
                        StringFormatUtils.concatInt(buffer.length, "Length must not be negative: ")
                );
                return;
            } else {
                int remaining = buffer.length;
                // read may return fewer bytes than asked, so this loops until the buffer is full
                // or the stream ends; e.g. a 10-byte buffer with reads of 6 then -1 leaves
                // remaining 4 and offset 6.
                while (remaining > 0) {
                    int location = buffer.length - remaining;
                    int count = inputStream.read(buffer, location, remaining);
                    if (-1 == count) {
                        break;
                    }
                    remaining -= count;
                }
                offset = buffer.length - remaining;
            }

            // A short read throws EOFException naming both lengths, e.g. 10 wanted and 6 read.
            if (offset != buffer.length) {
                String message = CommonUtils
                        .concatIntsWithStrings(buffer.length, offset, "Length to read: ", " actual: ");
                throw new EOFException(message);
            }
        }
    }

    /**
     * Reads until -1 and does not close inputStream; the writer is closed by try-with-resources.
     */
    public static byte[] readStreamBytes(FilterInputStream inputStream) throws IOException {
        ByteArraySink byteArraySink = new ByteArraySink();
        ByteArrayCollector collector = new ByteArrayCollector(byteArraySink);
        try(OutputWriter writer =
                    new OutputWriter(new ErrorHandler(0), new MultiTypeCallbackAdapter(collector, 7))) {
            // Copies in 8192-byte chunks, writing only the count actually read each time.
            byte[] bytes = new byte[8192];
            while(true) {
                int count = inputStream.read(bytes);
                if (-1 == count) {
                    break;
                }
                writer.write(bytes, 0, count);
            }
            return collector.toByteArray();
        }
    }

    static {
        char separatorChar = File.separatorChar;
        EMPTY_BYTES = new byte[0];
        System.lineSeparator();
        LineEnding.LF.getClass();
        LineEnding.CRLF.getClass();
        BufferSupplier lfSupplier = new BufferSupplier(0);
        LF_ENDING = new LineEndingPattern(lfSupplier, 0);
        BufferSupplier crlfSupplier = new BufferSupplier(1);
        CRLF_ENDING = new LineEndingPattern(crlfSupplier, 1);
    }
}
