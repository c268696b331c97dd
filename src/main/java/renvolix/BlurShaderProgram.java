package renvolix;

/**
 * A transition program with the uniform locations of the motion-blur pass (angle, blur radius,
 * movement, sample counts, mirroring) and of the warp pass (each layer's rectangle and transform,
 * the overlay's alpha). Each location stays -1, which GL ignores, until it is looked up.
 */
public final class BlurShaderProgram extends TransitionShaderProgram {
    public int angleLocation = -1;
    public int blurRadiusLocation = -1;
    public int movementLocation = -1;
    public int numSamplesLocation = -1;
    public int sampleCountLocation = -1;
    public int remirrorLocation = -1;
    public int firstRectLocation = -1;
    public int firstTransformLocation = -1;
    public int secondRectLocation = -1;
    public int secondTransformLocation = -1;
    public int overlayAlphaLocation = -1;
}
