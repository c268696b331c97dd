/*
 * Runnable that, when run, calls one static method on its target, chosen by taskType: 0 calls
 * AnalyticsClient.a, 1 calls j_2.c, 2 calls j_2.a, and any other value calls j_2.b.
 */
package renvolix;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j_2;

public final class ExecutorTask implements Runnable {
    public final int taskType;
    public final j_2 target;

    public ExecutorTask(j_2 target, int i) {
        this.taskType = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        if (i == 0) {
            AnalyticsClient.a(this.target);
        } else if (i == 1) {
            j_2.c(this.target);
        } else if (i != 2) {
            j_2.b(this.target);
        } else {
            j_2.a(this.target);
        }
    }
}
