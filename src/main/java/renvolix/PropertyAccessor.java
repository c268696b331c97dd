/*
 * Readable property that also exposes a setter, which is both a value setter and a two-argument
 * callback returning Unit.
 */
package renvolix;

import kotlin.Unit;

public interface PropertyAccessor<T, V> extends ReadableProperty<T, V>, FragmentField {

    interface Setter<T, V> extends PropertySetter<V>, BinaryCallback<T, V, Unit> {
    }

    Setter getSetter();
}
