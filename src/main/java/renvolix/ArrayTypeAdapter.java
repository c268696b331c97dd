/*
 * Declares size, index lookup, a tag and creation of an array of a given length.
 */
package renvolix;

interface ArrayTypeAdapter<T> {

    int size();

    int indexOf(Object obj);

    String getTag();

    Object newArray(int length);
}
