package renvolix;

import com.veltatix.base.utils.MediaLoader;

/**
 * Reads the device's pictures and videos of one media type (0 both, 1 videos, 2 pictures) from
 * the media store through MediaLoader, which hands the list to the callback on the main thread.
 */
public final class MediaQueryTask implements Runnable {
    public final int type;
    public final MediaLoader.LoadCallback callback;

    public MediaQueryTask(int type, MediaLoader.LoadCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MediaLoader.load(type, callback);
    }
}
