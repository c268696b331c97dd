/*
 * Gives PlaybackCallback implementations an onStop that does nothing.
 */
package renvolix;

public abstract class AbstractCallbackBase implements PlaybackCallback {
    @Override
    public void onStop() {
    }
}
