/*
 * Reads a packetized audio stream. readTimestamp gets a frame's block size from its header bytes.
 * readHeader walks the header packets: it builds the AudioFormat from the first packet, rebuilds
 * it with a seek table when a type-3 packet arrives, and stops at the first frame packet. format
 * and pendingSeek carry state from one readHeader call to the next, so packets must come in stream
 * order. reset(true) clears both.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Arrays;

public final class AudioFrameExtractor extends PacketStreamReader {
    public AudioFormat format;
    public SeekTable2 pendingSeek;

    @Override
    public final long readTimestamp(ParsableByteArray buffer) {
        byte[] data = buffer.getData();
        // Only a packet whose first byte is 0xFF is treated as a frame; any other packet gives -1.
        if (data[0] == -1) {
            int unsignedValue = (data[2] & 0xff) >> 4;
            // For block-size codes 6 and 7, the position is moved past the 4 fixed bytes and the
            // UTF-8 coded number, so that getBlockSize reads the extra size bytes that follow
            // them.
            if (unsignedValue == 6 || unsignedValue == 7) {
                buffer.skipBytes(4);
                buffer.readUtf8EncodedLong();
            }
            int blockSize = AppUtils.getBlockSize(unsignedValue, buffer);
            // Rewinds so the caller can still read the whole packet from its start.
            buffer.setPosition(0);
            return blockSize;
        }
        return -1L;
    }

    @Override
    public final boolean readHeader(ParsableByteArray buffer, long timestamp, TaskDispatcher output) {
        byte[] data = buffer.getData();
        AudioFormat current = this.format;
        if (current == null) {
            // The first packet fixes the format: it is built from offset 17, and its header parsed
            // from bytes 9 up to the limit goes to output.first.
            output.first = (this.format = new AudioFormat(data, 17)).parseHeader(Arrays.copyOfRange(data, 9, buffer.limit()), null);
            return true;
        }
        byte unsignedValue = data[0];
        // Only the low 7 bits give the packet type, so 0x03 and 0x83 both count as a seek-table
        // packet.
        if ((unsignedValue & 0x7f) == 3) {
            TaskDispatcher seekTable = AppUtils5.parseIndexTable(buffer);
            // Copies every format field but swaps in the new seek table. The same table also goes
            // to pendingSeek, with time and offset still unknown (-1).
            AudioFormat updated = new AudioFormat(current.minBlockSize, current.maxBlockSize, current.minFrameSize,
                    current.maxFrameSize, current.sampleRate, current.channels,
                    current.bitsPerSample, current.totalSamples, seekTable, current.metadata);
            this.format = updated;
            SeekTable2 seekTable2 = new SeekTable2();
            seekTable2.format = updated;
            seekTable2.seekTable = seekTable;
            seekTable2.pendingTimeUs = -1L;
            seekTable2.pendingOffset = -1L;
            pendingSeek = seekTable2;
            return true;
        }
        // A frame packet ends the header phase: false tells the caller headers are done, and any
        // pending seek is stamped with this packet's timestamp.
        if (unsignedValue == -1) {
            SeekTable2 seek = pendingSeek;
            if (seek != null) {
                seek.pendingTimeUs = timestamp;
                output.second = seek;
            }
            // the stream format must already be set at this point
            ((MediaFormat3) output.first).getClass();
            return false;
        }
        return true;
    }

    @Override
    public final void reset(boolean preventReleaseContext) {
        super.reset(preventReleaseContext);
        // With false, the parsed format and seek table are kept.
        if (preventReleaseContext) {
            format = null;
            pendingSeek = null;
        }
    }
}
