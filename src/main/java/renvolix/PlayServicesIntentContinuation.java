/*
 * Task continuation that, on Android O or later, replaces a task whose result is 402 with a fresh
 * CacheManager.bindToMessagingService task for the stored context, intent and flag.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PlayServicesIntentContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean flag;

    public PlayServicesIntentContinuation(Context context, Intent intent, boolean z) {
        this.context = context;
        this.intent = intent;
        this.flag = z;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The platform check comes first, so below Android O the result is never read. Otherwise
        // the task must have succeeded with an Integer for the cast, and any other value returns
        // the same task.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return CacheManager.bindToMessagingService(this.context, this.intent, this.flag).continueWith(new ExecutorWrapper(0), new LogUtil2(0));
        }
        return task;
    }
}
