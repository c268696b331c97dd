/*
 * Computes the CRC-32 of a byte array and returns -1 on any failure. Real CRC-32 values lie
 * between 0 and 2^32-1, so callers test for a negative result.
 */
package renvolix;

import java.util.zip.CRC32;

public class Crc32Util {
    public static long crc32(byte[] data) {
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            return crc32.getValue();
        } catch (Exception e) {
            return -1l;
        }
    }
}
