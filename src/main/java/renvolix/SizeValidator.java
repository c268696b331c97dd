package renvolix;

/** Whether a named value fits its limit, as the push SDK's config checks its token: at most max characters. */
public final class SizeValidator {
    public static boolean validate(String name, String value, int max) {
        return value != null && value.length() <= max;
    }
}
