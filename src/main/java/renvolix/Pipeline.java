package renvolix;

/**
 * One pass of a GL transition or effect: makes its shader program current and sets the pass's own
 * uniforms before the renderer draws the quad.
 */
public interface Pipeline {
    void applyUniforms();
}
