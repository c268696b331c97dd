package renvolix;

import android.app.Activity;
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
        boolean isForeground = ActivityTracker.isForeground();
        boolean ignored = info.isIgnored();
        if (!isForeground && !ignored) {
            ActivityTracker.addListener(new ActivityTracker.LifecycleListener() {
                @Override
                public void onStarted(Activity activity) {
                    synchronized (this) {
                        ActivityTracker.removeListener(this);
                        StoryTask2 result = StoryTask2.delay(2000);
                        result.continueWith(new TaskContinuation() {
                            @Override
                            public Object onContinue(StoryTask2 task) {
                                DelayedUpdateHandler.this.startUpdate(DelayedUpdateHandler.this.context, info);
                                return null;
                            }
                        }, StoryTask2.uiExecutor);
                    }
                }

                @Override
                public void onStopped(Activity activity) {
                }
            });
        } else {
            startUpdate(this.context, info);
        }
    }
}
