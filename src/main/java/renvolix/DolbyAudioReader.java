package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.extractor.TrackOutput;

/** Consumes AC-3, E-AC-3 or AC-4 audio and parses it into individual audio frames. */
public final class DolbyAudioReader implements BufferedSource2 {

    private static final int HEADER_SIZE = 128;
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_FRAME = 2;

    // 0 reads AC-3 and E-AC-3 frames, any other value reads AC-4 frames.
    public final int mode;
    public final ParsableByteArray headerBytes;
    public final ParsableBitArray headerBits;
    public final String language;

    public String trackId;
    public TrackOutput trackOutput;

    public int state;
    public int bytesRead;
    public boolean foundSyncword;

    // Used when parsing the header.
    public int sampleSize;
    public long sampleDurationUs;
    public MediaFormat3 format;

    // Used when reading the samples.
    public long timeUs;

    public DolbyAudioReader(String str, int i) {
        super();
        mode = i;
        switch (i) {
            case 1: {
                byte[] bArr = new byte[16];
                headerBits = new ParsableBitArray(bArr, 16);
                headerBytes = new ParsableByteArray(bArr);
                state = 0;
                bytesRead = 0;
                foundSyncword = false;
                timeUs = -9223372036854775807L;
                language = str;
                return;
            }
            default: {
                byte[] bArr = new byte[HEADER_SIZE];
                headerBits = new ParsableBitArray(bArr, HEADER_SIZE);
                headerBytes = new ParsableByteArray(bArr);
                state = 0;
                timeUs = -9223372036854775807L;
                language = str;
                return;
            }
        }
    }

    private void prepare() {
    }

    private void release() {
    }

