package renvolix;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultCallback6 implements ResultCallback3 {
   public final int type;
   public final String cacheKey;
   public final AtomicBoolean done;

   public ResultCallback6(String cacheKey, AtomicBoolean done, int type) {
      this.type = type;
      this.cacheKey = cacheKey;
      this.done = done;
   }

   @Override
   public final void onResult(Object result) {
      // Type 0 receives a loaded animation and any other type receives an error. Both clear the
      // pending key and set done.
      switch (this.type) {
         case 0:
            {
               LoadedAnimation animation = (LoadedAnimation) result;
               // Removing the key lets a later request for the same key start a new load. The
               // loaded result itself is not kept here.
               AnimationLoader.pendingTasks.remove(this.cacheKey);
               this.done.set(true);
               return;
            }
         default:
            {
               Throwable error = (Throwable) result;
               AnimationLoader.pendingTasks.remove(this.cacheKey);
               this.done.set(true);
               return;
            }
      }
   }
}
