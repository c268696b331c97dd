/*
 * Splits a DTS elementary stream into frames for an ExoPlayer TrackOutput. consume runs a
 * three-state machine whose state carries across calls: state 0 hunts byte by byte for a sync
 * word, state 1 gathers the 18-byte header into scratch, and state 2 copies the rest of the frame
 * and writes sample metadata. The first header also builds the track format, while frameSize and
 * frameDurationUs are read again from every header. createTracks must run before consume, which
 * checks trackOutput first, and packetFinished supplies the timestamp that later frames count
 * forward from.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.util.Arrays;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class DtsReader implements BufferedSource2 {
    public String formatId;
    public long frameDurationUs;
    /**
     * Counts the bytes of the current frame handled so far, header included; both readToTarget and
     * the state-2 copy advance it.
     */
    public int frameOffset;
    public int frameSize;
    public final String language;
    public MediaFormat3 format;
    /**
     * Holds the 4 sync bytes plus the rest of the current 18-byte header and is reused for every
     * frame.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(new byte[18]);
    /**
     * 0 searches for sync, 1 reads the header and 2 copies the payload; any other value makes
     * consume call ThrowHelper2.throwIllegalStateEmpty.
     */
    public int state = 0;
    public int syncBytes;
    /**
     * -9223372036854775807 is the no-timestamp sentinel; frames finished while it holds get no
     * sample metadata.
     */
    public long timeUs = -9223372036854775807L;
    public TrackOutput trackOutput;

    @Override
    public final void packetStarted() {
    }

    public DtsReader(String str) {
        this.language = str;
    }

    @Override
    public final void resetState() {
        this.state = 0;
        this.frameOffset = 0;
        this.syncBytes = 0;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void packetFinished(int i, long j) {
        // An unset time passed in is ignored, so an earlier timestamp keeps counting forward.
        if (j != -9223372036854775807L) {
            this.timeUs = j;
        }
    }

    @Override
    public final void createTracks(Pipeline2 pipeline2, IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        idGenerator.checkGenerated();
        this.formatId = idGenerator.generatedId;
        idGenerator.checkGenerated();
        this.trackOutput = pipeline2.createTrack(idGenerator.currentId, 1);
    }

    @Override
    public final void consume(ParsableByteArray audioBuffer) {
        GlUtil.checkNotNull(this.trackOutput);
        while (audioBuffer.bytesLeft() > 0) {
            int i2 = this.state;
            if (i2 != 0) {
                ParsableByteArray audioBuffer2 = this.scratch;
                if (i2 != 1) {
                    if (i2 == 2) {
                        // Copies no more than the frame still needs. frameOffset is left at 18
                        // after the header, so the header bytes count toward frameSize: with
                        // frameSize 2048 and 4000 bytes available, 2030 are copied.
                        int min = Math.min(audioBuffer.bytesLeft(), this.frameSize - this.frameOffset);
                        this.trackOutput.sampleData(audioBuffer, min);
                        int i3 = this.frameOffset + min;
                        this.frameOffset = i3;
                        if (i3 == this.frameSize) {
                            long j = this.timeUs;
                            if (j != -9223372036854775807L) {
                                // Flag 1 marks a key frame, and the sample size is the whole frame
                                // including its header; the time then steps on by one frame
                                // duration.
                                this.trackOutput.sampleMetadata(j, 1, this.frameSize, 0, null);
                                this.timeUs += this.frameDurationUs;
                            }
                            // frameOffset is set back to 4 only when the next sync word is found.
                            this.state = 0;
                        }
                    } else {
                        ThrowHelper2.throwIllegalStateEmpty();
                        return;
                    }
                } else if (readToTarget(audioBuffer, audioBuffer2.getData(), 18)) {
                    byte[] bArr = audioBuffer2.getData();
                    if (this.format == null) {
                        String str = this.formatId;
                        String str2 = this.language;
                        ParsableBitArray segmentBuffer;
                        // A first byte of 0x7F is the big-endian 16-bit form and is parsed in
                        // place; every other form is parsed from a copy, so scratch keeps the
                        // original bytes that go to the track.
                        if (bArr[0] == Byte.MAX_VALUE) {
                            segmentBuffer = new ParsableBitArray(bArr, bArr.length);
                        } else {
                            byte[] copy = Arrays.copyOf(bArr, bArr.length);
                            byte first = copy[0];
                            // Little-endian variants: swap each pair of bytes
                            if (first == -2 || first == -1) {
                                for (int k = 0; k < copy.length - 1; k += 2) {
                                    byte tmp = copy[k];
                                    int next = k + 1;
                                    copy[k] = copy[next];
                                    copy[next] = tmp;
                                }
                            }
                            segmentBuffer = new ParsableBitArray(copy, copy.length);
                            if (copy[0] == 31) {
                                // 14-bit variant: repack the 14 payload bits of each 16-bit word contiguously
                                ParsableBitArray source = new ParsableBitArray(copy, copy.length);
                                // The reader runs ahead of the writer in the same array (16 bits
                                // read for every 14 written), so repacking never overwrites bits
                                // not yet read; reset then rewinds to the start.
                                while (source.bitsLeft() >= 16) {
                                    source.skipBits(2);
                                    int value = source.readBits(14) & 0x3fff;
                                    segmentBuffer.putInt(value, 14);
                                }
                            }
                            segmentBuffer.reset(copy, copy.length);
                        }
                        // Skips 60 bits, sync word included, to reach a 6-bit index into
                        // DtsUtil.CHANNEL_COUNTS, a 4-bit index into DtsUtil.SAMPLE_RATES and a
                        // 5-bit index into DtsUtil.BITRATES.
                        segmentBuffer.skipBits(60);
                        int channelIndex = segmentBuffer.readBits(6);
                        int channelCount = DtsUtil.CHANNEL_COUNTS[channelIndex];
                        int rateIndex = segmentBuffer.readBits(4);
                        int sampleRate = DtsUtil.SAMPLE_RATES[rateIndex];
                        int bitrateIndex = segmentBuffer.readBits(5);
                        // Indices 29 and up give -1; otherwise the table value is multiplied by
                        // 1000 and halved, so a table value of 768 gives 384000.
                        int bitrate = bitrateIndex >= 29 ? -1 : DtsUtil.BITRATES[bitrateIndex] * 1000 / 2;
                        segmentBuffer.skipBits(10);
                        // After 10 more skipped bits, a non-zero 2-bit field adds one channel to
                        // the table count.
                        int channels = channelCount + (segmentBuffer.readBits(2) > 0 ? 1 : 0);
                        MediaFormat2 mediaFormat2 = new MediaFormat2();
                        mediaFormat2.id = str;
                        mediaFormat2.containerMimeType = "audio/vnd.dts";
                        mediaFormat2.maxInputSize = bitrate;
                        mediaFormat2.sampleRate = channels;
                        mediaFormat2.pcmEncoding = sampleRate;
                        mediaFormat2.metadata = null;
                        mediaFormat2.codecs = str2;
                        this.format = new MediaFormat3(mediaFormat2);
                        this.trackOutput.format(this.format);
                    }
                    int i;
                    int i10 = bArr[0];
                    if (i10 != -2) {
                        if (i10 != -1) {
                            if (i10 != 31) {
                                // Each branch reads the same size field from its form's byte
                                // positions and adds one. For 0x7F, with the low bits of byte 5 at
                                // 0, byte 6 at 0x7F and the high nibble of byte 7 at 0xF, the
                                // result is 0x7FF + 1 = 2048.
                                this.frameSize = (((bArr[5] & 3) << 12) | ((bArr[6] & 255) << 4) | ((bArr[7] & 240) >> 4)) + 1;
                                i = 0;
                            } else {
                                this.frameSize = (((bArr[6] & 3) << 12) | ((bArr[7] & 255) << 4) | ((bArr[8] & 60) >> 2)) + 1;
                                i = 1;
                            }
                        } else {
                            this.frameSize = (((bArr[7] & 3) << 12) | ((bArr[6] & 255) << 4) | ((bArr[9] & 60) >> 2)) + 1;
                            i = 1;
                        }
                    } else {
                        this.frameSize = (((bArr[4] & 3) << 12) | ((bArr[7] & 255) << 4) | ((bArr[6] & 240) >> 4)) + 1;
                        i = 0;
                    }
                    if (i != 0) {
                        // The 14-bit forms (first byte 0x1F or 0xFF) count the size in 14-bit
                        // words, which is scaled to bytes with rounding down: 2048 * 16 / 14 =
                        // 2340.
                        this.frameSize = (this.frameSize * 16) / 14;
                    }
                    int highBits;
                    int lowBits;
                    if (i10 != -2) {
                        if (i10 != -1) {
                            if (i10 != 31) {
                                highBits = (bArr[4] & 1) << 6;
                                lowBits = bArr[5] & 252;
                            } else {
                                highBits = (bArr[5] & 7) << 4;
                                lowBits = bArr[6] & 60;
                            }
                        } else {
                            highBits = (bArr[4] & 7) << 4;
                            lowBits = bArr[7] & 60;
                        }
                    } else {
                        highBits = (bArr[5] & 1) << 6;
                        lowBits = bArr[4] & 252;
                    }
                    // The block count is a 7-bit field split over two bytes, plus one: for 0x7F,
                    // bit 0 of byte 4 set gives 64 and byte 5 of 0xFC gives 63, so 128 blocks.
                    int blocks = ((lowBits >> 2) | highBits) + 1;
                    // Duration counts 32 samples per block over the format's sampleRate, in
                    // microseconds; the long product keeps the multiplication from overflowing
                    // before the division.
                    this.frameDurationUs = (int) (blocks * 32 * 1000000L / this.format.sampleRate);
                    // The whole 18-byte header is sent to the track before the payload, which
                    // matches the 18 bytes already counted in frameOffset.
                    audioBuffer2.setPosition(0);
                    this.trackOutput.sampleData(audioBuffer2, 18);
                    this.state = 2;
                }
            } else {
                // Search for one of the sync words
                while (audioBuffer.bytesLeft() > 0) {
                    int i11 = this.syncBytes << 8;
                    this.syncBytes = i11;
                    this.syncBytes = audioBuffer.readUnsignedByte() | i11;
                    // The four values are the 16-bit and 14-bit sync words, each in both byte
                    // orders; their first bytes (0x7F, 0xFE, 0x1F and 0xFF) are what the header
                    // code tests.
                    if (this.syncBytes == 2147385345 || this.syncBytes == -25230976 || this.syncBytes == 536864768 || this.syncBytes == -14745368) {
                        byte[] bArr2 = this.scratch.getData();
                        int i12 = this.syncBytes;
                        // Writes the sync word big-endian into scratch bytes 0-3, so bArr[0] later
                        // identifies the form; frameOffset 4 makes readToTarget fill bytes 4-17
                        // next.
                        bArr2[0] = (byte) ((i12 >> 24) & 255);
                        bArr2[1] = (byte) ((i12 >> 16) & 255);
                        bArr2[2] = (byte) ((i12 >> 8) & 255);
                        bArr2[3] = (byte) (i12 & 255);
                        this.frameOffset = 4;
                        // Cleared so bytes left in the window cannot form a false match in the
                        // next search.
                        this.syncBytes = 0;
                        this.state = 1;
                        break;
                    }
                }
            }
        }
    }

    private boolean readToTarget(ParsableByteArray audioBuffer, byte[] bArr, int i) {
        // Takes what is available up to i bytes, so a header split across calls is finished on a
        // later call; it returns true only once frameOffset reaches i.
        int min = Math.min(audioBuffer.bytesLeft(), i - this.frameOffset);
        audioBuffer.readBytes(bArr, this.frameOffset, min);
        int i2 = this.frameOffset + min;
        this.frameOffset = i2;
        return i2 == i;
    }
}
