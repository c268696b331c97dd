package renvolix;

/**
 * Writer for the elements of one structure: each call names the structure's descriptor and the
 * element's index, then writes the element's value; clearField ends the structure.
 */
public interface MessageFieldAccessor {
    boolean hasField(TypeMetadata descriptor);

    void setMessageField(TypeMetadata descriptor, int index, Serializer serializer, Object value);

    void addMessageField(TypeMetadata descriptor, int index, Serializer serializer, Object value);

    void clearField(TypeMetadata descriptor);

    ValueWriter getBuilder(ArrayTypeName descriptor, int index);

    void setRepeatedBoolean(TypeMetadata descriptor, int index, boolean value);

    void setRepeatedByte(ArrayTypeName descriptor, int index, byte value);

    void setRepeatedChar(ArrayTypeName descriptor, int index, char value);

    void setRepeatedShort(ArrayTypeName descriptor, int index, short value);

    void setRepeatedLong(TypeMetadata descriptor, int index, long value);

    void setRepeatedFloat(TypeMetadata descriptor, int index, float value);

    void setRepeatedString(TypeMetadata descriptor, int index, String value);
}
