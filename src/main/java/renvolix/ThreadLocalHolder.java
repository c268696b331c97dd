package renvolix;

/**
 * Keeps one loop per thread, created lazily for the calling thread by getCurrent.
 */
public abstract class ThreadLocalHolder {
   public static final ThreadLocal current = new ThreadLocal<>();

   // returns the loop bound to the calling thread, creating it on first use
   public static kotlinx.coroutines.EventLoop getCurrent() {
      ThreadLocal local = ThreadLocalHolder.current;
      kotlinx.coroutines.EventLoop loop = (kotlinx.coroutines.EventLoop) local.get();
      if (loop == null) {
         loop = new kotlinx.coroutines.BlockingEventLoop(Thread.currentThread());
         local.set(loop);
      }
      return loop;
   }
}
