/*
 * Holds one prebuilt Lottie JsonReader.Options for the keys nm, mm and hd.
 */
package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class TypeConstants {
  public static final JsonReader.Options TYPES =
      JsonReader.Options.of("nm", "mm", "hd");
}
