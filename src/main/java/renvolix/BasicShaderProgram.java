package renvolix;

/**
 * A transition program whose shader reads only the common uniforms (progress, input size, the
 * two samplers), so it adds no locations.
 */
public final class BasicShaderProgram extends TransitionShaderProgram {
}
