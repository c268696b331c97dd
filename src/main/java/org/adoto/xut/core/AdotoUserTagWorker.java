package org.adoto.xut.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import renvolix.UserTagScheduler;

/**
 * The user-tag job that UserTagScheduler sets with WorkManager when it is due in 15 minutes or
 * more: it hands its input data to the scheduler, as the handler does for a shorter delay.
 */
public final class AdotoUserTagWorker extends Worker {

    public AdotoUserTagWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        UserTagScheduler.INSTANCE.onExternalTrigger("from_task_job", getInputData());
        return Result.success();
    }
}
