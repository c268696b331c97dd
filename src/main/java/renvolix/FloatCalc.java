package renvolix;

/**
 * Float arithmetic shared by the interpolators.
 */
public final class FloatCalc {

    /** (a - b) * scale + offset: the viscous-fluid curve's tail maps 1 - e^(1 - x) onto [offset, 1]. */
    public static float blend(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }
}
