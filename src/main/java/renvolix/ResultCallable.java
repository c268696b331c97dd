/*
 * Looks up a resource path for key when the callable runs, and returns null while
 * TransitionManager.resolver is unset.
 */
package renvolix;

import com.garrilia.story.transition.TransitionManager;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final String key;
    public final int mode;

    public ResultCallable(String key, int mode) {
        super();
        this.mode = mode;
        this.key = key;
    }

    @Override
    public Object call() {
        final String key = this.key;
        Object result = null;
        // Each mode makes the same lookup with 4L and key.
        switch (mode) {
            case 0:
                if (TransitionManager.resolver != null) {
                    result = StoryHelper.getResourcePath(4L, key);
                }
                break;
            default:
                if (TransitionManager.resolver != null) {
                    result = StoryHelper.getResourcePath(4L, key);
                }
                break;
        }
        return result;
    }
}
