/*
 * Declares a writer for serialized values: writes for primitives and strings, a field-index write
 * for a descriptor, nested writers, field accessors looked up by descriptor or by descriptor and
 * index, an object write through a Serializer, and a flush. The interface itself sets no order of
 * calls; that is up to implementations.
 */
package renvolix;

public interface ValueWriter {
    void flush();

    ValueWriter beginNested(ElementDescriptor descriptor);

    CutoutHelper getSchema();

    MessageFieldAccessor getFieldWriter(ElementDescriptor descriptor);

    MessageFieldAccessor getIndexedFieldWriter(ElementDescriptor descriptor, int index);

    void writeFieldIndex(ElementDescriptor descriptor, int value);

    void writeBoolean(boolean value);

    void writeByte(byte value);

    void writeChar(char value);

    void writeDouble(double value);

    void writeFloat(float value);

    void writeInt(int value);

    void writeLong(long value);

    void writeString(String value);

    void writeObject(Serializer serializer, Object value);

    void writeShort(short value);
}
