/*
 * Prebuilt JsonReader.Options for five keys, so a parser can match names by index 0 to 4.
 */
package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ReportKeys {
    public static final JsonReader.Options keys;

    static {
        keys = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
    }
}
