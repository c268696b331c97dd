package com.apollo.downloadlibrary;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The downloader's job: DownloadHelper schedules it when downloads wait but the service may not be
 * started from the background. It starts the download service and finishes at once.
 */
public class DownloadHandlerBase extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        DownloadServiceBase.start(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
