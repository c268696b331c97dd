/*
 * Serializes UShortBox values inline as a single short, under a descriptor named kotlin.UShort
 * that is built once and shared through INSTANCE.
 */
package renvolix;

public final class UShortSerializer implements TypedStream {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineSerialDescriptor descriptor = CommonUtils.inlinePrimitiveDescriptor(ShortSerializer.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(ByteString2 valueAccessor) {
        // Reading goes through the same descriptor used for writing, so both sides agree on the
        // inline shape.
        short value = valueAccessor.withOptions(descriptor).getShortValue();
        return new UShortBox(value);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        // obj must be a UShortBox; any other type throws ClassCastException.
        short s = ((UShortBox) obj).value;
        valueWriter.beginNested(UShortSerializer.descriptor).writeShort(s);
    }
}
