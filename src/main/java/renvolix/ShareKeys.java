package renvolix;

public abstract class ShareKeys {
    /**
     * Both key lists are built once at class load and then shared.
     */
    public static final FontKeyList EF_FIELDS = FontKeyList.create("ef");
    public static final FontKeyList TY_FIELDS = FontKeyList.create("ty", "v");
}
