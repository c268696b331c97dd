package renvolix;

import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

public final class UserTagScheduler {

    public boolean pendingRun = false;
    public Callback bridge;
    /**
     * 重试的延时
     */
    public final int[] RETRY_DELAYS_SECONDS= new int[]{ 2 * 60, 5 * 60, 10 * 60};
    public int retryIndex = 0;
    public final static long[] EMPTY_TIMES= {};
    public final static UserTagScheduler INSTANCE = new UserTagScheduler();

    public ExecutorService executor = StoryTask2.backgroundExecutor;
    private static final int STATE_NONE = 1;
    private static final int STATE_POST = 2;
    private static final int STATE_PRO = 4;
    public int jobState = STATE_NONE;


    public static long[] parseTimeList(String timeString) {
        String[] timeList = timeString.split(",");
        if (timeList.length > 0) {
            try {
                long[] result = new long[timeList.length];
                for (int i = 0; i < timeList.length; i++) {
                    result[i] = Integer.parseInt(timeList[i].trim());
                }
                return result;
            } catch (NumberFormatException e) {
                return null;
            }

        }
        return null;
    }

    public static long computeScheduleDelay() {
        boolean needSave= false;
        long delay = 0;
        long timeMills = 1000;
        Application mainContext = AppHolder.instance.application;
        Bundle config = new Bundle();
        String timeString = AppUtils.getConfigString("", "");

        String prefInvokeString =
                DownloadQuery.getStringCrossProcess(AppHolder.instance.application, "loki_zc_pref", "n_inv_sta_tag", "");
        //没有新的，用现在的
        if (TextUtils.isEmpty(timeString)) {
            timeString = prefInvokeString;
        } else {
            if (timeString != null && !timeString.equals(prefInvokeString)) {
                long[] times = parseTimeList(timeString);
                if (times != null) {
                    DownloadQuery.putIntCrossProcess(mainContext, "loki_zc_pref", "n_time_index", 0);
                    config.putString("n_inv_sta_tag", timeString);
                } else {
                    timeString = prefInvokeString;
                }
            } else {
                timeString = prefInvokeString;
            }
        }

        long[] times = parseTimeList(timeString);
        if (times == null || times.length <= 0) {
            times = EMPTY_TIMES;
        }

        // Pick the delay for the stored index and move the index on, staying at the last entry once reached.
        int timeIndex = DownloadQuery.getIntCrossProcess(mainContext, "loki_zc_pref", "n_time_index", 0);
        if (timeIndex < 0) {
            delay = times[0] * timeMills;
            timeIndex = 0;
            needSave= true;
        } else if (timeIndex < times.length) {
            delay = times[timeIndex] * timeMills;
            timeIndex += 1;
            needSave= true;
        } else if (timeIndex > times.length) {
            delay = times[timeIndex - 1] * timeMills;
            needSave= true;
            timeIndex= times.length;
        } else if (timeIndex == times.length) {
            delay = times[timeIndex - 1] * timeMills;
            timeIndex = times.length - 1;
        }

        if (needSave) {
            config.putInt("n_time_index", timeIndex);
        }

        long autoDelay = 43200000;
        if (delay > autoDelay) {
            delay = autoDelay;
        } else if (delay < 1000) {
            delay = 1000;
        }

        config.putLong("n_last_post_timestamp", System.currentTimeMillis());
        config.putLong("n_last_schedule_time", delay);
        try {
            RemoteDataService prefs = DownloadQuery.obtainRemotePrefs(mainContext);
            prefs.setBundle(config, "loki_zc_pref");
        } catch (RemoteException re) {
        }
        return delay;
    }

    public final void onExternalTrigger(String src, Data data) {
        if (!TextUtils.isEmpty(src) && src.equals("from_external")) {
            long fistUseDuration = System.currentTimeMillis() - AppUtils.getFirstUseTime();
            if (fistUseDuration >= 0 && fistUseDuration <= 3600000) {
                DownloadQuery.putIntCrossProcess(AppHolder.instance.application, "loki_zc_pref", "n_time_index", 0);
            }
        }

        synchronized (this) {
            if (STATE_NONE == jobState || STATE_POST == jobState) {
                pendingRun = true;
                return;
            } else if (STATE_PRO == jobState) {
                return;
            }
            jobState= STATE_PRO;
        }
        CleanupRunnable job = new CleanupRunnable(5);
        job.data = data;
        StoryTask2.callWithExecutor(job, executor)
                .continueWith(new UserTagContinuation(UserTagScheduler.this, src), executor);

    }


    public final void scheduleJob(long delayMills, String src, boolean fromRetry) {
        if (!AppUtils.isInProtectionPeriod()) {
            return;
        }

        long delay = delayMills;
        if (delayMills <= 0) {
            if (fromRetry) {

                if (retryIndex >= RETRY_DELAYS_SECONDS.length) {
                    retryIndex = 0;
                    delay = -1;
                } else {
                    delay = RETRY_DELAYS_SECONDS[retryIndex];
                    retryIndex += 1;
                }

                delay = delay * 1000;
                if (delay <= 0) {
                    delay = computeScheduleDelay();
                    retryIndex = 0;
                }

            } else {
                delay = computeScheduleDelay();
                retryIndex = 0;
            }
        }

        Bundle params = new Bundle();
        params.putString("name_s", "eSetJob");
        params.putLong("schedule_time_l", delay);
        params.putString("from_source_s", src);
        AnalyticsLogger.logEvent(84037493, params);

        Data inputData = new Data.Builder()
                .putLong("schedule_time_l", delay)
                .putString("from_source_s", src)
                .build();
        if (delay < 15 * 60 * 1000) {
            HandlerHolder.INSTANCE.handler.removeCallbacksAndMessages(null);
            TaskRunnable4 runnable = new TaskRunnable4();
            runnable.payload = inputData;
            HandlerHolder.INSTANCE.handler.postDelayed(runnable, delay);
        } else {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(false)
                    .setRequiresCharging(false)
                    .setRequiresStorageNotLow(false)
                    .build();

            try {
                WorkManager.getInstance(AppHolder.instance.application).cancelUniqueWork("uTag.uTagJob");
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
                        .setInputData(inputData)
                        .setConstraints(constraints).setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                        .build();
                WorkManager.getInstance(AppHolder.instance.application).enqueueUniqueWork("uTag.uTagJob", ExistingWorkPolicy.KEEP, request);
            } catch (Exception e) {
                Bundle ps = TextHelper.bundleString("name_s", "eWorkmanagerError");
                ps.putString("text_s", e.getMessage());
                AnalyticsLogger.logEvent(84037493, ps);
            }

        }
    }
}
