/*
 * Factory that turns an input width, height and scale factor into SizeFlags.
 */
package renvolix;

public interface ProgramFactory {
  SizeFlags create(float inputWidth, float inputHeight, float scaleFactor);
}
