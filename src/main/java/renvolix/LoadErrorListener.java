/*
 * Handles story image URI requests while the loader has no current load. It counts how many first
 * images are still inside their blocked window and asks the loader's error policy for a fallback,
 * given those counts and the media state. When the policy returns type 2, it updates the requested
 * URI's load state with the returned size. onStart unregisters this listener from the loader.
 * onUriRequest returns false on every path.
 */
package renvolix;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

public final class LoadErrorListener implements LoadCallbacks.Listener2 {
    public final StoryLoader loader;

    public LoadErrorListener(StoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onStart() {
        this.loader.listeners.remove(this);
    }

    @Override
    public final boolean onUriRequest(Uri uri, MediaState mediaState, boolean forced) {
        HashMap queueMap = this.loader.loadStates;
        if (this.loader.current == null) {
            long currentTime = SystemClock.elapsedRealtime();
            UriBundle elements = this.loader.bundle;
            int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
            List list = elements.firstImages;
            // Counts the entries that are still blocked.
            int count = 0;
            for (int i = 0; i < list.size(); ++i) {
                LoadState loadState = (LoadState) queueMap.get(((ImageEntry) list.get(i)).key);
                // An entry counts as blocked while the elapsed-realtime clock is before its
                // blockedUntil time; entries with no load state are not counted.
                if (loadState != null && currentTime < loadState.blockedUntil) {
                    ++count;
                }
            }

            // The policy is given 1, 0, the number of first images and the blocked count.
            RetryPolicy retryPolicy = new RetryPolicy(1, 0, this.loader.bundle.firstImages.size(), count);
            BoxHeader result = ((StoryApi) this.loader.errorPolicy).chooseFallbackPolicy(retryPolicy, mediaState);
            if (result != null && result.type == 2) {
                LoadState loadState = (LoadState) queueMap.get(uri);
                if (loadState != null) {
                    LoadState.update(loadState, result.size);
                }
            }
        }

        return false;
    }
}
