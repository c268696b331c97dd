/*
 * Contract for an encoder that writes a structure field by field. Each call names a field by a
 * descriptor plus an integer tag. Typed setters write primitives and strings, and nested messages
 * go through a Serializer.
 */
package renvolix;

public interface EncodeSession {
    boolean hasField(ElementDescriptor typeMetadata);

    /**
     * Hands back a ValueWriter for the given descriptor and tag.
     */
    ValueWriter getBuilder(ArrayTypeName descriptor, int tag);

    void addMessageField(ElementDescriptor typeMetadata, int tag, Serializer serializer, Object obj);

    void clearField(ElementDescriptor typeMetadata);

    void setRepeatedBoolean(ElementDescriptor typeMetadata, int tag, boolean value);

    /**
     * The byte, char and short setters take an ArrayTypeName descriptor, unlike the others, so
     * callers must pass that descriptor kind.
     */
    void setRepeatedByte(ArrayTypeName descriptor, int tag, byte value);

    void setRepeatedChar(ArrayTypeName descriptor, int tag, char value);

    void setRepeatedDouble(ElementDescriptor typeMetadata, int tag, double value);

    void setRepeatedFloat(ElementDescriptor typeMetadata, int tag, float value);

    void setRepeatedLong(ElementDescriptor typeMetadata, int tag, long value);

    void setRepeatedShort(ArrayTypeName descriptor, int tag, short value);

    void setRepeatedString(ElementDescriptor typeMetadata, int tag, String value);

    void setMessageField(ElementDescriptor messageType, int field, Serializer serializer, Object value);

    void swapRepeated(int action, int i, ElementDescriptor typeMetadata);
}
