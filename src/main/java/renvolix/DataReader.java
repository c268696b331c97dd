/*
 * Declares a byte source that can read raw bytes, ints and shorts or skip ahead, and any of these
 * may throw IOException.
 */
package renvolix;

import java.io.IOException;

interface DataReader {
    int readBytes(int length, byte[] buffer) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    long skip(long count) throws IOException;
}
