package renvolix;

import android.content.Context;

/**
 * The clean-up that AppContainer.launchAction schedules ten minutes after an update: the APK file
 * and the update notifications go, and the image loader clears its files. It is the job that
 * UpdateManager.scheduleDelayedTask runs through a ContextRunnable; here the loader is the
 * container's dispatcher's (the one BaseApplication checks before it sets the container up).
 */
public final class DelayedLaunchTask extends ContextRunnable implements TaskContinuation {
    private final AppContainer container;
    private final ApkInfo info;

    public DelayedLaunchTask(AppContainer container, Context context, ApkInfo info) {
        super(context);
        this.container = container;
        this.info = info;
    }

    @Override
    protected void onRunWithContext(Context context) {
        ApkFiles.deleteApk(context, info);
        UpdateNotifier2.cancelAll(context, info);
        ImageLoader2 imageLoader = container.dispatcher.getGlideInstance();
        if (imageLoader != null) {
            imageLoader.clear(context);
        }
    }

    @Override
    public Object onContinue(StoryTask2 task) {
        run();
        return null;
    }
}
