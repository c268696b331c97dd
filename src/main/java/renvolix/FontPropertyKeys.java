/*
 * Lists the four font field names that a Lottie JsonReader matches by position.
 */
package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FontPropertyKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
