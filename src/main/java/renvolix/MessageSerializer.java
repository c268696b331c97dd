/*
 * Base for reading a collection-like value. readCollection makes a builder, asks the reader for
 * successive element indices and passes each to readField until the reader returns -1. It then
 * calls skipValue on the reader and turns the builder into the result with buildMessage.
 * Subclasses supply the builder and the logic for each element.
 */
package renvolix;

import java.util.Iterator;

public abstract class MessageSerializer implements ElementDescriptor {
    @Override
    public Object deserialize(ByteString2 valueAccessor) {
        valueAccessor.getClass();
        return readCollection(valueAccessor);
    }

    public final Object readCollection(ByteString2 valueAccessor) {
        ValueReader createAccessor;
        int index;
        valueAccessor.getClass();
        Object newBuilder = newBuilder();
        // Offset taken from the new builder and added to each index the reader reports: with a
        // prefix of 3, the reader's index 0 reaches readField as 3.
        int prefixSize = getPrefixSize(newBuilder);
        createAccessor = valueAccessor.createAccessor(getDescriptor());
        // Read elements until the reader signals the end with -1
        while (true) {
            index = createAccessor.getSize(getDescriptor());
            if (index == -1) {
                break;
            }
            readField(createAccessor, index + prefixSize, newBuilder);
        }
        createAccessor.skipValue(getDescriptor());
        return buildMessage(newBuilder);
    }

    public abstract Object newBuilder();

    public abstract int getPrefixSize(Object builder);

    public abstract Iterator iterateFields(Object element);

    public abstract int getFieldCount(Object element);

    public abstract void readField(ValueReader valueReader, int index, Object builder);

    public abstract Object toImmutable(Object builder);

    public abstract Object buildMessage(Object builder);
}
