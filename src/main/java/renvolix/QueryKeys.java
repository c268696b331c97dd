/*
 * Holds a Moshi JsonReader option set of six keys, matched by index.
 */
package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class QueryKeys {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
