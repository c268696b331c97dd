package renvolix;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Loads data for Android resource ids and releases it again after use.
 *
 * @param <DataT> The resource data type to load
 */
interface ResourceLoader<DataT> {
  /**
   * Returns the data type produced by {@link #loadResource(Resources, int, Resources.Theme)}.
   */
  Class getDataType();

  /**
   * Releases the resource associated with data.
   *
   * @param data The resource data to be released.
   */
  void release(Object data) throws IOException;

  /**
   * Fetches the resource data corresponding to the {@link Resources} id.
   */
  Object loadResource(
      Resources resources, int resId, Resources.Theme theme);
}
