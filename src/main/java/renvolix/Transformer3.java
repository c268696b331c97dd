/*
 * Converts an HttpResponse into a ParseResult in a single method.
 */
package renvolix;

import org.galsatia.ParseResult;

public interface Transformer3<T> {
    ParseResult transform(HttpResponse httpResponse);
}
