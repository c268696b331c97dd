package renvolix;

/**
 * Each read takes a descriptor and an element index; byte, char, short and byte-string reads take
 * an ArrayTypeName instead of TypeMetadata.
 */
public interface Decoder {
    boolean readBoolean(TypeMetadata descriptor, int index);

    byte readByte(ArrayTypeName descriptor, int index);

    ByteString2 readByteString(ArrayTypeName descriptor, int index);

    char readChar(ArrayTypeName descriptor, int index);

    double readDouble(TypeMetadata descriptor, int index);

    float readFloat(TypeMetadata descriptor, int index);

    int readInt(TypeMetadata descriptor, int index);

    long readLong(TypeMetadata descriptor, int index);

    Object readMessage(TypeMetadata descriptor, int index, Writable writable, Object builder);

    Object readObject(TypeMetadata descriptor, int index, Writable writable, Object builder);

    short readShort(ArrayTypeName descriptor, int index);

    String readString(TypeMetadata descriptor, int index);

    CutoutHelper getDescriptor();

    int getSize(TypeMetadata descriptor);

    void skipValue(TypeMetadata descriptor);
}
