package renvolix;

/**
 * A transition program with the uniform locations of a two-layer pass: each layer's rectangle and
 * transform, and six colours; or of SliceWipeTransition's slice pass: the slide direction, whether
 * the foreground texture is used, and the eight slices. Each location stays -1, which GL ignores,
 * until it is looked up.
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
    public int directionLocation = -1;
    public int useFgTextureLocation = -1;
    public int slice0ListLocation = -1;
    public int slice1ListLocation = -1;
    public int slice2ListLocation = -1;
    public int slice3ListLocation = -1;
    public int slice4ListLocation = -1;
    public int slice5ListLocation = -1;
    public int slice6ListLocation = -1;
    public int slice7ListLocation = -1;
}
