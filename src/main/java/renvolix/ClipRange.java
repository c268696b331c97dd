/*
 * Holds a mutable start and end pair on top of TransitionShaderProgram, adding no behaviour.
 */
package renvolix;

public final class ClipRange extends TransitionShaderProgram {
    public int end;
    public int start;
}
