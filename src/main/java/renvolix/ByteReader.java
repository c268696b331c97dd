/*
 * One method reads into a byte array range, returning an int.
 */
package renvolix;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
