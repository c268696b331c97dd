/*
 * Loads images as a BackgroundTask2 on a background executor and deletes two external files
 * folders on request. The bitmap cache and object pool are shared statics.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import android.content.Context;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.core.util.Pools;

import java.io.File;
import java.io.IOException;

public final class CacheCleaner extends ImageLoader2 {

    /**
     * Keeps at most 20 released objects for reuse.
     */
    public static final Pools.SimplePool pool = new Pools.SimplePool(20);

    /** The update pictures that LoadListener has loaded, by URL, within an eighth of the heap. */
    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Sizes count bytes, so the cap is an eighth of the max heap, e.g. 32 MB of a 256 MB
            // heap.
            return value.getByteCount();
        }
    };

    @Override
    public final void clear(Context context) {
        File file = context.getExternalFilesDir(StringDecoder.decode(
                new byte[]{22, -26, -26, 22}));
        // getExternalFilesDir gives null when external storage is unavailable. A failed delete is
        // ignored, so the second folder is still tried.
        if (file != null && file.exists()) {
            try {
                // keeps the IOException catch valid
                if (false) {
                    throw (IOException) null;
                }
                CrashUtils.delete(file);
            } catch (IOException ignored) {
            }
        }
        File file2 = context.getExternalFilesDir("nox");
        if (file2 != null && file2.exists()) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                CrashUtils.delete(file2);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void load(Context context, String url, ImageCallback callback) {
        StoryTask2.callWithExecutor(new BackgroundTask2(this, context, url, callback), StoryTask2.backgroundExecutor);
    }
}
