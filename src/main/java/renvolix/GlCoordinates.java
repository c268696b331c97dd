package renvolix;

/**
 * The full-screen quad the filters draw with GL_TRIANGLE_STRIP: four 2D vertices, and the texture
 * coordinates for an upright input frame (normal) and for an upside-down one (reverse).
 */
public final class GlCoordinates {
    public static final float[] vertexCoords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] textureCoordsNormal = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] textureCoordsReverse = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    public static final float[] fullScreenVertices = vertexCoords;
    public static final float[] vertexCoordinates = vertexCoords;
    public static final float[] VERTEX_COORDS = vertexCoords;
    public static final float[] VERTEX_POINTS = vertexCoords;
    public static final float[] DENORMAL_SQUARE_VERTICES = vertexCoords;

    public static final float[] textureCoordinatesNormal = textureCoordsNormal;
    public static final float[] NORMAL_TEXTURE_COORDS = textureCoordsNormal;
    public static final float[] NORMAL_TEX_COORDS = textureCoordsNormal;
    public static final float[] TEXTURE_COORDS_NORMAL = textureCoordsNormal;
    public static final float[] TEXTURE_POINTS_NORMAL = textureCoordsNormal;

    public static final float[] textureCoordinatesReverse = textureCoordsReverse;
    public static final float[] REVERSE_TEXTURE_COORDS = textureCoordsReverse;
    public static final float[] REVERSE_TEX_COORDS = textureCoordsReverse;
    public static final float[] TEXTURE_COORDS_REVERSE = textureCoordsReverse;
    public static final float[] TEXTURE_POINTS_REVERSE = textureCoordsReverse;

    private GlCoordinates() {
    }
}
