/*
 * Holds a key class, a value class and a ResourceDecoder2 as an immutable triple; it defines no
 * equals or hashCode, so instances compare by identity.
 */
package renvolix;

public final class ConverterKey
{
    public final Class keyClass;
    public final Class valueClass;
    public final ResourceDecoder2 converter;


    public ConverterKey( Class keyClass, Class valueClass, ResourceDecoder2 converter )
    {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
