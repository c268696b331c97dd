package renvolix;

/**
 * These are fixed key lists, passed to FontKeyList.of in the order written.
 */
public abstract class ShapeAttributes {
    public static final FontKeyList attributeNames = FontKeyList.of("ch", "size", "w", "style", "fFamily", "data");
    public static final FontKeyList shapeNames = FontKeyList.of("shapes");
}
