/*
 * Stateless serializer for strings, shared through INSTANCE, with a primitive descriptor named
 * "kotlin.String" of kind STRING.
 */
package renvolix;

public final class StringSerializer implements TypedStream {
   public static final StringSerializer INSTANCE = new StringSerializer();
   public static final PrimitiveDescriptor DESCRIPTOR;

   static {
      DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", PresetStyle.STRING);
   }

   @Override
   public Object deserialize(ByteString2 decoder) {
      return decoder.getName();
   }

   @Override
   public void serialize(ValueWriter encoder, Object value) {
      // A non-String value fails this cast with ClassCastException before anything is written.
      String text = (String) value;
      encoder.writeString(text);
   }

   @Override
   public ElementDescriptor getDescriptor() {
      return DESCRIPTOR;
   }
}
