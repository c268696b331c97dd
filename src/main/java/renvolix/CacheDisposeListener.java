/*
 * When told active is true, walks a snapshot of tracker.primary while holding the RequestManager's
 * monitor. Each AnimationController2 in it that is neither paused nor ended is cleared, then
 * either restarted at once or, once tracker.initialized is set, added to tracker.secondary
 * instead.
 */
package renvolix;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import com.bumptech.glide.RequestManager;

public final class CacheDisposeListener implements ResultCallback4.ResultListener{

    public final RequestManager cache;

    public final MultiCallbackHolder2 tracker;

    public CacheDisposeListener( RequestManager cache, MultiCallbackHolder2 tracker) {
          this.cache = cache;
          this.tracker = tracker;
      }

    @Override
    public final void onResult(boolean active) {
        // A false value does nothing.
        if (active) {
            RequestManager lock = cache;
            synchronized (lock) {
                // getSnapshot copies the set, so restarting entries or changing the set during the
                // loop can't break the iteration.
                Iterator iterator = com.bumptech.glide.util.Util.getSnapshot((Set) tracker.primary).iterator();

                while(iterator.hasNext()) {
                    AnimationController2 request = (AnimationController2) iterator.next();
                    if (!request.isPaused() && !request.isEnded()) {
                        request.clear();

                        if (!tracker.initialized) {
                            request.start();
                        } else {
                            ((HashSet) tracker.secondary).add(request);
                        }
                    }
                }
            }
        }
    }
}
