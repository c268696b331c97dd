package renvolix;

/**
 * Each read takes a descriptor and an element index; byte, char, short and byte-string reads take
 * an ArrayTypeName instead of ElementDescriptor.
 */
public interface Decoder {
    boolean readBoolean(ElementDescriptor descriptor, int index);

    byte readByte(ArrayTypeName descriptor, int index);

    ByteString2 readByteString(ArrayTypeName descriptor, int index);

    char readChar(ArrayTypeName descriptor, int index);

    double readDouble(ElementDescriptor descriptor, int index);

    float readFloat(ElementDescriptor descriptor, int index);

    int readInt(ElementDescriptor descriptor, int index);

    long readLong(ElementDescriptor descriptor, int index);

    Object readMessage(ElementDescriptor descriptor, int index, Writable writable, Object builder);

    Object readObject(ElementDescriptor descriptor, int index, Writable writable, Object builder);

    short readShort(ArrayTypeName descriptor, int index);

    String readString(ElementDescriptor descriptor, int index);

    CutoutHelper getDescriptor();

    int getSize(ElementDescriptor descriptor);

    void skipValue(ElementDescriptor descriptor);
}
