/*
 * Extractor for framed audio that may start with ID3 tags. sniff peeks past the tags and accepts
 * the input once it finds a fourth back-to-back frame sync after frames totalling more than 188
 * bytes, trying start offsets within 8192 bytes after the tags. read pushes raw chunks of up to
 * 2048 bytes into a StreamReader, which does the frame parsing. setOutput must be called before
 * read, which checks it.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.io.IOException;

public final class Mp3Extractor2 implements Extractor {
    public final ParsableByteArray buffer;
    public final ParsableBitArray bitReader;
    public final ParsableByteArray id3Buffer;
    public boolean headerWritten;
    public long firstFramePos;
    public boolean initialized;
    public final StreamReader reader;
    public long timeUs;
    public Pipeline2 output;

    public Mp3Extractor2(int flags) {
        this.reader = new StreamReader(true, null);
        this.buffer = new ParsableByteArray(2048);
        this.firstFramePos = -1;
        this.id3Buffer = new ParsableByteArray(10);
        byte[] data = this.id3Buffer.getData();
        // bitReader wraps the same 10-byte array as id3Buffer, so it reads whatever was last
        // peeked into that scratch.
        this.bitReader = new ParsableBitArray(data, data.length);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        PeekableInput peekInput = (PeekableInput) input;
        int startPosition = 0;
        while (true) {
            ParsableByteArray scratch = this.id3Buffer;
            // Peeks 10 bytes, the size of a tag header.
            peekInput.peekFully(scratch.getData(), 0, 10, false);
            scratch.setPosition(0);
            // Skip any leading ID3 tags before looking for frames.
            if (scratch.readUnsignedInt24() != 4801587) {
                // No tag here, so peeking rewinds to just after any tags already skipped.
                peekInput.peekPosition = 0;
                peekInput.advancePeekPosition(startPosition, false);
                // Set only on the first sniff, to where frames begin.
                if (this.firstFramePos == -1L) {
                    this.firstFramePos = startPosition;
                }
                int validFrames = 0;
                int totalSize = 0;
                int position = startPosition;
                do {
                    peekInput.peekFully(scratch.getData(), 0, 2, false);
                    scratch.setPosition(0);
                    // Top 12 bits must be set and bits 1 and 2 clear: FF F1 passes (0xFFF1 &
                    // 0xFFF6 = 0xFFF0), FF F9 passes, FF F2 fails.
                    if ((scratch.readUnsignedShort() & 0xfff6) == 65520) {
                        if (++validFrames >= 4 && totalSize > 188) {
                            return true;
                        }
                        // The peek position is already past the 2 sync bytes, so these are header
                        // bytes 2 to 5.
                        peekInput.peekFully(scratch.getData(), 0, 4, false);
                        ParsableBitArray bits = this.bitReader;
                        bits.setPosition(0);
                        bits.skipBits(14);
                        // The 13 bits after skipping 14 are header bits 30 to 42, a length counted
                        // from the frame's first byte.
                        int frameSize = bits.readBits(13);
                        // Six bytes are already peeked, so skipping frameSize - 6 lands on the
                        // next frame; a 200-byte frame skips 194 more. Sizes of 6 or less are
                        // handled like a failed sync.
                        if (frameSize > 6) {
                            peekInput.advancePeekPosition(frameSize - 6, false);
                            totalSize += frameSize;
                            continue;
                        }
                        // On any miss, the search restarts one byte further on and the run count
                        // resets.
                        position++;
                        peekInput.peekPosition = 0;
                        peekInput.advancePeekPosition(position, false);
                    } else {
                        position++;
                        peekInput.peekPosition = 0;
                        peekInput.advancePeekPosition(position, false);
                    }
                    validFrames = 0;
                    totalSize = 0;
                } while (position - startPosition < 8192);
                return false;
            }
            scratch.skipBytes(3);
            // The tag body length is a synchsafe int (7 bits per byte). Header plus body are
            // skipped and the loop looks again, in case another tag follows.
            int tagLength = scratch.readSynchSafeInt();
            startPosition += tagLength + 10;
            peekInput.advancePeekPosition(tagLength, false);
        }
    }

    @Override
    public final void setOutput(Pipeline2 pipeline) {
        this.output = pipeline;
        this.reader.createTracks(pipeline, new IdGenerator(0, 1));
        pipeline.release();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Clearing headerWritten makes the next read start a new packet stamped with the seek
        // time.
        this.headerWritten = false;
        this.reader.reset();
        this.timeUs = timeUs;
    }

    @Override
    public final int read(ExtractorInput input, IntervalListener positionHolder) throws IOException {
        GlUtil.checkNotNull(this.output);
        input.getLength();
        int bytesRead = input.read(this.buffer.getData(), 0, 2048);
        boolean endOfInput = bytesRead == -1;
        if (!this.initialized) {
            // On the very first read, even at end of input, the output gets an unseekable map
            // built with ExoPlayer's unset-time value, Long.MIN_VALUE + 1.
            this.output.setListener(new UnseekableMap(-9223372036854775807L));
            this.initialized = true;
        }
        if (endOfInput) {
            return -1;
        }
        this.buffer.setPosition(0);
        // The limit is set to the bytes actually read, so consume sees no stale bytes from an
        // earlier chunk.
        this.buffer.setLimit(bytesRead);
        if (!this.headerWritten) {
            // Flag 4 and the start time are passed once, before the first consume after setup or a
            // seek.
            this.reader.packetStarted(4, this.timeUs);
            this.headerWritten = true;
        }
        this.reader.consume(this.buffer);
        // 0 asks the caller to read again, and -1 signals end of input.
        return 0;
    }

    @Override
    public final void release() {
    }
}
