package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * These are fixed key lists, passed to Lottie's JsonReader.Options.of in the order written.
 */
public abstract class ShapeAttributes {
    public static final JsonReader.Options attributeNames = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options shapeNames = JsonReader.Options.of("shapes");
}
