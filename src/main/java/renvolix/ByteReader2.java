package renvolix;

/**
 * Reads into the region of buffer at offset spanning length bytes, returning an int.
 */
public interface ByteReader2 {
    int read(byte[] buffer, int offset, int length);
}
