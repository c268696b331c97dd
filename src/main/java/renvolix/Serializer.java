/*
 * Writes an object to a ValueWriter and describes its element layout.
 */
package renvolix;

public interface Serializer<T> {

    void serialize(ValueWriter writer, Object obj);

    ElementDescriptor getDescriptor();
}
