/*
 * Continuation for StoryTask2 chains where kind selects one of three jobs on target. These are
 * handing a finished task to an image uploader, start-up wiring driven by a feature configuration,
 * or initializing the application. The upload path passes errors on as a new failed task and
 * cancellations as the shared cancelled task. The configuration path registers a receiver once,
 * starts the user-tag job once and schedules a delayed init after a version change. It then works
 * on the config's pending list under the config's lock.
 */
package renvolix;

import android.content.IntentFilter;
import android.os.Build;

import com.garrilia.story.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

/**
 * Behaviour is chosen by kind, and the target's required type depends on it. Kind 0 needs an
 * ImageUploader, 3 a FeatureConfig, and any other value a BaseApplication. A mismatched target throws ClassCastException.
 */
public final class TaskContinuation2 implements TaskContinuation {

    public final int kind;

    public final Object target;

    public TaskContinuation2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object onContinue(StoryTask2 task) {
        switch (this.kind) {
            case 0: {
                // The error is read while holding the task's lock, the lock that also guards its
                // completion state.
                int hasError = 0;
                synchronized (task.lock) {
                    if (task.getError() != null) {
                        hasError = 1;
                    }
                }
                if (hasError != 0) {
                    Exception error = task.getError();
                    // A failed input never reaches the uploader. A fresh task is completed with
                    // the same error, waiters on its lock are woken and its continuations run, and
                    // that task is returned.
                    StoryTask2 errorTask = new StoryTask2();
                    synchronized (errorTask.lock) {
                        if (!errorTask.completed) {
                            errorTask.completed = true;
                            errorTask.error = error;
                            errorTask.lock.notifyAll();
                            errorTask.runContinuations();
                            return errorTask;
                        }
                    }
                    ErrorReporter.illegalState("Cannot set the error on a completed task.");
                    return null;
                }
                boolean cancelled;
                synchronized (task.lock) {
                    cancelled = task.cancelled;
                }
                if (cancelled) {
                    // A cancelled input yields the shared cancelledTask, and the uploader is not run.
                    return StoryTask2.cancelledTask;
                }
                // A successful input continues into the uploader on the UI executor, and the task
                // that continueWithCancellation returns is the result.
                return task.continueWithCancellation((ImageUploader) this.target, StoryTask2.uiExecutor, null);
            }
            case 3:
                return initializeAsync(task);
            default:
                // Any kind other than 0 and 3 initializes the application and yields null.
                AlexInitializer.initialize((BaseApplication) this.target);
                return null;
        }
    }

    private final Object initializeAsync(StoryTask2 task) {
        // An updateCount of -1 means no receiver is registered yet. It is set to 0 before
        // registering, so later calls skip this block. The new receiver is run once right away.
        int updateCount = ChannelChangeReceiver.updateCount;
        if (updateCount == -1) {
            ChannelChangeReceiver.updateCount = 0;
            ChannelChangeReceiver channelChangeReceiver = new ChannelChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ExternalSourceHelper.MARKER);
            // API 34 and above registers through PlatformCompat (not exported); older versions call
            // registerReceiver directly.
            if (Build.VERSION.SDK_INT >= 34) {
                PlatformCompat.registerReceiver(AppHolder.instance.context, channelChangeReceiver, intentFilter);
            } else {
                AppHolder.instance.context.registerReceiver(channelChangeReceiver, intentFilter);
            }
            channelChangeReceiver.run();
        }
        ExecutorService executorService = ((FeatureConfig) this.target).executor;
        UserTagScheduler userTagScheduler = UserTagScheduler.INSTANCE;
        userTagScheduler.getClass();
        // The scheduler keeps its current executor unless the config supplies one that is non-null
        // and not shut down.
        if (!(executorService == null || executorService.isShutdown())) {
            userTagScheduler.executor = executorService;
        }
        UserTagScheduler jobName = userTagScheduler;
        Callback bridge = ((FeatureConfig) this.target).callback;
        System.currentTimeMillis();
        boolean started = false;
        // The check and the switch of jobState from 1 to 2 happen under the scheduler's lock, so
        // only one caller starts the job; any other state leaves it alone.
        synchronized (jobName) {
            if (1 == jobName.jobState) {
                jobName.jobState = 2;
                started = true;
            }
        }
        if (started) {
            jobName.bridge = bridge;
            StoryTask2.callWithExecutor(new CleanupRunnable(jobName, 3), jobName.executor);
        }
        if (AppUtils.isVersionChanged()) {
            // After an app version change, InitTask runs on the background executor once a 6000 ms
            // delay has passed.
            StoryTask2.delay(6000L).continueWithCancellation(new InitTask(0), StoryTask2.backgroundExecutor, null);
        }
        FeatureConfig featureConfig = (FeatureConfig) this.target;
        synchronized (featureConfig) {
            // Index of the last pending entry, or -1 when the list is empty.
            int size = featureConfig.pending.size() - 1;
            // With an empty pending list, each class in classes except AbstractSyncTask is
            // instantiated and any exception from that is swallowed. If the list is still empty
            // afterwards, the call returns null.
            if (size < 0) {
                int i = 0;
                while (true) {
                    Class<?>[] clsArr = featureConfig.classes;
                    if (i >= clsArr.length) {
                        break;
                    }
                    Class<?> taskClass = clsArr[i];
                    if (taskClass.getName().equals(AbstractSyncTask.class.getName())) {
                        FeatureConfig.INSTANCE.callback.getClass();
                    } else {
                        try {
                            ArrayList pending = featureConfig.pending;
                            // a created instance never has the pending list's element type
                            if (taskClass.newInstance() != null) {
                                throw new ClassCastException();
                            }
                            pending.add(null);
                        } catch (Exception unused) {
                        }
                    }
                    i++;
                }
                Iterator<?> it = featureConfig.pending.iterator();
                if (!it.hasNext()) {
                    return null;
                }
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
            // A non-empty pending list has its last entry removed while the config's lock is held.
            if (featureConfig.pending.remove(size) == null) {
                throw null;
            }
            throw new ClassCastException();
        }
    }
}
