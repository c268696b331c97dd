package renvolix;

public final class BooleanConstants {

    /**
     * The Boolean {@code false} expressed as a {@link Boolean} reference.
     */
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
