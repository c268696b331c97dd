/*
 * Writes integer values as base-10 text of their unsigned value. The text goes through writeString
 * when unsigned is true, and through writeRaw otherwise.
 */
package renvolix;

public final class UnsignedWriter extends MultiTypeHolder {
    public final boolean unsigned;

    public UnsignedWriter(MediaBuffer byteBuffer, boolean z) {
        super(byteBuffer);
        this.unsigned = z;
    }

    @Override
    public final void writeByte(byte b) {
        if (this.unsigned) {
            // Masking with 0xff maps -1 to 255.
            writeString(String.valueOf(b & 0xff));
        } else {
            writeRaw(String.valueOf(b & 0xff));
        }
    }

    @Override
    public final void writeInt(int i) {
        if (this.unsigned) {
            // Widening to long and masking with 4294967295L turns -1 into 4294967295.
            writeString(Long.toString(((long) i) & 4294967295L, 10));
        } else {
            writeRaw(Long.toString(((long) i) & 4294967295L, 10));
        }
    }

    @Override
    public final void writeLong(long j) {
        String l;
        if (this.unsigned) {
            if (j == 0) {
                l = "0";
            } else if (j > 0) {
                l = Long.toString(j, 10);
            } else {
                // unsigned decimal form of a negative long
                char[] cArr = new char[64];
                int i = 63;
                // (j >>> 1) / 5 is the unsigned quotient by 10, and j - 10 * quotient is the last
                // digit in wrapping arithmetic. The remaining digits fill the 64-char buffer from
                // the right. Example: j = -1 gives quotient 1844674407370955161 and last digit 5,
                // so the text is 18446744073709551615.
                long j2 = (j >>> 1) / 5;
                cArr[63] = Character.forDigit((int) (j - (10 * j2)), 10);
                while (j2 > 0) {
                    i--;
                    cArr[i] = Character.forDigit((int) (j2 % 10), 10);
                    j2 /= 10;
                }
                l = new String(cArr, i, 64 - i);
            }
            writeString(l);
            return;
        }
        // Same conversion as the unsigned branch; only the output call differs.
        if (j == 0) {
            l = "0";
        } else if (j > 0) {
            l = Long.toString(j, 10);
        } else {
            char[] cArr = new char[64];
            int i = 63;
            long j2 = (j >>> 1) / 5;
            cArr[63] = Character.forDigit((int) (j - (10 * j2)), 10);
            while (j2 > 0) {
                i--;
                cArr[i] = Character.forDigit((int) (j2 % 10), 10);
                j2 /= 10;
            }
            l = new String(cArr, i, 64 - i);
        }
        writeRaw(l);
    }

    @Override
    public final void writeShort(short s) {
        if (this.unsigned) {
            // Masking with 65535 maps -1 to 65535.
            writeString(String.valueOf((s) & 65535));
        } else {
            writeRaw(String.valueOf((s) & 65535));
        }
    }
}
