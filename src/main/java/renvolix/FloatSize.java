/*
 * Mutable width and height pair, both zero until assigned.
 */
package renvolix;

public final class FloatSize {
    public float width;
    public float height;
}
