package renvolix;

import com.google.gson.Gson;

/**
 * One plain Gson, shared by the bean serializers that turn a subtype into its JSON tree.
 */
public final class GsonHolder {
    public static final Gson instance = new Gson();

    private GsonHolder() {
    }
}
