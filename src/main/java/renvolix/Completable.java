/*
 * Declares a single no-argument callback, onDone, to signal that some work has finished.
 */
package renvolix;

public interface Completable {

    void onDone();
}