    @Override
    public final void consume(ParsableByteArray audio_buffer) {
        switch (mode) {
            case 0: {
                GlUtil.checkNotNull(trackOutput);
                while (audio_buffer.bytesLeft() > 0) {
                    switch (state) {
                        case STATE_FINDING_SYNC:
                            while (audio_buffer.bytesLeft() > 0) {
                                if (!foundSyncword) {
                                    foundSyncword = audio_buffer.readUnsignedByte() == 0x0B;
                                    continue;
                                }
                                int unsignedByte = audio_buffer.readUnsignedByte();
                                if (unsignedByte == 0x77) {
                                    foundSyncword = false;
                                    state = STATE_READING_HEADER;
                                    byte[] bArr = headerBytes.getData();
                                    bArr[0] = 0x0B;
                                    bArr[1] = 0x77;
                                    bytesRead = 2;
                                    break;
                                }
                                foundSyncword = unsignedByte == 0x0B;
                            }
                            break;

                        case STATE_READING_HEADER:
                            int bytesToRead = Math.min(audio_buffer.bytesLeft(), HEADER_SIZE - bytesRead);
                            audio_buffer.readBytes(headerBytes.getData(), bytesRead, bytesToRead);
                            bytesRead += bytesToRead;
                            if (bytesRead == HEADER_SIZE) {
                                ParsableBitArray bits = headerBits;
                                bits.setPosition(0);
                                int[] channelCounts = DolbyHeaderUtil.CHANNEL_COUNTS;
                                int[] sampleRates = DolbyHeaderUtil.SAMPLE_RATES;
                                int initialPosition = bits.getPosition();
                                bits.skipBits(40);
                                boolean isEac3 = bits.readBits(5) > 10;
                                bits.setPosition(initialPosition);
                                int frameSize;
                                int sampleRate;
                                int sampleCount;
                                int channelCount;
                                String mimeType;
                                if (isEac3) {
                                    bits.skipBits(16);
                                    int streamTypeBits = bits.readBits(2);
                                    int streamType;
                                    if (streamTypeBits == 0) {
                                        streamType = 0;
                                    } else if (streamTypeBits == 1) {
                                        streamType = 1;
                                    } else if (streamTypeBits == 2) {
                                        streamType = 2;
                                    } else {
                                        streamType = -1;
                                    }
                                    bits.skipBits(3);
                                    frameSize = (bits.readBits(11) + 1) * 2;
                                    int sampleRateCode = bits.readBits(2);
                                    int audioBlocks;
                                    int blocksCode;
                                    if (sampleRateCode == 3) {
                                        sampleRate = DolbyHeaderUtil.REDUCED_SAMPLE_RATES[bits.readBits(2)];
                                        blocksCode = 3;
                                        audioBlocks = 6;
                                    } else {
                                        blocksCode = bits.readBits(2);
                                        audioBlocks = DolbyHeaderUtil.BLOCKS_PER_FRAME[blocksCode];
                                        sampleRate = sampleRates[sampleRateCode];
                                    }
                                    sampleCount = audioBlocks * 256;
                                    int channelMode = bits.readBits(3);
                                    int lfe = bits.readBit() ? 1 : 0;
                                    channelCount = channelCounts[channelMode] + lfe;
                                    bits.skipBits(10);
                                    if (bits.readBit()) {
                                        bits.skipBits(8);
                                    }
                                    if (channelMode == 0) {
                                        bits.skipBits(5);
                                        if (bits.readBit()) {
                                            bits.skipBits(8);
                                        }
                                    }
                                    if (streamType == 1 && bits.readBit()) {
                                        bits.skipBits(16);
                                    }
                                    if (bits.readBit()) {
                                        if (channelMode > 2) {
                                            bits.skipBits(2);
                                        }
                                        if ((channelMode & 1) != 0 && channelMode > 2) {
                                            bits.skipBits(6);
                                        }
                                        if ((channelMode & 4) != 0) {
                                            bits.skipBits(6);
                                        }
                                        if (lfe != 0 && bits.readBit()) {
                                            bits.skipBits(5);
                                        }
                                        if (streamType == 0) {
                                            if (bits.readBit()) {
                                                bits.skipBits(6);
                                            }
                                            if (channelMode == 0 && bits.readBit()) {
                                                bits.skipBits(6);
                                            }
                                            if (bits.readBit()) {
                                                bits.skipBits(6);
                                            }
                                            int mixType = bits.readBits(2);
                                            if (mixType == 1) {
                                                bits.skipBits(5);
                                            } else if (mixType == 2) {
                                                bits.skipBits(12);
                                            } else if (mixType == 3) {
                                                int mixLength = bits.readBits(5);
                                                if (bits.readBit()) {
                                                    bits.skipBits(5);
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        bits.skipBits(4);
                                                    }
                                                    if (bits.readBit()) {
                                                        if (bits.readBit()) {
                                                            bits.skipBits(4);
                                                        }
                                                        if (bits.readBit()) {
                                                            bits.skipBits(4);
                                                        }
                                                    }
                                                }
                                                if (bits.readBit()) {
                                                    bits.skipBits(5);
                                                    if (bits.readBit()) {
                                                        bits.skipBits(7);
                                                        if (bits.readBit()) {
                                                            bits.skipBits(8);
                                                        }
                                                    }
                                                }
                                                bits.skipBits((mixLength + 2) * 8);
                                                bits.byteAlign();
                                            }
                                            if (channelMode < 2) {
                                                if (bits.readBit()) {
                                                    bits.skipBits(14);
                                                }
                                                if (channelMode == 0 && bits.readBit()) {
                                                    bits.skipBits(14);
                                                }
                                            }
                                            if (bits.readBit()) {
                                                if (blocksCode == 0) {
                                                    bits.skipBits(5);
                                                } else {
                                                    for (int block = 0; block < audioBlocks; block++) {
                                                        if (bits.readBit()) {
                                                            bits.skipBits(5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (bits.readBit()) {
                                        bits.skipBits(5);
                                        if (channelMode == 2) {
                                            bits.skipBits(4);
                                        }
                                        if (channelMode >= 6) {
                                            bits.skipBits(2);
                                        }
                                        if (bits.readBit()) {
                                            bits.skipBits(8);
                                        }
                                        if (channelMode == 0 && bits.readBit()) {
                                            bits.skipBits(8);
                                        }
                                        if (sampleRateCode < 3) {
                                            bits.skipBit();
                                        }
                                    }
                                    if (streamType == 0 && blocksCode != 3) {
                                        bits.skipBit();
                                    }
                                    if (streamType == 2 && (blocksCode == 3 || bits.readBit())) {
                                        bits.skipBits(6);
                                    }
                                    if (bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1) {
                                        mimeType = "";
                                    } else {
                                        mimeType = "audio/eac3";
                                    }
                                } else {
                                    bits.skipBits(32);
                                    int sampleRateCode = bits.readBits(2);
                                    mimeType = sampleRateCode == 3 ? null : "audio/ac3";
                                    frameSize = DolbyHeaderUtil.getFrameSize(sampleRateCode, bits.readBits(6));
                                    bits.skipBits(8);
                                    int channelMode = bits.readBits(3);
                                    if ((channelMode & 1) != 0 && channelMode != 1) {
                                        bits.skipBits(2);
                                    }
                                    if ((channelMode & 4) != 0) {
                                        bits.skipBits(2);
                                    }
                                    if (channelMode == 2) {
                                        bits.skipBits(2);
                                    }
                                    sampleRate = sampleRateCode < 3 ? sampleRates[sampleRateCode] : -1;
                                    int lfe = bits.readBit() ? 1 : 0;
                                    channelCount = channelCounts[channelMode] + lfe;
                                    sampleCount = 1536;
                                }

                                MediaFormat3 mediaFormat = this.format;
                                if (mediaFormat == null || channelCount != mediaFormat.channelCount || sampleRate != mediaFormat.sampleRate || !com.google.android.exoplayer2.util.Util.areEqual(mimeType, mediaFormat.sampleMimeType)) {
                                    MediaFormat2 builder = new MediaFormat2();
                                    builder.id = trackId;
                                    builder.containerMimeType = mimeType;
                                    builder.sampleRate = channelCount;
                                    builder.pcmEncoding = sampleRate;
                                    builder.codecs = language;
                                    format = new MediaFormat3(builder);

                                    MediaFormat3 mediaFormat2 = format;
                                    trackOutput.setFormat(mediaFormat2);
                                }
                                sampleSize = frameSize;
                                sampleDurationUs = sampleCount * 1000000L / format.sampleRate;
                                headerBytes.setPosition(0);
                                trackOutput.sampleData(headerBytes, HEADER_SIZE);
                                state = STATE_READING_FRAME;
                            }
                            break;

                        case STATE_READING_FRAME:
                            int bytesToRead2 = Math.min(audio_buffer.bytesLeft(), sampleSize - bytesRead);
                            trackOutput.sampleData(audio_buffer, bytesToRead2);
                            bytesRead += bytesToRead2;
                            if (bytesRead == sampleSize) {
                                if (timeUs != -9223372036854775807L) {
                                    int flags = 1;
                                    trackOutput.sampleMetadata(timeUs, flags, sampleSize, 0, null);
                                    timeUs += sampleDurationUs;
                                }

                                state = STATE_FINDING_SYNC;
                            }
                            break;
                    }
                }
                return;
            }
            default: {
                GlUtil.checkNotNull(trackOutput);
                while (audio_buffer.bytesLeft() > 0) {
                    switch (state) {
                        case STATE_FINDING_SYNC:
                            while (audio_buffer.bytesLeft() > 0) {
                                if (!foundSyncword) {
                                    foundSyncword = audio_buffer.readUnsignedByte() == 0xAC;
                                } else {
                                    int unsignedByte = audio_buffer.readUnsignedByte();
                                    foundSyncword = unsignedByte == 0xAC;
                                    if (unsignedByte == 0x40 || unsignedByte == 0x41) {
                                        state = STATE_READING_HEADER;
                                        byte[] bArr = headerBytes.getData();
                                        bArr[0] = (byte) 0xAC;
                                        bArr[1] = (byte) ((unsignedByte == 0x41) ? 0x41 : 0x40);
                                        bytesRead = 2;
                                        break;
                                    }
                                }
                            }
                            break;

                        case STATE_READING_HEADER:
                            int bytesToRead = Math.min(audio_buffer.bytesLeft(), 16 - bytesRead);
                            audio_buffer.readBytes(headerBytes.getData(), bytesRead, bytesToRead);
                            bytesRead += bytesToRead;
                            if (bytesRead == 16) {
                                headerBits.setPosition(0);
                                IntTriple audioHeader = MediaUtils2.parseAudioHeader(headerBits);
                                int i = audioHeader.first;

                                MediaFormat3 mediaFormat = this.format;
                                if (mediaFormat == null || 2 != mediaFormat.channelCount || i != mediaFormat.sampleRate || !"audio/ac4".equals(mediaFormat.sampleMimeType)) {
                                    MediaFormat2 builder = new MediaFormat2();
                                    builder.id = trackId;
                                    builder.containerMimeType = "audio/ac4";
                                    builder.sampleRate = 2;
                                    builder.pcmEncoding = i;
                                    builder.codecs = language;
                                    format = new MediaFormat3(builder);

                                    MediaFormat3 mediaFormat2 = format;
                                    trackOutput.setFormat(mediaFormat2);
                                }
                                sampleSize = audioHeader.second;
                                sampleDurationUs = audioHeader.third * 1000000L / format.sampleRate;
                                headerBytes.setPosition(0);
                                trackOutput.sampleData(headerBytes, 16);
                                state = STATE_READING_FRAME;
                            }

                            break;

                        case STATE_READING_FRAME:
                            int bytesToRead2 = Math.min(audio_buffer.bytesLeft(), sampleSize - bytesRead);
                            trackOutput.sampleData(audio_buffer, bytesToRead2);
                            bytesRead += bytesToRead2;
                            if (bytesRead == sampleSize) {
                                if (timeUs != -9223372036854775807L) {
                                    int flags = 1;
                                    trackOutput.sampleMetadata(timeUs, flags, sampleSize, 0, null);
                                    timeUs += sampleDurationUs;
                                }

                                state = STATE_FINDING_SYNC;
                            }
                            break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void packetFinished(int i, long j) {
        if (j != -9223372036854775807L) {
            timeUs = j;
        }
    }

    @Override
    public final void packetStarted() {
    }

    @Override
    public final void seek() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        foundSyncword = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public final void createTracks(Pipeline2 extractorOutput, IdGenerator trackIdGenerator) {
        trackIdGenerator.generateNewId2();
        trackIdGenerator.checkGenerated();
        this.trackId = trackIdGenerator.generatedId;
        trackIdGenerator.checkGenerated();
        this.trackOutput = extractorOutput.createSurface(trackIdGenerator.currentId, 1);
    }
}
