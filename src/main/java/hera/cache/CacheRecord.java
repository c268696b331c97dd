package hera.cache;

/**
 * One exported crash record: the zipped report and the serialized meta entries that key it.
 */
public class CacheRecord {

    public final byte[] data;

    public final byte[] key;

    public CacheRecord(byte[] data, byte[] key) {
        this.data = data;
        this.key = key;
    }
}
