/*
 * Accepts a stream when frames with sync word 44096 or 44097 follow any leading tags, then feeds
 * it to a DolbyAudioReader in chunks of up to 16384 bytes. sniff only peeks, and init sets up one
 * track and the seek map. read fills the shared buffer and hands it on, while seek resets the
 * reader and the first-read marker.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class Mp3Extractor implements Extractor {
    public final DolbyAudioReader reader = new DolbyAudioReader(null, 1);
    public final ParsableByteArray buffer = new ParsableByteArray(16384);
    public boolean outputStarted;

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPosition = 0;
        BufferedExtractorInput peekInput = (BufferedExtractorInput) input;

        // Skip any leading "ID3" tags.
        while (true) {
            peekInput.readFullyAllowEnd(scratch.getData(), 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            // The tag length is synchsafe, and startPosition also adds the 10-byte header, so a
            // tag of length 100 moves the start to 110.
            int length = scratch.readSynchSafeInt();
            startPosition += length + 10;
            peekInput.advancePeekPosition(length, false);
        }

        // Peeking restarts at 0 and skips the tags, so the frame scan begins right after them.
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(startPosition, false);

        int validFrameCount = 0;
        int scanPosition = startPosition;
        while (true) {
            peekInput.readFullyAllowEnd(scratch.getData(), 0, 7, false);
            scratch.setPosition(0);
            int sync = scratch.readUnsignedShort();
            if (sync == 44096 || sync == 44097) {
                validFrameCount++;
                if (validFrameCount >= 4) {
                    return true;
                }
                int frameSize = getFrameSize(scratch.getData(), sync);
                if (frameSize != -1) {
                    // Seven header bytes are already peeked, so only the rest of the frame is
                    // skipped.
                    frameSize -= 7;
                    peekInput.advancePeekPosition(frameSize, false);
                } else {
                    return false;
                }
            } else {
                // A miss restarts the search one byte further on with the count reset, and the
                // search gives up 8192 bytes past the tags.
                peekInput.peekPosition = 0;
                scanPosition++;
                if (scanPosition - startPosition >= 8192) {
                    return false;
                }
                peekInput.advancePeekPosition(scanPosition, false);
                validFrameCount = 0;
            }
        }
    }


    /**
     * Takes a 16-bit size from bytes 2 and 3 plus 4, or, when that field is 65535, a 24-bit size
     * from bytes 4 to 6 plus 7; sync word 44097 adds 2. For example, size bytes 1 and 0 with sync
     * 44097 give 256 + 4 + 2 = 262.
     */
    private int getFrameSize(byte[] frameData, int syncWord) {
        if (frameData.length < 7) {
            return -1;
        }
        int fsize;
        int frameSize = ((frameData[2] & 0xFF) << 8) | (frameData[3] & 0xFF);
        int skipSize = 4;
        if (frameSize == 65535) { // 0xFFFF
            frameSize = ((frameData[4] & 0xFF) << 16) | ((frameData[5] & 0xFF) << 8) | (frameData[6] & 0xFF);
            skipSize = 7;
        }
        if (syncWord == 44097) {
            skipSize += 2;
        }
        fsize = frameSize + skipSize;
        return fsize;
    }

    @Override
    public void init(Pipeline2 output) {
        final SingleTrackPipeline idGenerator = new SingleTrackPipeline(0, 1);
        reader.createTracks(output, idGenerator);
        output.release();
        output.setListener(new ConstantSeekMap(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        outputStarted = false;
        reader.seek();
    }

    @Override
    public void release() {
        // do nothing
    }

    @Override
    public int read(ExtractorInput input, IntervalListener seekPosition) throws IOException {
        ParsableByteArray reusableAudioBuffer = buffer;
        int bytesRead = input.read(reusableAudioBuffer.getData(), 0, 16384);
        if (bytesRead == -1) {
            return -1;
        } else {
            reusableAudioBuffer.setPosition(0);
            reusableAudioBuffer.setLimit(bytesRead);
        }
        // The first read after creation or after a seek calls packetFinished(4, 0L) once, before
        // any data is consumed.
        if (!outputStarted) {
            reader.packetFinished(4, 0L);
            outputStarted = true;
        }
        reader.consume(reusableAudioBuffer);
        return 0;
    }
}
