package renvolix;

/**
 * Plain holder of a names array and an enabled flag, with no logic of its own.
 */
public final class NameList {
    public String[] names;
    public boolean enabled;
}
