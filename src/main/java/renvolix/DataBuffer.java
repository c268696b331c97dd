package renvolix;

/**
 * Holds a fixed 65536-byte array with a fill count and an end flag.
 */
public final class DataBuffer {

    public int size;
    public boolean ended;
    public final byte[] data = new byte[65536];
}
