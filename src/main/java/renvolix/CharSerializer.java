/*
 * Serializes Kotlin Char values through the decoder's and encoder's char operations, described by
 * a primitive descriptor named kotlin.Char.
 */
package renvolix;

public final class CharSerializer implements TypedStream {
    public static final CharSerializer INSTANCE = new CharSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PresetStyle.CHAR);

    @Override
    public final Object deserialize(ByteString2 decoder) {
         return decoder.getCharValue();
    }

    @Override
    public final void serialize(ValueWriter encoder, Object value) {
       // value must be a Character; a null value throws on unboxing.
       encoder.writeChar((Character) value);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

}
