package renvolix;

/**
 * A transition program with the uniform locations of a two-layer pass: each layer's rectangle and
 * transform, and six colours. Each location stays -1, which GL ignores, until it is looked up.
 */
public final class ProgramHandle extends TransitionShaderProgram {
    public int firstRectLocation = -1;
    public int firstTransformLocation = -1;
    public int secondRectLocation = -1;
    public int secondTransformLocation = -1;
    public int colorALocation = -1;
    public int colorBLocation = -1;
    public int colorCLocation = -1;
    public int colorDLocation = -1;
    public int colorELocation = -1;
    public int colorFLocation = -1;
}
