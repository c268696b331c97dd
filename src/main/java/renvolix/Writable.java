package renvolix;

/**
 * Reads one value of the serialized type back from decoder; the read half of a TypedStream.
 */
public interface Writable<T> {

    Object deserialize(ByteString2 decoder);
}
