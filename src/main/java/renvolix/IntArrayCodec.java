/*
 * Serializes int arrays held in IntArrayValue through the ByteArraySerializerBase hooks, writing
 * and reading one int per indexed descriptor element. Reading appends into an IntArrayBuilder by
 * writing to its buffer and position fields directly. toBuilder seeds such a builder from an
 * existing value.
 */
package renvolix;

public final class IntArrayCodec extends ByteArraySerializerBase {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(al4.a);

    public IntArrayCodec(TypedStream intArraySerializer) {
        super(intArraySerializer);
    }

    @Override // renvolix.ByteArraySerializerBase
    public final int collectionSize(Object obj) {
        return ((IntArrayValue) obj).storage.length;
    }

    @Override // renvolix.ByteArraySerializerBase
    public final void readElement(ValueReader reader, int index, Object obj) {
        IntArrayBuilder intBuilder = (IntArrayBuilder) obj;
        intBuilder.getClass();
        int value = reader.readByteString(this.descriptor, index).readInt();
        // The value is stored at the current position, which then advances by one, and the Counter
        // call runs before that store.
        Counter.increment(intBuilder);
        int[] iArr = intBuilder.buffer;
        int i = intBuilder.position;
        intBuilder.position = i + 1;
        iArr[i] = value;
    }

    @Override // renvolix.ByteArraySerializerBase
    public final Object toBuilder(Object target) {
        int[] iArr = ((IntArrayValue) target).storage;
        IntArrayBuilder intBuilder = new IntArrayBuilder();
        intBuilder.buffer = iArr;
        // Position starts at the array length, so later reads append after the existing elements;
        // for example, a value with three elements continues at index 3.
        intBuilder.position = iArr.length;
        intBuilder.ensureCapacity(10);
        return intBuilder;
    }

    @Override // renvolix.ByteArraySerializerBase
    public final Object empty() {
        // The empty value wraps a zero-length array.
        int[] iArr = new int[0];
        return new IntArrayValue(iArr);
    }

    @Override // renvolix.ByteArraySerializerBase
    public final void writeContent(MessageFieldAccessor serializationOutput, Object obj, int size) {
        int[] iArr = ((IntArrayValue) obj).storage;
        serializationOutput.getClass();
        // Only the first size elements are written, each one to the element slot of the same
        // index.
        for (int i = 0; i < size; i++) {
            serializationOutput.getBuilder(this.descriptor, i).writeInt(iArr[i]);
        }
    }
}
