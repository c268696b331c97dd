package renvolix;

public interface TypedCallback<V> extends FunctionMetadata<xl4> {
}
