package renvolix;

/**
 * Implementations build a TypeAdapter for the type in the token, given the Gson instance asking
 * for it.
 */
public interface DecoderFactory2 {
    TypeAdapter create(Gson gson, TypeToken typeToken);
}
