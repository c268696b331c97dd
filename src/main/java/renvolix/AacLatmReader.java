/*
 * Splits an incoming byte stream into LATM frames and hands each frame's audio payload to a
 * TrackOutput. consume runs a four-state machine: states 0 and 1 look for the two header bytes,
 * state 2 reads the frame length, and state 3 gathers the frame's bytes into one buffer before its
 * bits are parsed. A frame that carries a mux configuration updates the stored flags and may emit
 * a new format. Each accepted frame then yields one sample, and its time is advanced by
 * frameDurationUs. createTracks must run before consume, onTimestamp supplies the time base, and
 * seek drops back to header search.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.util.Collections;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class AacLatmReader implements BufferedSource2 {
    /**
     * Reads bits from the same array that dataBuffer wraps, so bytes copied in through
     * bitReader.data are the bytes dataBuffer later hands to the track.
     */
    public final ParsableBitArray bitReader;
    public MediaFormat3 format;
    public long frameDurationUs;
    public int frameLength;
    public final String trackId;
    public final ParsableByteArray dataBuffer;
    public long firstSampleTimestampUs;
    public String language;
    /**
     * 0 waits for byte 86, 1 waits for a byte with its top three bits set, 2 reads the second
     * length byte and 3 fills the frame; any other value reaches
     * ThrowHelper2.throwIllegalStateEmpty.
     */
    public int state;
    public int sampleRate;
    public int channelCount;
    /**
     * Count of frame bytes gathered so far; it carries the position across consume calls when a
     * frame spans several of them.
     */
    public int frameIndex;
    /**
     * Second header byte; its low five bits become the high bits of frameLength.
     */
    public int frameHeader;
    public String codecConfig;
    public TrackOutput trackOutput;
    public int crcFlag;
    public int layerFlag;
    public int frameCountFlag;

    /**
     * Set once a configuration has been parsed and cleared by seek; until it is set, frames that
     * reuse a configuration are dropped.
     */
    public boolean hasCrc;
    public boolean hasPayloadLength;
    public long payloadLength;

    public AacLatmReader(String str) {
        this.trackId = str;
        this.dataBuffer = new ParsableByteArray(1024);
        ParsableByteArray udt = this.dataBuffer;
        // Wraps the buffer's own array rather than a copy, which is what lets the two readers
        // share storage.
        this.bitReader = new ParsableBitArray(udt.getData(), udt.getData().length);
        // The unset-time sentinel, also checked by onTimestamp and restored by seek; while it
        // holds, samples are written without metadata.
        this.firstSampleTimestampUs = -9223372036854775807L;
    }

    @Override
    public final void consume(ParsableByteArray udt) throws CodedIoException {
        // createTracks must have set trackOutput before any bytes arrive.
        GlUtil.checkNotNull(this.trackOutput);
        while (udt.bytesLeft() > 0) {
            int i = this.state;
            if (i == 0) {
                // Looking for the first sync byte
                if (udt.readUnsignedByte() == 86) {
                    this.state = 1;
                }
            } else if (i == 1) {
                int unsignedByte = udt.readUnsignedByte();
                // A byte with its top three bits set completes the header; another 86 keeps
                // waiting here because it may itself start a header, and any other byte restarts
                // the search.
                if ((unsignedByte & 224) == 224) {
                    this.frameHeader = unsignedByte;
                    this.state = 2;
                } else if (unsignedByte != 86) {
                    this.state = 0;
                }
            } else if (i != 2) {
                if (i != 3) {
                    ThrowHelper2.throwIllegalStateEmpty();
                    return;
                }
                // Copies only what this call has and what the frame still lacks, so a frame split
                // across calls is finished on a later call.
                int iMin = Math.min(udt.bytesLeft(), this.frameLength - this.frameIndex);
                ParsableBitArray bVar = this.bitReader;
                udt.readBytes(bVar.data, this.frameIndex, iMin);
                int i2 = this.frameIndex + iMin;
                this.frameIndex = i2;
                if (i2 == this.frameLength) {
                    bVar.setPosition(0);
                    frame:
                    {
                        // A cleared first bit means the frame carries a new mux configuration
                        if (!bVar.readBit()) {
                            this.hasCrc = true;
                            // Version flag: when it is 1, a second bit is read and must be 0, and
                            // then a length-prefixed value is skipped.
                            int bits = bVar.readBits(1);
                            this.crcFlag = bits == 1 ? bVar.readBits(1) : 0;
                            if (this.crcFlag != 0) {
                                throw CodedIoException.ofRuntime((Exception) null, (String) null);
                            }
                            if (bits == 1) {
                                // The 2-bit count n selects an (n + 1)-byte value; for n = 1 this
                                // skips 16 bits.
                                bVar.readBits((bVar.readBits(2) + 1) * 8);
                            }
                            if (!bVar.readBit()) {
                                throw CodedIoException.ofRuntime((Exception) null, (String) null);
                            }
                            // Stored rather than checked here, because frames that reuse the
                            // configuration are checked against it below as well.
                            this.layerFlag = bVar.readBits(6);
                            int bits2 = bVar.readBits(4);
                            int bits3 = bVar.readBits(3);
                            if (bits2 != 0 || bits3 != 0) {
                                throw CodedIoException.ofRuntime((Exception) null, (String) null);
                            }
                            if (bits == 0) {
                                // Version 0 keeps the raw configuration bits: the position is
                                // saved, the configuration is parsed, and the position is restored
                                // so exactly the parsed bits can be copied out as initialization
                                // data.
                                int bitPosition = bVar.getPosition();
                                int bitPosition2 = bVar.bitsLeft();
                                AudioConfigResult data = AppContextHolder.parseAudioConfig(bVar, true);
                                this.codecConfig = (String) data.codecs;
                                this.sampleRate = data.sampleRate;
                                this.channelCount = data.channelCount;
                                // The change in bitsLeft during parsing is taken as the
                                // configuration length in bits. For example, 21 bits round up to
                                // (21 + 7) / 8 = 3 bytes.
                                int bitPosition3 = bitPosition2 - bVar.bitsLeft();
                                bVar.setPosition(bitPosition);
                                byte[] bArr = new byte[(bitPosition3 + 7) / 8];
                                bVar.readBits(bArr, 0, bitPosition3);
                                MediaFormat2 udt2 = new MediaFormat2();
                                udt2.id = this.language;
                                udt2.containerMimeType = "audio/mp4a-latm";
                                udt2.language = this.codecConfig;
                                udt2.sampleRate = this.channelCount;
                                udt2.pcmEncoding = this.sampleRate;
                                udt2.initializationData = Collections.singletonList(bArr);
                                udt2.label = this.trackId;
                                MediaFormat3 mediaFormat3 = new MediaFormat3(udt2);
                                // A format is sent only when it differs from the last one, so a
                                // configuration repeated in every frame does not re-signal the
                                // track.
                                if (!mediaFormat3.equals(this.format)) {
                                    this.format = mediaFormat3;
                                    // Integer division of 1024000000 by the rate; for 48000 Hz
                                    // that gives 21333 µs per frame.
                                    this.frameDurationUs = 1024000000 / ((long) mediaFormat3.sampleRate);
                                    this.trackOutput.format(mediaFormat3);
                                }
                            } else {
                                // Version 1 gives the configuration length up front, and the bits
                                // the parser did not consume are skipped afterwards; a 40-bit
                                // length with 29 bits parsed skips 11.
                                int iBits = bVar.readBits((bVar.readBits(2) + 1) * 8);
                                int bitPosition4 = bVar.bitsLeft();
                                AudioConfigResult data2 = AppContextHolder.parseAudioConfig(bVar, true);
                                this.codecConfig = (String) data2.codecs;
                                this.sampleRate = data2.sampleRate;
                                this.channelCount = data2.channelCount;
                                bVar.skipBits(iBits - (bitPosition4 - bVar.bitsLeft()));
                            }
                            // The 3-bit type sets how many bits are skipped: 0 skips 8, 1 skips 9,
                            // 3 to 5 skip 6, 6 and 7 skip 1, and 2 reaches the illegal-state
                            // helper. Any nonzero type is rejected further down, so only type 0
                            // yields samples.
                            int iBits2 = bVar.readBits(3);
                            this.frameCountFlag = iBits2;
                            if (iBits2 == 0) {
                                bVar.skipBits(8);
                            } else if (iBits2 == 1) {
                                bVar.skipBits(9);
                            } else if (iBits2 == 3 || iBits2 == 4 || iBits2 == 5) {
                                bVar.skipBits(6);
                            } else if (iBits2 == 6 || iBits2 == 7) {
                                bVar.skipBits(1);
                            } else {
                                ThrowHelper2.throwIllegalStateEmpty();
                                return;
                            }
                            boolean bit = bVar.readBit();
                            this.hasPayloadLength = bit;
                            this.payloadLength = 0L;
                            if (bit) {
                                // Version 1 reads a length-prefixed value. Version 0 reads groups
                                // of a continue bit and eight value bits, shifting the sum left by
                                // 8 for each group, so groups (1, 1) then (0, 16) give (1 << 8) +
                                // 16 = 272.
                                if (bits == 1) {
                                    this.payloadLength = bVar.readBits((bVar.readBits(2) + 1) * 8);
                                } else {
                                    boolean bit2 = false;
                                    do {
                                        bit2 = bVar.readBit();
                                        this.payloadLength = (this.payloadLength << 8) + ((long) bVar.readBits(8));
                                    } while (bit2);
                                }
                            }
                            // A set bit here is followed by an 8-bit field, which is skipped.
                            if (bVar.readBit()) {
                                bVar.skipBits(8);
                            }
                        } else if (!this.hasCrc) {
                            break frame;
                        }
                        // These checks run on both paths because the flags persist from the last
                        // parsed configuration.
                        if (this.crcFlag != 0) {
                            throw CodedIoException.ofRuntime((Exception) null, (String) null);
                        }
                        if (this.layerFlag != 0) {
                            throw CodedIoException.ofRuntime((Exception) null, (String) null);
                        }
                        if (this.frameCountFlag != 0) {
                            throw CodedIoException.ofRuntime((Exception) null, (String) null);
                        }
                        // Payload length is a run of bytes, each 255 continuing the sum
                        int iBits3 = 0;
                        // For example, the bytes 255, 255 and 10 give 520 payload bytes.
                        int iBits4 = 0;
                        do {
                            iBits3 = bVar.readBits(8);
                            iBits4 += iBits3;
                        } while (iBits3 == 255);
                        int bitPosition5 = bVar.getPosition();
                        ParsableByteArray udt3 = this.dataBuffer;
                        // A byte-aligned position lets dataBuffer read the payload in place, so
                        // bit 24 becomes byte 3. Otherwise the payload bits are copied to the
                        // start of the array and read from 0.
                        if ((bitPosition5 & 7) == 0) {
                            udt3.setPosition(bitPosition5 >> 3);
                        } else {
                            bVar.readBits(udt3.getData(), 0, iBits4 * 8);
                            udt3.setPosition(0);
                        }
                        this.trackOutput.sampleData(udt3, iBits4);
                        long jUs = this.firstSampleTimestampUs;
                        // Metadata is written only when a time is known, with flag 1 (key frame)
                        // and the whole payload as one sample. The time then advances by one
                        // frame, so later frames in the same packet follow on.
                        if (jUs != -9223372036854775807L) {
                            this.trackOutput.sampleMetadata(jUs, 1, iBits4, 0, null);
                            this.firstSampleTimestampUs += this.frameDurationUs;
                        }
                        if (this.hasPayloadLength) {
                            bVar.skipBits((int) this.payloadLength);
                        }
                    }
                    // Every finished frame, whether written or skipped, returns to header search.
                    this.state = 0;
                }
            } else {
                int unsignedByte2 = udt.readUnsignedByte();
                // The low five bits of the header byte form the top of a 13-bit length; header
                // 0xE1 and byte 0x20 give (1 << 8) | 32 = 288.
                this.frameLength = ((this.frameHeader & (-225)) << 8) | unsignedByte2;
                int i3 = this.frameLength;
                ParsableByteArray udt2 = this.dataBuffer;
                byte[] bArr2 = udt2.getData();
                // A larger frame grows the buffer, and bitReader is pointed at the new array so
                // both readers still share it.
                if (i3 > bArr2.length) {
                    udt2.ensureCapacity(i3);
                    byte[] bArr3 = udt2.getData();
                    this.bitReader.reset(bArr3.length, bArr3);
                }
                this.frameIndex = 0;
                this.state = 3;
            }
        }
    }

    @Override
    public final void createTracks(Pipeline2 c0, IdGenerator gVar) {
        // The id generator is advanced before its ids are read; generatedId is kept and later
        // written as the format's id.
        gVar.generateNewId2();
        gVar.checkGenerated();
        this.trackOutput = c0.createSurface(gVar.currentId, 1);
        gVar.checkGenerated();
        this.language = gVar.generatedId;
    }

    @Override
    public final void onTimestamp(int frameIndex, long firstSampleTimestampUs) {
        // An unset time is ignored, which keeps the running timestamp carried over from earlier
        // frames.
        if (firstSampleTimestampUs != -9223372036854775807L) {
            this.firstSampleTimestampUs = firstSampleTimestampUs;
        }
    }

    @Override
    public final void packetFinished() {
    }

    @Override
    public final void seek() {
        // Returns to header search and forgets both the time and the parsed configuration. format
        // is kept, so an identical configuration after a seek sends no new format.
        this.state = 0;
        this.firstSampleTimestampUs = -9223372036854775807L;
        this.hasCrc = false;
    }
}
