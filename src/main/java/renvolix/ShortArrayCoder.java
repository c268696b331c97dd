/*
 * Adapts short[] to a repeated-field serializer through the descriptor held by
 * ByteArraySerializerBase. Reading goes through a ShortArrayBuilder, which toBuilder seeds and
 * readInto appends to; writeTo sends elements back one per index.
 */
package renvolix;

public final class ShortArrayCoder extends ByteArraySerializerBase {

    public static final ShortArrayCoder INSTANCE = new ShortArrayCoder(ShortSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object collection) {
        return ((short[]) collection).length;
    }

    @Override
    public final void readInto(ValueReader valueReader, int i, Object builder) {
        ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder) builder;
        short value = valueReader.readShort(this.descriptor, i);
        // Counter.increment runs before the store; the value then goes at the current size, which
        // is advanced first.
        Counter.increment(shortArrayBuilder);
        int index = shortArrayBuilder.size;
        shortArrayBuilder.size = index + 1;
        shortArrayBuilder.array[index] = value;
    }

    @Override
    public final Object toBuilder(Object collection) {
        short[] shorts = (short[]) collection;
        ShortArrayBuilder shortArrayBuilder = new ShortArrayBuilder();
        // The builder starts on the given array with size set to its full length, so readInto
        // appends after the existing elements.
        shortArrayBuilder.array = shorts;
        shortArrayBuilder.size = shorts.length;
        shortArrayBuilder.ensureCapacity(10);
        return shortArrayBuilder;
    }

    @Override
    public final Object newEmpty() {
        return new short[0];
    }

    @Override
    public final void writeTo(MessageFieldAccessor messageFieldAccessor, Object collection, int i) {
        short[] shorts = (short[]) collection;
        // Writes only the first i elements; i must not exceed the array's length.
        for (int index = 0; index < i; index++) {
            messageFieldAccessor.setRepeatedShort(this.descriptor, index, shorts[index]);
        }
    }

    public ShortArrayCoder(ElementDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
