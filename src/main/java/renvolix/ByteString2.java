/*
 * Declares an element exposing a name, size, required and deprecated flags and typed primitive
 * values, and using an ElementDescriptor to give an ordinal, a ValueReader or another ByteString2.
 */
package renvolix;

public interface ByteString2 {
    int getOrdinal(ElementDescriptor typeMetadata);

    byte getByteValue();

    CutoutHelper getDescriptor();

    ValueReader createAccessor(ElementDescriptor typeMetadata);

    Object decode(Writable decoder);

    int getSize();

    long getLongValue();

    short getShortValue();

    float getFloatValue();

    double getDoubleValue();

    boolean isDeprecated();

    char getCharValue();

    ByteString2 withOptions(ElementDescriptor options);

    String getName();

    boolean isRequired();
}
