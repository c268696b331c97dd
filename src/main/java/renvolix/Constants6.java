package renvolix;

import com.google.gson.Gson;

public abstract class Constants6 {
    /**
     * One shared Gson, created when this class is first loaded.
     */
    public static final Gson instance = new Gson();
}
