package renvolix;

public final class Flags {

    public static final Boolean ENABLED = Boolean.FALSE;
}
