package renvolix;

import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered {@code InputStream} which allows transformation of the underlying input using the
 * {@link ByteReader2} interface.
 */

public final class BufferedTransformInputStream extends InputStream {
    /**
     * An input stream to wrap.
     */
    public InputStream inputStream;
    /**
     * The input stream transformer.
     */
    public final ByteReader2 transformer;
    /**
     * The data buffer for reading from the underlying stream.
     */
    public final byte[] buffer = new byte[4096];
    /**
     * One byte data buffer.
     */
    public final byte[] singleByte = new byte[1];
    /**
     * The current read position.
     */
    public int readPos = 0;
    /**
     * The number of buffered bytes available for reading, starting from {@link #readPos}.
     */
    public int available = 0;
    /**
     * The number of pending bytes available for reading, starting from {@code readPos + available}.
     */
    public int pendingBytes = 0;
    /**
     * Whether the underlying stream has reached its end.
     */
    public boolean endOfInput = false;
    /**
     * An IOException which occurred while the underlying stream was read.
     */
    public IOException ioException = null;

    /**
     * Creates a buffered transform input stream.
     *
     * @param inputStream the underlying stream to wrap.
     * @param transformer a {@link ByteReader2} instance that will be used to transform the bytes read
     *                    from the given {@code inputStream} before passing them to the client.
     * @throws NullPointerException if {@code inputStream} is null.
     */
    public BufferedTransformInputStream(InputStream inputStream, ByteReader2 transformer) {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        this.inputStream = inputStream;
        this.transformer = transformer;
    }

    /**
     * Returns the number of transformed bytes which can be read without reading from the
     * underlying stream. The first call returns 0 because nothing has been read yet.
     *
     * @throws IOException if stream has been closed or the underlying stream has thrown an exception
     *                     previously.
     */
    @Override
    public int available() throws IOException {
        checkStreamOpen();
        checkIoException();
        return available;
    }

    /**
     * Closes the underlying input stream. If the underlying stream is already closed then invoking
     * this method has no effect.
     *
     * @throws IOException if there is an IO error.
     */
    @Override
    public void close() throws IOException {
        // finally clears the field even if close throws, so later calls do nothing and reads
        // report the stream closed.
        if (inputStream != null) {
            try {
                inputStream.close();
            } finally {
                inputStream = null;
            }
        }
    }

    /**
     * Throws {@link IOException} to indicate that the underlying {@link InputStream} has already been
     * closed.
     */
    private void checkStreamOpen() throws IOException {
        if (inputStream == null) {
            throw new ParseException2("Stream closed");
        }
    }

    /**
     * Throws an {@link IOException} if one has been received from the decorated {@link InputStream}.
     */
    private void checkIoException() throws IOException {
        if (ioException != null) {
            throw ioException;
        }
    }

    /**
     * Reads a single byte from this stream and returns it as an integer in the range from 0 to 255.
     *
     * @return The next byte of data, or -1 if the end of the stream is reached.
     */
    @Override
    public int read() throws IOException {
        int result = read(singleByte, 0, 1);
        // Masking maps the signed byte into 0..255, so -1 is returned only at end of stream.
        return (result == -1) ? -1 : singleByte[0] & 0xFF;
    }

    /**
     * Reads some number of bytes from the {@link InputStream}, at the same time processing them
     * with the {@link BufferedTransformInputStream}'s {@link ByteReader2}.
     *
     * @param bytes  The data buffer into which the transformed data is read.
     * @param offset The start of the {@code bytes} array.
     * @param length Maximum number of bytes to read.
     * @return The number of bytes read, or -1 if the end of the stream is reached.
     */
    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        // The sum check also catches int overflow of offset + length.
        if (offset < 0 || length < 0 || offset + length < 0 || offset + length > bytes.length) {
            Logger2.throwIndexOutOfBounds();
            return 0;
        }
        // A zero-length request returns 0 even on a closed or failed stream, because the checks
        // below come after it.
        if (length == 0) {
            return 0;
        }

        checkStreamOpen();
        checkIoException();
        try {
            // Total amount of data copied into the passed buffer.
            int totalCopied = 0;
            // Each iteration of the loop:
            // 1. Copies any already-transformed bytes into the output.
            // 2. If not at end of input, reads a chunk of data from the underlying stream into the
            //    pending bytes, and lets the transformer turn it into available bytes.
            // 3. If at end of input, makes the remaining pending data available and stops reading.
            while (true) {
                // Copy any already-processed bytes from the buffer into the passed buffer.
                int copyLength = Math.min(available, length);
                // Buffer layout is transformed bytes [readPos, readPos+available), then
                // untransformed pending bytes, then free space.
                System.arraycopy(buffer, readPos, bytes, offset, copyLength);
                readPos += copyLength;
                available -= copyLength;
                offset += copyLength;
                length -= copyLength;
                totalCopied += copyLength;
                // If we have filled the buffer then move the remaining data to the start of the buffer.
                if (readPos + available + pendingBytes == buffer.length) {
                    System.arraycopy(buffer, readPos, buffer, 0, available + pendingBytes);
                    readPos = 0;
                }
                // If we have done everything the client asked of us or we have no more data, stop here.
                if (length == 0 || endOfInput) {
                    break;
                }
                // Pull more data into the buffer to be transformed and read on the next iteration.
                int readOffset = readPos + available + pendingBytes;
                int remaining = buffer.length - readOffset;
                int read = inputStream.read(buffer, readOffset, remaining);

                if (read != -1) {
                    pendingBytes += read;
                    // Let the transformer consume the bytes that it can.
                    int consumedBytes = transformer.read(buffer, readPos, pendingBytes);
                    pendingBytes -= consumedBytes;
                    available = consumedBytes;
                } else {
                    // At end of input, leftover pending bytes are handed out untransformed.
                    endOfInput = true;
                    // Make any remaining pending data available.
                    available = pendingBytes;
                    pendingBytes = 0;
                }
            }
            // Return the number of bytes which we were able to put into the buffer, or -1 if we
            // reached the end of the stream without reading any data.
            return (totalCopied > 0) ? totalCopied : -1;
        } catch (IOException e) {
            // The stored exception is rethrown by every later read and available call.
            ioException = e;
            throw e;
        }
    }
}
