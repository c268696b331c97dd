/*
 * Tracks whether a single slot is taken. tryAcquire succeeds only while the state reference is
 * null and then fills it with a marker. release clears the reference and reports no continuations
 * to resume.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class AcquireState extends SlotBase {
   // non-null while the slot is taken
   public final AtomicReference state = new AtomicReference<>(null);

   @Override
   public final boolean tryAcquire(SlotOwner permit) {
      AtomicReference state = this.state;
      if (state.get() != null) {
         return false;
      }
      state.set(AppUtils4.NONE);
      return true;
   }

   @Override
   public final Continuation[] release(SlotOwner permit) {
      this.state.set(null);
      return DownloadQuery.emptyContinuations;
   }
}
