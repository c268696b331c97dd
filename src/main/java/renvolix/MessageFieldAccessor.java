package renvolix;

/**
 * Writer for the elements of one structure: each call names the structure's descriptor and the
 * element's index, then writes the element's value; clearField ends the structure.
 */
public interface MessageFieldAccessor {
    boolean hasField(ElementDescriptor descriptor);

    void setMessageField(ElementDescriptor descriptor, int index, Serializer serializer, Object value);

    void addMessageField(ElementDescriptor descriptor, int index, Serializer serializer, Object value);

    void clearField(ElementDescriptor descriptor);

    ValueWriter getBuilder(ArrayTypeName descriptor, int index);

    void setRepeatedBoolean(ElementDescriptor descriptor, int index, boolean value);

    void setRepeatedByte(ArrayTypeName descriptor, int index, byte value);

    void setRepeatedChar(ArrayTypeName descriptor, int index, char value);

    void setRepeatedShort(ArrayTypeName descriptor, int index, short value);

    void setRepeatedLong(ElementDescriptor descriptor, int index, long value);

    void setRepeatedFloat(ElementDescriptor descriptor, int index, float value);

    void setRepeatedString(ElementDescriptor descriptor, int index, String value);
}
