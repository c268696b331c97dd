package renvolix;

public final class StringHelper {

    public static String combine(String x, String y) {
        return StringCombiner.combine(x, y);
    }
}
