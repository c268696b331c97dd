/*
 * Singleton serializer described as the primitive kotlin.Short: it writes any Number as a short
 * and reads a short back as a boxed Short.
 */
package renvolix;

/**
 * Serializer for {@code short} values.
 */
public final class ShortSerializer
        implements TypedStream {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PresetStyle.SHORT);

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(ByteString2 decoder) {
        return Short.valueOf(decoder.getShortValue());
    }

    @Override
    public void serialize(ValueWriter encoder, Object value) {
        // shortValue keeps only the low 16 bits, so 70000 is written as 4464.
        encoder.writeShort(((Number) value).shortValue());
    }


}
