package renvolix;

import android.content.Context;

/**
 * Configures image loading options and registers extra components.
 */
@Deprecated
public interface ImageLoaderModule {

  /**
   * @param context is the application context.
   * @param builder is the builder to populate.
   */
  void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);

  /**
   * @param context is the application's context.
   * @param glide   is the image loader instance.
   * @param registry is the registry to populate with components.
   */
  void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry);
}
