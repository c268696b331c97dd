/*
 * Function that casts its argument to EventData and returns its value field; any other type throws
 * ClassCastException.
 */
package renvolix;

import java.util.function.Function;

public final class FieldExtractorFunction implements Function {
    @Override
    public final Object apply(Object value) {
        EventData data = (EventData) value;
        return data.value;
    }
}
