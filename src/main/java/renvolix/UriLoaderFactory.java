package renvolix;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriLoaderFactory implements TypeAdapter2 {
   public final Context context;
   public final Class dataClass;
   public final TypeAdapter2 fallbackLoader;
   public final TypeAdapter2 primaryLoader;

   public UriLoaderFactory(Context context, TypeAdapter2 primaryLoader, TypeAdapter2 fallbackLoader, Class dataClass) {
      // Only the application context is kept, so the caller's Activity or Service is not held for
      // the factory's lifetime.
      this.context = context.getApplicationContext();
      this.primaryLoader = primaryLoader;
      this.fallbackLoader = fallbackLoader;
      this.dataClass = dataClass;
   }

   @Override
   public final boolean canHandle(Object model) {
      // model must be a Uri; any other type throws ClassCastException.
      Uri uri = (Uri)model;
      // Only on API 29 and above, and only for URIs that GlCoordinates.isMediaStoreUri accepts.
      return Build.VERSION.SDK_INT >= 29 && GlCoordinates.isMediaStoreUri(uri);
   }

   @Override
   public final wk2 buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
      Uri uri = (Uri)model;
      xv2 key = new xv2(uri);
      Context context = this.context;
      TypeAdapter2 primaryLoader = this.primaryLoader;
      TypeAdapter2 fallbackLoader = this.fallbackLoader;
      Class dataClass = this.dataClass;
      Object fetchKey = UriFetcher.fetchKey;
      // Each call builds a new fetcher for the requested width and height.
      UriFetcher fetcher = new UriFetcher(context, primaryLoader, fallbackLoader, uri, width, height, options, dataClass);
      return new wk2(key, fetcher);
   }
}
