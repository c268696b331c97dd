/*
 * Completable whose onDone does nothing, for callers that need a listener but no action.
 */
package renvolix;

public final class NoOpListener implements Completable {
   @Override
   public void onDone() {

   }
}
