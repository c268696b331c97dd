package renvolix;

/**
 * One pass of the two-pass Gaussian blur (GaussianBlurFilter, GaussianBlurFilter2): the linked
 * program and the locations of its attributes and uniforms, looked up once after linking. A
 * programId of 0 means the pass was never built, and it is skipped.
 */
public final class GaussianBlurProgram {
    public int programId;
    public int positionHandle;
    public int texCoordHandle;
    public int widthHandle;
    public int heightHandle;
    public int blurRadiusHandle;
    public int blurSizeHandle;
    public int sigmaHandle;
    public int textureHandle;
}
