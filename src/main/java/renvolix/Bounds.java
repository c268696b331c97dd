/*
 * Four mutable int edges carried on a TransitionShaderProgram subclass.
 */
package renvolix;

public final class Bounds extends TransitionShaderProgram {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
