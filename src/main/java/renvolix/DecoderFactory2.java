/*
 * Contract for building a Gson TypeAdapter for a requested type token.
 */
package renvolix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface DecoderFactory2 {
    TypeAdapter create(Gson gson, TypeToken typeToken);
}
