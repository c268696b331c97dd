package renvolix;

/**
 * A typed value with one getter per primitive type, plus its name, size and required and
 * deprecated flags.
 */
public interface ByteString2 {
    int getOrdinal(TypeMetadata typeMetadata);

    byte getByteValue();

    CutoutHelper getDescriptor();

    ValueReader createAccessor(TypeMetadata typeMetadata);

    Object decode(Writable decoder);

    int getSize();

    long getLongValue();

    short getShortValue();

    float getFloatValue();

    double getDoubleValue();

    boolean isDeprecated();

    char getCharValue();

    ByteString2 withOptions(TypeMetadata options);

    String getName();

    boolean isRequired();
}
