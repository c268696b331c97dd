package renvolix;

/**
 * Receives field values one by one, each keyed by a type descriptor and a tag; byte, char and
 * short take an ArrayTypeName instead.
 */
public interface EncodeSession {
    boolean hasField(TypeMetadata typeMetadata);

    ValueWriter getBuilder(ArrayTypeName descriptor, int tag);

    void addMessageField(TypeMetadata typeMetadata, int tag, Serializer serializer, Object obj);

    void clearField(TypeMetadata typeMetadata);

    void setRepeatedBoolean(TypeMetadata typeMetadata, int tag, boolean value);

    void setRepeatedByte(ArrayTypeName descriptor, int tag, byte value);

    void setRepeatedChar(ArrayTypeName descriptor, int tag, char value);

    void setRepeatedDouble(TypeMetadata typeMetadata, int tag, double value);

    void setRepeatedFloat(TypeMetadata typeMetadata, int tag, float value);

    void setRepeatedLong(TypeMetadata typeMetadata, int tag, long value);

    void setRepeatedShort(ArrayTypeName descriptor, int tag, short value);

    void setRepeatedString(TypeMetadata typeMetadata, int tag, String value);

    void setMessageField(TypeMetadata messageType, int field, Serializer serializer, Object value);

    void swapRepeated(int action, int i, TypeMetadata typeMetadata);
}
