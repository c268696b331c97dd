package renvolix;

/** {@link Serializer} and {@link Writable} for a single type. */
public interface TypedStream<T> extends Serializer<T>, Writable<T> {}
