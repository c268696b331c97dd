/*
 * Serializer for UnsignedInt values: it writes and reads the wrapped int as an inline value, under
 * a descriptor named kotlin.UInt that is built over IntSerializer.
 */
package renvolix;

public final class UIntSerializer implements TypedStream {
    public static final InlineSerialDescriptor descriptor;
    public static final UIntSerializer INSTANCE;

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(final ByteString2 valueAccessor) {
        // Decodes through the inline decoder for this descriptor and wraps the int it returns as
        // read, with no range conversion.
        final int value = valueAccessor.withOptions(UIntSerializer.descriptor).getSize();
        return new UnsignedInt(value);
    }

    @Override
    public void serialize(final ValueWriter valueWriter, final Object o) {
        final int value = ((UnsignedInt) o).value;
        valueWriter.encodeInline(UIntSerializer.descriptor).encodeInt(value);
    }

    static {
        INSTANCE = new UIntSerializer();
        descriptor = StringUtils3.createInlineDescriptor(IntSerializer.INSTANCE, "kotlin.UInt");
    }
}
