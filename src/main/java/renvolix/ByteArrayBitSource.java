/*
 * Bit source over one byte buffer obtained by a single readBytes call with length 65531. fillBits
 * shifts one byte into the accumulator whenever the window's top byte is clear, and reports
 * reading past the buffer as BitUnderflowException.
 */
package renvolix;

public final class ByteArrayBitSource extends BitSource {
    public final byte[] buffer;
    public int position = 0;

    public ByteArrayBitSource(ByteReader reader) {
        this.buffer = reader.readBytes(65531);
        this.position = buffer.length;
    }

    @Override
    public void fillBits() throws BitUnderflowException {
        // Only refill once the top byte of the window is empty.
        if ((window & 0xFF000000) != 0)
            return;

        try {
            // The 0xFF mask stops sign extension, so byte -1 adds 255 rather than -1.
            accumulator = (accumulator << 8) | (buffer[position++] & 0xFF);
            window <<= 8;

        } catch (ArrayIndexOutOfBoundsException e) {
            throw new BitUnderflowException();
        }

    }
}
