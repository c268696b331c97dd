/*
 * Reads up to size bytes through a Deflate64 decoder without decoding them, and copies each byte
 * into the decoder's 64 KiB history window. Bits already buffered in the decoder's bit reader are
 * drained first, one byte at a time. Once that buffer is empty, bytes come in bulk straight from
 * the decoder's underlying InputStream. read, available, hasRemaining and status all measure
 * bytesRead against size.
 */
package renvolix;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class Deflate64InputStream extends InputStreamBase2 {
    public final long size;
    public final Deflate64Decoder input;
    public long bytesRead;

    public Deflate64InputStream(Deflate64Decoder deflate64Decoder, long j) {
        this.input = deflate64Decoder;
        this.size = j;
    }

    @Override
    public int available() throws IOException {
        long j = this.size - this.bytesRead;
        BitReader bitReader = this.input.bitReader;
        // Adds the buffered bits to 8 bits for each byte the underlying stream reports, then
        // converts to bytes: 16 bits and 10 available bytes give (16 + 80) / 8 = 12, which is then
        // capped by the bytes still owed.
        return (int) Math.min(j, (((long) bitReader.bitCount) + (((long) bitReader.input.available()) * 8)) / 8);
    }

    @Override
    public boolean hasRemaining() {
        return this.bytesRead < this.size;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int i3;
        int read;
        Deflate64Decoder deflate64Decoder = this.input;
        DataBuffer dataBuffer = deflate64Decoder.buffer;
        if (i2 == 0) {
            return 0;
        }
        // Clamps the request to what remains: size 100, bytesRead 90 and a request of 50 give 10;
        // once all size bytes are read this is 0 and the call returns 0.
        int min = (int) Math.min(this.size - this.bytesRead, (long) i2);
        int i4 = 0;
        while (i4 < min) {
            BitReader bitReader = deflate64Decoder.bitReader;
            if (bitReader.bitCount > 0) {
                byte b = (byte) Deflate64Decoder.readBits(bitReader, 8);
                // Record the byte in the 64 KiB history window
                byte[] data = dataBuffer.data;
                int position = dataBuffer.position;
                data[position] = b;
                int nextPosition = (position + 1) & 0xffff;
                // nextPosition is below position only when position was 0xffff and wraps to 0,
                // which marks the window as having filled once.
                if (!dataBuffer.wrapped && nextPosition < position) {
                    dataBuffer.wrapped = true;
                }
                dataBuffer.position = nextPosition;
                bArr[i + i4] = b;
                read = 1;
            } else {
                InputStream inputStream = deflate64Decoder.inputStream;
                int start = i + i4;
                // Asks for the whole rest of the request; fewer bytes may come back, and the loop
                // continues from where they end.
                read = inputStream.read(bArr, start, min - i4);
                if (read == -1) {
                    throw new EOFException("Truncated Deflate64 Stream");
                }
                for (int k = start; k < start + read; k++) {
                    byte b = bArr[k];
                    byte[] data = dataBuffer.data;
                    int position = dataBuffer.position;
                    data[position] = b;
                    int nextPosition = (position + 1) & 0xffff;
                    if (!dataBuffer.wrapped && nextPosition < position) {
                        dataBuffer.wrapped = true;
                    }
                    dataBuffer.position = nextPosition;
                }
            }
            long j = this.bytesRead;
            i3 = read;
            this.bytesRead = j + ((long) i3);
            i4 += i3;
        }
        return min;
    }

    @Override
    public int status() {
        return this.bytesRead < this.size ? 2 : 1;
    }
}
