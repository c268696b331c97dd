/*
 * Immutable pair of an arbitrary value and an int code.
 */
package renvolix;

public final class TaggedValue {
    public final int code;
    public final Object value;

    public TaggedValue(Object obj, int i) {
        this.value = obj;
        this.code = i;
    }
}
