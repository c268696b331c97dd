package renvolix;

/**
 * Converts an HttpResponse into a ParseResult; T is not used by the method.
 */
public interface Transformer3<T> {
    ParseResult transform(HttpResponse httpResponse);
}
