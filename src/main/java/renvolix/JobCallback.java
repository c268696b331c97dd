/*
 * Declares callbacks for starting a scheduled job, handling an Intent and deciding from flags
 * whether to reschedule.
 */
package renvolix;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void onStartJob(JobParameters jobParameters);
    void onHandleIntent(Intent intent);
    boolean shouldRescheduleJob(int flags);
}
