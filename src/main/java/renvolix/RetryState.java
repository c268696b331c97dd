/*
 * Subclass of TransitionShaderProgram that adds one mutable int position.
 */
package renvolix;

public final class RetryState extends TransitionShaderProgram {

  public int position;
}
