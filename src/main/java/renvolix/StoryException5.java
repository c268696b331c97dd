/*
 * Unchecked exception built from a message, with or without a cause.
 */
package renvolix;

public final class StoryException5 extends RuntimeException {
  public StoryException5(String message, Throwable cause) {
    super(message, cause);
  }

  public StoryException5(String message) {
    super(message);
  }
}
