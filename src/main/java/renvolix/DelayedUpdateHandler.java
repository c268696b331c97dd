package renvolix;

import android.app.PendingIntent;
import android.content.Context;

import com.nox.ActionHandler;

import java.util.concurrent.TimeUnit;

public class DelayedUpdateHandler extends BaseUpdateHandler {

    public DelayedUpdateHandler(Context context, String label) {
        super(context, label);
    }

    @Override
    protected void launch(final Context context, final ApkInfo info, PendingIntent installIntent, ActionHandler<Context> onSuccess) {
        ForegroundState.recordWithActions(context, info, getLabel(), onSuccess, new ActionHandler<Context>() {
            @Override
            public boolean handle(Context context) {
                UpdatePromptThrottle.incrementShowCount(context, info);
                return true;
            }
        });
    }


    @Override
    protected boolean tryHandle(ApkInfo info) {
        boolean result = super.tryHandle(info);
        if (!result) {
            return false;
        }
        long timeout = TimeUnit.HOURS.toMillis(1);
        long time = PrefStore.getTimeValue();
        boolean canShowNotification = System.currentTimeMillis() - time > timeout;
        if (!canShowNotification) {
            return false;
        }
        boolean forced = info.isForced();
        boolean prompt = info.isPrompt();
        boolean shouldShow = UpdatePromptThrottle.shouldShow(context, info);
        return (forced || prompt) && shouldShow;
    }

    @Override
    protected void executeUpdate(final ApkInfo info) {
        // An activity is started while the update SDK's watcher counts it (ActivityTracker2, as
        // ThrottledUseCheck reads it); without one the update waits in the watcher's queue, which
        // runs it when the next activity starts.
        boolean isForeground = ActivityTracker2.counter.get() > 0;
        boolean ignored = info.isIgnored();
        if (!isForeground && !ignored) {
            ActivityTracker2.items.add(new Runnable() {
                @Override
                public void run() {
                    StoryTask2 result = StoryTask2.delay(2000);
                    result.continueWith(new TaskContinuation() {
                        @Override
                        public Object onContinue(StoryTask2 task) {
                            DelayedUpdateHandler.this.startUpdate(DelayedUpdateHandler.this.context, info);
                            return null;
                        }
                    }, StoryTask2.uiExecutor);
                }
            });
        } else {
            startUpdate(this.context, info);
        }
    }
}
