/*
 * Serializes long[] values one element at a time against the shared descriptor. During decoding,
 * values are gathered in a growable LongArrayList.
 */
package renvolix;

public final class LongArraySerializer extends ByteArraySerializerBase {

    public static final LongArraySerializer INSTANCE =
            new LongArraySerializer(LongSerializer.INSTANCE);

    @Override
    public final int getSerializedSize(Object obj) {
        long[] input = (long[]) obj;
        // The getClass call throws NullPointerException for a null array before the length is
        // read.
        input.getClass();
        return input.length;
    }

    @Override
    public final void readFrom(Decoder session, int index,
                               Object obj) {
        LongArrayList output = (LongArrayList) obj;
        output.getClass();
        long item = session.readLong(descriptor, index);
        Counter.increment(output);
        // The value is stored at the current size, and then size is advanced, so decoded items are
        // appended in order.
        output.elements[output.size++] = item;
    }

    @Override
    public final Object newBuilder(Object obj) {
        long[] input = (long[]) obj;
        input.getClass();
        LongArrayList output = new LongArrayList();
        // The given array becomes the backing store as is, so the builder starts with all of its
        // elements counted.
        output.elements = input;
        output.size = input.length;
        output.ensureCapacity(10);
        return output;
    }

    @Override
    public final Object newEmpty() {
        return new long[0];
    }

    @Override
    public final void writeTo(EncodeSession output, Object obj,
                              int size) {
        long[] input = (long[]) obj;
        output.getClass();
        input.getClass();
        // Only the first size elements are written, and a size larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            output.setRepeatedLong(descriptor, i, input[i]);
        }
    }

    public LongArraySerializer(ElementDescriptor descriptor) {
        super(descriptor);
    }
}
