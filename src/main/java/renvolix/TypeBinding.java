/*
 * Immutable triple of a key class, a value class and a ProviderD stored with them.
 */
package renvolix;

public final class TypeBinding {
    public final Class keyType;
    public final Class valueType;
    public final ProviderD converter;

    public TypeBinding(Class keyType, Class valueType, ProviderD converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
