/*
 * Serializes double values: encoding writes the value's doubleValue(), decoding reads one double,
 * and the descriptor is named kotlin.Double.
 */
package renvolix;

public final class DoubleSerializer implements TypedStream {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor =
            new PrimitiveDescriptor("kotlin.Double", PresetStyle.DOUBLE);

    @Override
    public final Object deserialize(ByteString2 decoder) {
        return decoder.getDoubleValue();
    }

    @Override
    public final void serialize(ValueWriter encoder, Object value) {
        // Any Number is accepted and widened, so an Integer 3 is written as 3.0; a value that is
        // not a Number fails the cast.
        encoder.writeDouble(((Number) value).doubleValue());
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }
}
