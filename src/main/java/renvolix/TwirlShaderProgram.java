package renvolix;

/**
 * The twirl transition's program: its shader reads only the common uniforms (progress, input
 * size, the two samplers), so it adds no locations.
 */
public final class TwirlShaderProgram extends TransitionShaderProgram {
}
