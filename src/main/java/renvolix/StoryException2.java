/*
 * Checked exception that carries only a message.
 */
package renvolix;

public final class StoryException2 extends Exception {

    public StoryException2(String message) {
        super(message);
    }
}
