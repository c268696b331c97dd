package renvolix;

import android.graphics.Bitmap;

/**
 * Hears one update picture's load for CacheCleaner (BackgroundTask2's image kind, 1): a decoded picture is
 * kept in CacheCleaner.bitmapCache under its URL and handed to the caller's callback; a failure hands on
 * its message.
 */
public final class LoadListener {
    public final int kind;
    public final String url;
    public final ImageCallback callback;

    public LoadListener(int kind, String url, ImageCallback callback) {
        this.kind = kind;
        this.url = url;
        this.callback = callback;
    }

    public void onLoaded(Bitmap bitmap) {
        CacheCleaner.bitmapCache.put(this.url, bitmap);
        if (this.callback != null) {
            this.callback.onBitmapReady(bitmap);
        }
    }

    public void onFailed(String message) {
        if (this.callback != null) {
            this.callback.onStringReady(message);
        }
    }
}
