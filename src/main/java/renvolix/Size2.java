/*
 * Holds the width and height exactly as passed, with no check for zero or negative values.
 */
package renvolix;

/**
 * Immutable width/height pair.
 */
public final class Size2 {
    public final int height;
    public final int width;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
