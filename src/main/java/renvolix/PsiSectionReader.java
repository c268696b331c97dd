/*
 * Reassembles MPEG-2 transport stream PSI sections from packet payloads and hands each complete
 * section to the PayloadSink. onTrackFormat initializes the sink and makes the reader wait for a
 * packet that starts a section. onSampleData copies a 3-byte header, derives the section length,
 * gathers the rest into the shared buffer and checks the CRC when the syntax bit is set. Stuffing,
 * a CRC mismatch or onFinished make it wait again for the next section start.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

public final class PsiSectionReader implements SampleListener {
    public int sectionLength;
    public int bytesRead;
    public boolean hasChecksum;
    public boolean awaitingSync;
    public final PayloadSink output;
    public final ParsableByteArray buffer;

    public PsiSectionReader(PayloadSink payloadSink) {
        this.output = payloadSink;
        this.buffer = new ParsableByteArray(32);
    }

    @Override
    public final void onTrackFormat(TimestampAdjuster timestampAdjuster,
                                    Pipeline2 extractorOutput,
                                    IdGenerator sampleReader) {
        this.output.initRenderer(timestampAdjuster, extractorOutput, sampleReader);
        this.awaitingSync = true;
    }

    @Override
    public final void onSampleData(int i, ParsableByteArray parsableByteArray) {
        boolean z = true;
        // Bit 0 of the flags marks a packet in which a new section begins, and such a payload
        // starts with a pointer field.
        if ((i & 1) == 0) {
            z = false;
        }
        int i2 = -1;
        if (z) {
            // The pointer value is added to the position after it is read, so a pointer of 5 read
            // at position 0 gives a section start of 6.
            i2 = parsableByteArray.readUnsignedByte() + parsableByteArray.getPosition();
        }
        if (this.awaitingSync) {
            if (!z) {
                return;
            }
            this.awaitingSync = false;
            parsableByteArray.setPosition(i2);
            this.bytesRead = 0;
        }
        while (parsableByteArray.bytesLeft() > 0) {
            int i3 = this.bytesRead;
            ParsableByteArray parsableByteArray2 = this.buffer;
            if (i3 < 3) {
                if (i3 == 0) {
                    int p = parsableByteArray.readUnsignedByte();
                    // Peeks at the table id without consuming it, since it is also copied into the
                    // header below; 255 marks stuffing, so the rest of the payload is dropped.
                    parsableByteArray.setPosition(parsableByteArray.getPosition() - 1);
                    if (p == 255) {
                        this.awaitingSync = true;
                        return;
                    }
                }
                int min = Math.min(parsableByteArray.bytesLeft(), 3 - this.bytesRead);
                parsableByteArray.readBytes(parsableByteArray2.getData(), this.bytesRead, min);
                int i4 = min + this.bytesRead;
                this.bytesRead = i4;
                if (i4 == 3) {
                    parsableByteArray2.setPosition(0);
                    parsableByteArray2.setLimit(3);
                    parsableByteArray2.skipBytes(1);
                    int p2 = parsableByteArray2.readUnsignedByte();
                    int p3 = parsableByteArray2.readUnsignedByte();
                    this.hasChecksum = (p2 & 128) != 0;
                    // The 12-bit length comes from the low nibble of byte 1 and all of byte 2, and
                    // the 3 header bytes are added: header 00 B0 0D turns the checksum on and
                    // gives 13 + 3 = 16.
                    int i5 = ((p2 & 15) << 8) | p3;
                    this.sectionLength = i5 + 3;
                    byte[] bArr = parsableByteArray2.getData();
                    if (bArr.length < this.sectionLength) {
                        // Grows to at least the section size, or to double the current size if
                        // that is larger, capped at 4098, the largest 12-bit length plus 3; a
                        // length of 100 requests min(4098, max(103, 64)) = 103.
                        parsableByteArray2.ensureCapacity(Math.min(4098, Math.max(this.sectionLength, bArr.length * 2)));
                    }
                }
            } else {
                int min2 = Math.min(parsableByteArray.bytesLeft(), this.sectionLength - this.bytesRead);
                parsableByteArray.readBytes(parsableByteArray2.getData(), this.bytesRead, min2);
                int i7 = this.bytesRead + min2;
                this.bytesRead = i7;
                if (i7 == this.sectionLength) {
                    if (this.hasChecksum) {
                        byte[] bArr2 = parsableByteArray2.getData();
                        int i8 = -1;
                        for (int i9 = 0; i9 < this.sectionLength; i9++) {
                            i8 = Util2.crcTable[(((bArr2[i9] & 255) ^ (i8 >>> 24)) & 255)] ^ (i8 << 8);
                        }
                        // The CRC is run over the whole section, including its last 4 checksum
                        // bytes, and the section is kept only when the result is 0; otherwise it
                        // is discarded and the reader waits for the next section start.
                        if (i8 != 0) {
                            this.awaitingSync = true;
                            return;
                        }
                        // The limit hides the 4 checksum bytes from the sink.
                        parsableByteArray2.setLimit(this.sectionLength - 4);
                    } else {
                        parsableByteArray2.setLimit(this.sectionLength);
                    }
                    parsableByteArray2.setPosition(0);
                    this.output.renderBuffer(parsableByteArray2);
                    this.bytesRead = 0;
                }
            }
        }
    }

    @Override
    public final void onFinished() {
        this.awaitingSync = true;
    }
}
