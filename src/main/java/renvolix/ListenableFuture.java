package renvolix;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Interface representing a {@link Future} for which you can {@link #addListener} a {@link Runnable}.
 *
 */
public interface ListenableFuture<V> extends Future<V> {
  /**
   * Adds a listener to this {@code Future}, run on the given executor.
   */
  void addListener(Runnable listener, Executor executor);
}
