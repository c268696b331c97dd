/*
 * Writes one request parameter into a RequestBuilder according to type. Type 0 adds each map entry
 * as a form field, type 1 adds each entry as a query parameter, and any other type adds the
 * object's text as a query name with no value. The encoded flag is passed unchanged to every add
 * call.
 */
package renvolix;

import java.util.Map;
import java.util.Set;

public final class ParameterHandler extends CommonUtils5 {
    public final int type;
    public final boolean encoded;

    public ParameterHandler(boolean z, int i) {
        super();
        this.type = i;
        this.encoded = z;
    }

    @Override // renvolix.CommonUtils5
    public final void writeValue(RequestBuilder requestBuilder, Object obj) {
        switch (this.type) {
            case 0: {
                Map map = (Map) obj;
                // A null map is only logged, and nothing is added or thrown.
                if (map == null) {
                    Logger2.i("Field map was null.");
                    return;
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    if (str == null) {
                        Logger2.i("Field map contained null key.");
                        // A null key or null value is logged and ends the whole loop, but entries
                        // added before it stay in the builder.
                        return;
                    }
                    Object value = entry.getValue();
                    if (value == null) {
                        Logger2.i("Field map contained null value for key '" + str + "'.");
                        return;
                    }
                    requestBuilder.addFormField(str, value.toString(), this.encoded);
                }
                return;
            }
            case 1: {
                Map map2 = (Map) obj;
                if (map2 == null) {
                    Logger2.i("Query map was null.");
                    return;
                }
                for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                    String str = (String) entry.getKey();
                    if (str == null) {
                        Logger2.i("Query map contained null key.");
                        // As with form fields, a bad entry stops the loop partway through the map.
                        return;
                    }
                    Object value = entry.getValue();
                    if (value == null) {
                        Logger2.i("Query map contained null value for key '" + str + "'.");
                        return;
                    }
                    requestBuilder.addQueryParam(str, value.toString(), this.encoded);
                }
                return;
            }
            default:
                if (obj != null) {
                    // A null object adds nothing. For example, obj "debug" adds the query name
                    // debug with a null value.
                    requestBuilder.addQueryParam(obj.toString(), null, this.encoded);
                }
                return;
        }
    }
}
