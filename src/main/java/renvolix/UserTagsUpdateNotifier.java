/*
 * Task continuation that, once MessageHub has started, posts a user-tags update to the hub's
 * handler as message 1.
 */
package renvolix;

import android.os.Handler;

public final class UserTagsUpdateNotifier implements TaskContinuation {
    public UserTagsUpdateNotifier() {
    }

    /**
     * The task argument is not read, and the result is always null.
     */
    @Override
    public Object onContinue(StoryTask2 task) {
        // Replace any pending update message with a user-tags update.
        if (MessageHub.started.get()) {
            Handler handler = MessageHub.instance;
            handler.removeMessages(1);
            handler.sendMessage(handler.obtainMessage(1, UpdateTrigger.USER_TAGS_UPDATED));
        }
        return null;
    }
}
