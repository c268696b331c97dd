/*
 * Writes one request argument into a RequestBuilder, with the behaviour chosen by kind. A null
 * multipart part is skipped silently. A null header map, a null key or value inside the map, or a
 * null URL is reported through RequestErrors or UrlErrors instead.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ParamHandler extends CommonUtils5 {

    /**
     * A shared instance of kind 0, which adds multipart parts.
     */
    public static final ParamHandler HEADER_INSTANCE = new ParamHandler(0);

    public final int kind;

    public ParamHandler(int kind) {
        super();
        this.kind = kind;
    }

    // kind 0 adds a multipart part, kind 1 adds a header map, any other kind sets the relative URL.
    @Override
    public final void writeValue(RequestBuilder requestBuilder, Object value) {
        switch (kind) {
            case 0: {
                BodyPart part = (BodyPart) value;
                if (part != null) {
                    MultipartBuilder builder = requestBuilder.multipartBuilder;
                    // getClass null-checks the builder. The cast on the next line assumes that
                    // builder.parts is an ArrayList.
                    builder.getClass();
                    ((ArrayList) builder.parts).add(part);
                }
                return;
            }
            case 1: {
                Map map = (Map) value;
                if (map != null) {
                    // Headers added before a bad entry stay on the builder, because processing
                    // stops at the first null key or value.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        if (key != null) {
                            Object entryValue = entry.getValue();
                            if (entryValue != null) {
                                requestBuilder.addHeader(key, entryValue.toString());
                                continue;
                            }
                            // For example, a key X-Id mapped to null gives the message: Header map
                            // contained null value for key 'X-Id'.
                            RequestErrors.fail(TextJoiner.concat("Header map contained null value for key '", key, "'."));
                            return;
                        }
                        RequestErrors.fail("Header map contained null key.");
                        return;
                    }
                    return;
                }
                RequestErrors.fail("Header map was null.");
                return;
            }
            default:
                if (value != null) {
                    // Any non-null object is accepted, and its toString result becomes the
                    // relative URL.
                    requestBuilder.relativeUrl = value.toString();
                } else {
                    UrlErrors.fail("@Url parameter is null.");
                }
                return;
        }
    }
}
