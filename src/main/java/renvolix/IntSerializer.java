package renvolix;

public final class IntSerializer implements TypedStream
{
    public static final IntSerializer INSTANCE;
    public static final PrimitiveDescriptor INT_DESCRIPTOR;
    
    static {
        INSTANCE = new IntSerializer();
        INT_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", PresetStyle.PRESET_Y);
    }
    
    @Override
    public final Object deserialize(final ByteString2 byteOrderMarkHelper) {
        byteOrderMarkHelper.getClass();
        return byteOrderMarkHelper.getSize();
    }
    
    @Override
    public final ElementDescriptor getDescriptor() {
        return IntSerializer.INT_DESCRIPTOR;
    }
    
    @Override
    public final void serialize(final ValueWriter valueWriter, final Object o) {
        valueWriter.writeInt(((Number)o).intValue());
    }
}
