package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonKeys {
  public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "hd", "it");
}
