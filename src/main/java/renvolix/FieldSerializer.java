/*
 * Base for serializers that treat a container as an indexed list of elements that all use one
 * TypedStream. Subclasses supply the count, the iteration and setElement. readField reads one
 * element by its index and stores it; serialize writes every element with its index and then calls
 * clearField.
 */
package renvolix;

import java.util.Iterator;

public abstract class FieldSerializer extends MessageSerializer {
    public final TypedStream fieldSerializer;

    public FieldSerializer(final TypedStream fieldSerializer) {
        this.fieldSerializer = fieldSerializer;
    }

    public abstract void setElement(int index, Object collection, Object value);

    @Override
    public void readField(ValueReader valueReader, int index, Object collection) {
        Object value = valueReader.readObject(this.getDescriptor(), index, this.fieldSerializer, null);
        setElement(index, collection, value);
    }

    @Override
    public void serialize(ValueWriter valueWriter, Object collection) {
        int size = getFieldCount(collection);
        ElementDescriptor typeMetadata = getDescriptor();
        MessageFieldAccessor beanWriter = valueWriter.getIndexedFieldWriter(typeMetadata, size);
        Iterator it = iterateFields(collection);
        int index = 0;
        // The iterator must yield at least size elements, and only the first size are written.
        while (index < size) {
            Object value = it.next();
            beanWriter.setMessageField(getDescriptor(), index++, this.fieldSerializer, value);
        }
        beanWriter.clearField(typeMetadata);
    }
}
