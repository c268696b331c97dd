package renvolix;

import java.util.ArrayList;

/**
 * A request of the account HTTP client NetworkComponent, made by its newRequest: the URL, the
 * method code (17 POST, 34 GET), the form body, the callback that hears the result, the
 * converters that see the request and the response, the resolver of the response text, and the
 * client that sends it.
 */
public final class HttpRequest {
    public Object url;
    public int method;
    public Object body;
    public Object callback;
    public Object converters = new ArrayList();
    public Object resolver;
    public Object owner;

    /**
     * The converter sees the request before it is sent and the response after it, in the order
     * added.
     */
    public void addConverter(Object converter) {
        ((ArrayList) converters).add(converter);
    }
}
