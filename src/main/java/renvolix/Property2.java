package renvolix;

import kotlin.Unit;

public interface Property2<V> extends
        Readable<V>,
        FragmentField {

    Property2.Setter getSetter();

    void set(Object value);

    interface Setter<V> extends
            PropertyAccessor<V>,
            ParamFunction<V, Unit> {
    }
}
