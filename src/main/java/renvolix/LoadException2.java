/*
 * Checked exception that carries only a message.
 */
package renvolix;

public final class LoadException2 extends Exception {
    public LoadException2(String str) {
        super(str);
    }
}
