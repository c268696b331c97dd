/*
 * Adds to PropertyValueProvider a setter that takes a target, a property array and a value.
 */
package renvolix;

public interface ValueSetter<T, V> extends PropertyValueProvider<T, V> {

  void setValue(Object target, ConfigArray propertyArray, Object value);
}
