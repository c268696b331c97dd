package renvolix;

/**
 * Decoder for x86 BCJ stream.
 */
public final class X86BcjDecoder implements ByteReader2 {

    public final static boolean[] maskToAllowed = new boolean[]{true, true, true, false, true, false, false, false};
    public final static int[] maskToBitNumber = new int[]{0, 1, 2, 2, 3, 3, 3, 3};

    public int pos;
    public int prevMask;

    public X86BcjDecoder(int startPos, int startMask) {
        pos = startPos;
        prevMask = startMask;
    }

    public X86BcjDecoder() {
    }
    
    @Override
    public int read(final byte[] data, final int offs, final int length) {
        int bufferPos = offs - 1;
        final int end = offs + length - 5;
        int i;

        int v;

        for (i = offs; i <= end; ++i) {
            if ((data[i] & 0xFE) != 0xE8)
                continue;

            bufferPos = i - bufferPos;

            if ((bufferPos & ~3) != 0) {
                prevMask = 0;
            } else {
                prevMask = (prevMask << (bufferPos - 1)) & 7;
                if (prevMask != 0) {
                    final int b = data[i + 4 - maskToBitNumber[prevMask]] & 0xFF;
                    if (!maskToAllowed[prevMask] || b == 0 || b == 0xFF) {
                        prevMask = (prevMask << 1) | 1;
                        bufferPos = i;
                        continue;
                    }
                }
            }

            v = data[i + 4] & 0xFF;
            if (v != 0 && v != 0xFF) {
                prevMask = (prevMask << 1) | 1;
                bufferPos = i;
                continue;
            }

            v = ((data[i + 1] & 0xFF)
                    | ((data[i + 2] & 0xFF) << 8)
                    | ((data[i + 3] & 0xFF) << 16)
                    | (data[i + 4] << 24));

            int src = v;
            int dest;

            while (true) {
                dest = src - (pos + i - offs);
                if (prevMask == 0)
                    break;
                v = maskToBitNumber[prevMask] * 8;
                final byte cur = (byte) (dest >>> (24 - v));
                if (((cur & 0xFF) != 0) && ((cur & 0xFF) != 0xFF))
                    break;
                src = dest ^ ((1 << (32 - v)) - 1);
            }

            dest = (dest << 7) >> 7;

            data[i + 1] = (byte) dest;
            data[i + 2] = (byte) (dest >>> 8);
            data[i + 3] = (byte) (dest >>> 16);
            data[i + 4] = (byte) (dest >>> 24);
            bufferPos = i;
            i += 4;
        }
        bufferPos = i - bufferPos;
        prevMask = ((bufferPos & ~3) != 0) ? 0 : prevMask << (bufferPos - 1);

        i -= offs;
        pos += i;
        return i;
    }
}
