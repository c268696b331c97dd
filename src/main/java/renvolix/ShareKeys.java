package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ShareKeys {
    /**
     * Both key lists are built once at class load and then shared.
     */
    public static final JsonReader.Options EF_FIELDS = JsonReader.Options.of("ef");
    public static final JsonReader.Options TY_FIELDS = JsonReader.Options.of("ty", "v");
}
