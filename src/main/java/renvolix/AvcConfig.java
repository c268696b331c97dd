/*
 * Parses an AVC decoder configuration record from a ParsableByteArray into its parameter-set NAL
 * units, NAL length-field size, picture size, pixel aspect ratio and a codecs string. parse skips
 * the fixed header bytes and reads the length size. It then copies each SPS and each PPS into its
 * own array behind the four-byte start code. Only the first SPS is decoded for the video
 * properties, and any array-index overrun during reading is rethrown as CodedIoException.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;

public final class AvcConfig {
    public final String codecs;
    public final float pixelAspectRatio;
    /**
     * SPS units come first and PPS units follow, each in stream order and each prefixed with the
     * start code.
     */
    public final ArrayList nalUnits;
    public final int nalLengthSize;
    public final int width;
    public final int height;

    public AvcConfig(ArrayList arrayList, int i, int i2, int i3, float f, String str) {
        this.nalUnits = arrayList;
        this.nalLengthSize = i;
        this.width = i2;
        this.height = i3;
        this.pixelAspectRatio = f;
        this.codecs = str;
    }

    public static AvcConfig parse(ParsableByteArray audioBuffer) throws CodedIoException {
        byte[] startCode = com.google.android.exoplayer2.util.NalUnitUtil.NAL_START_CODE;
        try {
            audioBuffer.skipBytes(4);
            // The low two bits hold the length size minus one, so the result is 1 to 4; for
            // example 0xFF gives 3 + 1 = 4.
            int lengthSize = (audioBuffer.readUnsignedByte() & 3) + 1;
            // A three-byte length size is not accepted and ends in IllegalStateException below.
            if (lengthSize != 3) {
                ArrayList arrayList = new ArrayList();
                // Only the low five bits count SPS units, and the upper bits are masked off.
                int spsCount = audioBuffer.readUnsignedByte() & 31;
                for (int i3 = 0; i3 < spsCount; i3++) {
                    int length = audioBuffer.readUnsignedShort();
                    int offset = audioBuffer.getPosition();
                    audioBuffer.skipBytes(length);
                    byte[] data = audioBuffer.getData();
                    // Each unit gets four extra bytes so the start code can come before the
                    // payload, so a 10-byte SPS becomes a 14-byte array.
                    byte[] nalUnit = new byte[length + 4];
                    System.arraycopy(startCode, 0, nalUnit, 0, 4);
                    System.arraycopy(data, offset, nalUnit, 4, length);
                    arrayList.add(nalUnit);
                }
                // The PPS count uses the whole byte, unlike the masked SPS count.
                int ppsCount = audioBuffer.readUnsignedByte();
                for (int i5 = 0; i5 < ppsCount; i5++) {
                    int length2 = audioBuffer.readUnsignedShort();
                    int offset2 = audioBuffer.getPosition();
                    audioBuffer.skipBytes(length2);
                    byte[] data2 = audioBuffer.getData();
                    byte[] nalUnit2 = new byte[length2 + 4];
                    System.arraycopy(startCode, 0, nalUnit2, 0, 4);
                    System.arraycopy(data2, offset2, nalUnit2, 4, length2);
                    arrayList.add(nalUnit2);
                }
                // These defaults apply when no SPS is present: square pixels, width and height of
                // -1, and null codecs.
                float f = 1.0f;
                int i7 = -1;
                int i8 = -1;
                String str = null;
                if (spsCount > 0) {
                    byte[] firstSps = (byte[]) arrayList.get(0);
                    // The start-code length is passed as the offset, so SPS decoding begins right
                    // after the four prefix bytes and runs to the end of the array.
                    com.google.android.exoplayer2.util.NalUnitUtil.SpsData spsInfo = com.google.android.exoplayer2.util.NalUnitUtil.parseSpsNalUnit((byte[]) arrayList.get(0), startCode.length, firstSps.length);
                    i7 = spsInfo.width;
                    i8 = spsInfo.height;
                    f = spsInfo.pixelWidthAspectRatio;
                    // Profile, constraint flags and level each become two hex digits; for example
                    // 66, 0xC0 and 30 give avc1.42C01E.
                    str = String.format("avc1.%02X%02X%02X", spsInfo.profileIdc, spsInfo.constraintsFlagsAndReservedZero2Bits, spsInfo.levelIdc);
                }
                return new AvcConfig(arrayList, lengthSize, i7, i8, f, str);
            }
            throw new IllegalStateException();
        } catch (ArrayIndexOutOfBoundsException e) {
            // Truncated input that reads past the end of the data surfaces here as a
            // CodedIoException.
            throw CodedIoException.ofRuntime(e, "Error parsing AVC config");
        }
    }
}
