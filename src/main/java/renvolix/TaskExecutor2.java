package renvolix;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor2 {
  public static final Executor EXECUTOR = createThreadPool();

  public static Executor newSerialExecutor() {
    return new SerialExecutor();
  }

  public static void execute2(Runnable runnable) {
    try {
      EXECUTOR.execute(runnable);
    } catch (RejectedExecutionException e) {
    }
  }

  private static Executor createThreadPool() {
    final int maxThreads = 3;
    return new ThreadPoolExecutor(0, maxThreads, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
  }

  private static class SerialExecutor implements Executor {

    final Queue<Runnable> tasks = new LinkedList<Runnable>();
    Runnable active;

    protected synchronized void scheduleNext() {
      if ((active = tasks.poll()) != null) {
        EXECUTOR.execute(active);
      }
    }

    public synchronized void execute(final Runnable command) {
      tasks.offer(new Runnable() {
        public void run() {
          try {
            command.run();
          } finally {
            scheduleNext();
          }
        }
      });
      if (active == null) {
        scheduleNext();
      }
    }
  }
}
