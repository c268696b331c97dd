/*
 * Plain mutable holder of a value, an index and an enabled flag.
 */
package renvolix;

public final class TaggedValue2 {
    public boolean enabled;
    public int index;
    public Object value;
}
