package renvolix;

import com.bumptech.glide.load.DataSource;

/**
 * A minimal interface for creating a new {@link RequestListener3}.
 *
 * @param <R> The type of resource that will be loaded.
 */
public interface ListenerFactory<R> {
  RequestListener3<R> create(DataSource key,
      boolean isMemoryCacheable);
}
