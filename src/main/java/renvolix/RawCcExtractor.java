/*
 * Extractor that reads a raw closed-caption stream and writes it to a single track as timed
 * samples. read() is a three-state machine. State 0 checks the 8-byte file header and takes its
 * version. State 1 reads a block header with a timestamp and an entry count. State 2 copies that
 * many 3-byte entries, then emits one sample covering them. setOutput must run before read, which
 * requires trackOutput; seek sends the machine back to the file header.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class RawCcExtractor implements Extractor {
    public final ParsableByteArray scratch;
    public final MediaFormat3 extractorInput;
    public int state;
    public TrackOutput trackOutput;
    public long timestampUs;
    public int version;
    public int bytesWritten;
    public int sampleCount;

    @Override public void release() {}

    public RawCcExtractor(MediaFormat3 mediaFormat3) {
        this.extractorInput=mediaFormat3;
        // Nine bytes is the largest header read, the version-1 block header.
        this.scratch=new ParsableByteArray(9);
        this.state=0;
    }

    @Override
    public void seek(long position, long timeUs) {
        this.state=0;
    }

    @Override
    public int read(ExtractorInput extractorInput, IntervalListener positionHolder) throws IOException {
        GlUtil.checkNotNull(trackOutput);
        while(true) {
            switch (this.state) {
                case 0:
                    this.scratch.reset(8);
                    // Input that ends before a full 8-byte header returns -1, the extractor
                    // end-of-input result, instead of throwing.
                    if (!extractorInput.peekFullyAllowEnd(this.scratch.getData(), 0, 8, true)) {
                        return -1;
                    }
                    extractorInput.readFully(this.scratch.getData(), 0, 8);
                    // Header magic of a raw closed-caption stream.
                    if (this.scratch.readInt() == 1380139777) {
                        // The version byte follows the 4-byte magic, and the remaining header
                        // bytes are skipped.
                        this.version = this.scratch.readUnsignedByte();
                        this.state=1;
                    } else {
                        ThrowHelper.throwIOExceptionUnchecked("Input not RawCC");
                        return 0;
                    }
                    break;
                case 1:
                    ParsableByteArray audioBuffer;
                    int currentVersion = this.version;
                    boolean readOk;
                    // A version-0 block header is 5 bytes: a 4-byte unsigned timestamp, then the
                    // count. A version-1 header is 9 bytes: an 8-byte timestamp used as is, then
                    // the count.
                    if (currentVersion == 0) {
                        this.scratch.reset(5);
                        readOk = extractorInput.peekFullyAllowEnd(this.scratch.getData(), 0, 5, true);
                        if (readOk) {
                            extractorInput.readFully(this.scratch.getData(), 0, 5);
                            // Scaling by 1000/45 makes one unit 1/45000 s; for example, 90,000
                            // becomes 2,000,000 µs.
                            this.timestampUs = (this.scratch.readUnsignedInt() * 1000L) / 45L;
                        }
                    } else {
                        // Any version other than 0 or 1 fails here, at the first block, rather
                        // than at the file header.
                        if (currentVersion != 1) {
                            throw CodedIoException.ofRuntime(null, new StringBuilder(39).append("Unsupported version number: ").append(this.version).toString());
                        }
                        this.scratch.reset(9);
                        readOk = extractorInput.peekFullyAllowEnd(this.scratch.getData(), 0, 9, true);
                        if (readOk) {
                            extractorInput.readFully(this.scratch.getData(), 0, 9);
                            this.timestampUs = this.scratch.readLong();
                        }
                    }
                    if (readOk) {
                        audioBuffer=this.scratch;
                        this.sampleCount = audioBuffer.readUnsignedByte();
                        this.bytesWritten=0;
                        this.state=2;
                        break;
                    } else {
                        this.state=0;
                        return -1;
                    }
                case 2:
                    // Each pass copies one 3-byte entry and loops. At zero, the bytes become one
                    // sample with flag 1 and the block's timestamp. For example, a count of 4
                    // writes one 12-byte sample, and a count of 0 writes none.
                    int remaining = this.sampleCount;
                    if (remaining > 0) {
                        audioBuffer=this.scratch;
                        audioBuffer.reset(3);
                        extractorInput.readFully(this.scratch.getData(), 0, 3);
                        this.trackOutput.sampleData(this.scratch, 3);
                        this.bytesWritten += 3;
                        this.sampleCount = remaining - 1;
                    } else {
                        int size = this.bytesWritten;
                        if (size > 0) {
                            this.trackOutput.sampleMetadata(this.timestampUs, 1, size, 0, null);
                        }
                        this.state=1;
                        return 0;
                    }
                    break;
                default:
                    ThrowHelper2.throwIllegalStateEmpty();
                    return 0;
            }
        }
    }

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        this.scratch.reset(8);
        byte[] data = this.scratch.getData();
        ExtractorInputImpl input = (ExtractorInputImpl) extractorInput;
        input.peek(data, 0, 8, false);
        return this.scratch.readInt() == 1380139777;
    }

    @Override
    public void setOutput(Pipeline2 output) {
        output.setListener(new ConstantSeekMap(-9223372036854775807L));
        this.trackOutput=output.createSurface(0, 3);
        this.trackOutput.format(this.extractorInput);
        output.release();
    }

}
