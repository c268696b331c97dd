package renvolix;

/**
 * Small arithmetic and string steps that Kotlin inlined into its callers: the crop view's zoom
 * animation (lerp) and path building (concat).
 */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /** (to - from) * fraction + offset: with offset == from, the value fraction of the way from from to to. */
    public static float lerp(float to, float from, float fraction, float offset) {
        return (to - from) * fraction + offset;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
