/*
 * Declares a single dispose method for releasing whatever an object holds.
 */
package renvolix;

public interface Disposable {
    void dispose();
}
