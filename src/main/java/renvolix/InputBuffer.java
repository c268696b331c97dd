package renvolix;

import java.nio.ByteBuffer;

/**
 * Holds the data for a decoder input.
 */
public class InputBuffer extends FourCc {

    public final int bufferMode;

    public final DialogPayload pool = new DialogPayload(2);
    
    public ByteBuffer buffer;
    public ByteBuffer supplementalBuffer;
    public long size;
    public boolean needsFlip;

    public InputBuffer(int mode) {
	this.bufferMode = mode;
    }

    public void clear() {
	// Resets the inherited flags and the buffer positions and limits; the bytes themselves stay.
	value = 0;
	if (buffer != null) {
	    buffer.clear();
	}
	if (supplementalBuffer != null) {
	    supplementalBuffer.clear();
	}
	needsFlip = false;
    }

    /**
     * Mode 2 gives a direct buffer and mode 1 a heap buffer; any other mode throws, so the buffer
     * can never be created or grown.
     */
    public final ByteBuffer allocateBuffer(int i) {
	switch (bufferMode) {
	case 2:
	    return ByteBuffer.allocateDirect(i);
	case 1:
	    return ByteBuffer.allocate(i);
	}
	// Any other mode does not allow growing the buffer.
	int currentCapacity = buffer == null ? 0 : buffer.capacity();
	throw new com.google.android.exoplayer2.decoder.DecoderInputBuffer.InsufficientCapacityException(currentCapacity, i);
    }

    /**
     * Ensures that the {@link #buffer} is large enough to write without error.
     * 
     * @param numBytes
     *            The total number of bytes to write.
     */
    public final void ensureCapacity(int numBytes) {
	if (buffer == null) {
	    buffer = allocateBuffer(numBytes);
	} else {
	    int numBytesWritten = buffer.position();
	    if (buffer.capacity() < numBytesWritten + numBytes) {
		ByteBuffer id3UncompressedData = allocateBuffer(
			numBytesWritten + numBytes);
		// Keeps the byte order so multi-byte values written after growing use the same order.
		id3UncompressedData.order(buffer.order());
		// Flip limits the copy to the bytes written so far. Example: position 100, capacity 128,
		// writing 50 more gives a 150-byte buffer with 100 bytes copied and position 100.
		if (numBytesWritten > 0) {
		    buffer.flip();
		    id3UncompressedData.put(buffer);
		}
		buffer = id3UncompressedData;
	    }
	}
    }

    /**
     * Call after writing so readers see the bytes from 0 up to the written position.
     */
    public final void flipBuffers() {
	if (this.buffer != null) {
	    this.buffer.flip();
	}
	if (this.supplementalBuffer != null) {
	    this.supplementalBuffer.flip();
	}
    }
}
