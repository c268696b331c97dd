package renvolix;

public abstract class Constants6 {
    /**
     * One shared JsonMapper, created when this class is first loaded.
     */
    public static final JsonMapper instance = new JsonMapper();
}
