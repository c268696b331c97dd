/*
 * Serializes float arrays element by element through the float element serializer. Decoding grows
 * a FloatArrayBuilder one value at a time, and encoding writes the first count values of an array
 * in index order.
 */
package renvolix;

public final class FloatArraySerializer extends ByteArraySerializerBase {
    /**
     * Shared instance built on FloatSerializer.INSTANCE.
     */
    public static final FloatArraySerializer instance = new FloatArraySerializer(FloatSerializer.INSTANCE);

    public FloatArraySerializer(ElementDescriptor element) {
        super(element);
    }

    @Override
    public final int size(Object collection) {
        float[] array = (float[]) collection;
        return array.length;
    }

    @Override
    public final void readInto(Decoder d, int index, Object chunk) {
        FloatArrayBuilder floatArrayBuilder = (FloatArrayBuilder) chunk;
        float element = d.readFloat(descriptor, index);
        // Capacity is ensured before the write so the slot at size exists; size then advances by
        // one.
        ArrayBuilderSupport.ensureCapacity(floatArrayBuilder);
        floatArrayBuilder.values[floatArrayBuilder.size++] = element;
    }

    @Override
    public final Object toBuilder(Object collection) {
        float[] array = (float[]) collection;
        FloatArrayBuilder builder = new FloatArrayBuilder();
        builder.values = array;
        // The builder starts with the array's elements and length, then asks for room for 10.
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmpty() {
        return new float[0];
    }

    @Override
    public final void writeElements(EncodeSession encoder, Object collection, int count) {
        float[] array = (float[]) collection;
        for (int i = 0; i < count; i++) {
            encoder.setRepeatedFloat(descriptor, i, array[i]);
        }
    }
}
