/*
 * Serializes unsigned short arrays element by element with UShortSerializer and rebuilds them
 * through a growable builder that appends each decoded value at its current position.
 */
package renvolix;

public final class ShortArrayCodec extends ByteArraySerializerBase {
   /**
    * The shared instance is wired to the unsigned short element serializer.
    */
   public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(UShortSerializer.INSTANCE);

   public ShortArrayCodec(ValueSerializer elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public int collectionSize(Object array) {
      // The size is the full length of the backing short array.
      return ((UnsignedShortArray)array).storage.length;
   }

   @Override
   public void readElement(ElementDecoder decoder, int index, Object builder) {
      UnsignedShortArrayBuilder arrayBuilder = (UnsignedShortArrayBuilder)builder;
      // Elements are decoded inline at their index, and each one is appended at the builder's
      // position rather than written to slot `index`.
      short value = decoder.decodeInlineElement(this.descriptor, index).decodeShort();
      // Ensures the buffer has room before the write and the increment that follow.
      PrimitiveBuilderSupport.ensureDefaultCapacity(arrayBuilder);
      arrayBuilder.buffer[arrayBuilder.position++] = value;
   }

   @Override
   public Object toBuilder(Object array) {
      short[] storage = ((UnsignedShortArray)array).storage;
      UnsignedShortArrayBuilder builder = new UnsignedShortArrayBuilder();
      // The builder starts from the array's own storage with its position at the end, so any
      // elements read afterwards are appended after the existing ones.
      builder.buffer = storage;
      builder.position = storage.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public Object empty() {
      short[] storage = new short[0];
      return new UnsignedShortArray(storage);
   }

   @Override
   public void writeContent(EncodeSession encoder, Object array, int size) {
      short[] storage = ((UnsignedShortArray)array).storage;
      // Only the first `size` elements are written, so `size` must not exceed the storage length.
      for (int index = 0; index < size; index++) {
         encoder.encodeInlineElement(this.descriptor, index).encodeShort(storage[index]);
      }
   }
}
