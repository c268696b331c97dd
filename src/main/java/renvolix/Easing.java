/*
 * Enumerates easing curves and maps each one to the Transitions helper of the same name.
 * interpolate calls that helper with the fixed arguments 0, 1 and 1 around the given value, so
 * curves differ only in the helper chosen. Dispatch goes by ordinal, so the declaration order of
 * the constants is bound to the case numbers.
 */
package renvolix;

import com.soltevio.customvideofx.transform.Transitions;

public enum Easing {
    Linear,
    SineIn,
    SineOut,
    SineInOut,
    CubicIn,
    CubicOut,
    CubicInOut,
    QuadIn,
    QuadOut,
    QuadInOut,
    QuartIn,
    QuartOut,
    QuartInOut,
    QuintIn,
    QuintOut,
    QuintInOut,
    ExpoIn,
    ExpoOut,
    ExpoInOut,
    CircIn,
    CircOut,
    CircInOut,
    BackIn,
    BackOut,
    BackInOut,
    ElasticIn,
    ElasticOut,
    ElasticInOut,
    BounceIn,
    BounceOut,
    BounceInOut;

    /**
     * Returns the eased value for a progress value by reading Transitions.Companion on each call
     * and picking the helper by ordinal.
     */
    public final float interpolate(float f) {
        Transitions.Companion companion = Transitions.Companion;
        // The cases are keyed by ordinal, so inserting or reordering constants remaps later
        // curves; for example, adding a constant before CubicIn would send CubicIn to case 5,
        // which runs cubicOut.
        switch (ordinal()) {
            case 0:
                return companion.linear(0.0f, 1.0f, f, 1.0f);
            case 1:
                return companion.sineIn(0.0f, 1.0f, f, 1.0f);
            case 2:
                return companion.sineOut(0.0f, 1.0f, f, 1.0f);
            case 3:
                return companion.sineInOut(0.0f, 1.0f, f, 1.0f);
            case 4:
                return companion.cubicIn(0.0f, 1.0f, f, 1.0f);
            case 5:
                return companion.cubicOut(0.0f, 1.0f, f, 1.0f);
            case 6:
                return companion.cubicInOut(0.0f, 1.0f, f, 1.0f);
            case 7:
                return companion.quadIn(0.0f, 1.0f, f, 1.0f);
            case 8:
                return companion.quadOut(0.0f, 1.0f, f, 1.0f);
            case 9:
                return companion.quadInOut(0.0f, 1.0f, f, 1.0f);
            case 10:
                return companion.quartIn(0.0f, 1.0f, f, 1.0f);
            case 11:
                return companion.quartOut(0.0f, 1.0f, f, 1.0f);
            case 12:
                return companion.quartInOut(0.0f, 1.0f, f, 1.0f);
            case 13:
                return companion.quintIn(0.0f, 1.0f, f, 1.0f);
            case 14:
                return companion.quintOut(0.0f, 1.0f, f, 1.0f);
            case 15:
                return companion.quintInOut(0.0f, 1.0f, f, 1.0f);
            case 16:
                return companion.expoIn(0.0f, 1.0f, f, 1.0f);
            case 17:
                return companion.expoOut(0.0f, 1.0f, f, 1.0f);
            case 18:
                return companion.expoInOut(0.0f, 1.0f, f, 1.0f);
            case 19:
                return companion.circIn(0.0f, 1.0f, f, 1.0f);
            case 20:
                return companion.circOut(0.0f, 1.0f, f, 1.0f);
            case 21:
                return companion.circInOut(0.0f, 1.0f, f, 1.0f);
            case 22:
                return companion.backIn(0.0f, 1.0f, f, 1.0f);
            case 23:
                return companion.backOut(0.0f, 1.0f, f, 1.0f);
            case 24:
                return companion.backInOut(0.0f, 1.0f, f, 1.0f);
            case 25:
                return companion.elasticIn(0.0f, 1.0f, f, 1.0f);
            case 26:
                return companion.elasticOut(0.0f, 1.0f, f, 1.0f);
            case 27:
                return companion.elasticInOut(0.0f, 1.0f, f, 1.0f);
            case 28:
                return companion.bounceIn(0.0f, 1.0f, f, 1.0f);
            case 29:
                return companion.bounceOut(0.0f, 1.0f, f, 1.0f);
            case 30:
                return companion.bounceInOut(0.0f, 1.0f, f, 1.0f);
            default:
                // This branch cannot be reached with the 31 declared constants (ordinals 0 to 30);
                // it logs and returns 0 rather than throwing.
                Logger2.unexpectedValue();
                return 0.0f;
        }
    }
}
