/*
 * Glide model loader for media-store Uri models that defers the actual loading to UriFetcher,
 * passing it both wrapped loaders and the requested data class.
 */
package renvolix;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

public final class UriLoaderFactory implements ModelLoader {
   public final Context context;
   public final Class dataClass;
   public final ModelLoader fallbackLoader;
   public final ModelLoader primaryLoader;

   public UriLoaderFactory(Context context, ModelLoader primaryLoader, ModelLoader fallbackLoader, Class dataClass) {
      // Keeping the application context rather than the one passed in means the loader does not
      // hold a shorter-lived context such as an activity.
      this.context = context.getApplicationContext();
      this.primaryLoader = primaryLoader;
      this.fallbackLoader = fallbackLoader;
      this.dataClass = dataClass;
   }

   @Override
   public final boolean handles(Object model) {
      Uri uri = (Uri)model;
      // Only on API 29 and above, and only for URIs that MediaStoreUtil.isMediaStoreUri accepts.
      return Build.VERSION.SDK_INT >= 29 && com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri(uri);
   }

   @Override
   public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
      Uri uri = (Uri)model;
      // The cache key is the Uri alone, so width, height and options do not change it; the model
      // must be a Uri or the cast throws.
      ObjectKey key = new ObjectKey(uri);
      Context context = this.context;
      ModelLoader primaryLoader = this.primaryLoader;
      ModelLoader fallbackLoader = this.fallbackLoader;
      Class dataClass = this.dataClass;
      UriFetcher fetcher = new UriFetcher(context, primaryLoader, fallbackLoader, uri, width, height, options, dataClass);
      return new ModelLoader.LoadData(key, fetcher);
   }
}
