/*
 * Coroutine job whose childCancelled returns false, so a failing child does not cancel it.
 */
package renvolix;

public final class SilentErrorHandler extends kotlinx.coroutines.JobImpl {
   @Override
   public boolean childCancelled(Throwable cause) {
      return false;
   }

   public SilentErrorHandler(kotlinx.coroutines.Job parent) {
      super(parent);
   }
}
