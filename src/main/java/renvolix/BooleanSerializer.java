package renvolix;

public final class BooleanSerializer implements ElementDescriptor {
   public static final BooleanSerializer INSTANCE = new BooleanSerializer();
   public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PresetStyle.BOOLEAN);

   @Override
   public final Object deserialize(ByteString2 decoder) {
      return decoder.isDeprecated();
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueWriter encoder, Object value) {
      encoder.writeBoolean((Boolean) value);
   }
}
