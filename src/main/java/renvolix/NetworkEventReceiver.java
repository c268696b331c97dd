/*
 * Turns three broadcast actions into tasks posted on eventHandler, each tagged with a reason
 * string. The first custom action posts at once. Connectivity changes and the other custom action
 * go through a 30-second throttle kept in lastPostTime. connectivityCount tracks how many
 * connectivity broadcasts arrived while a network was available.
 */
package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NetworkEventReceiver extends BroadcastReceiver {
    public TaskHandler eventHandler;
    /**
     * Starts at the field default 0; -1 is normalized back to 0 before counting.
     */
    public int connectivityCount;
    /**
     * Wall-clock time of the last throttled post; 0 lets the next event pass.
     */
    public long lastPostTime;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Handler handler2 = this.eventHandler;
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // This action bypasses the throttle and does not update lastPostTime.
        if (action.equals("61ec86.02-8c40-482a-9918-bdc5f2e9ddbe")) {
            handler2.post(new TaskRunner4(this, false, "custom_bn", 9));
            return;
        }
        String str = null;
        // Only broadcasts with a network available are counted. The second to fourth such events
        // clear lastPostTime so they skip the throttle. For example, counts 2, 3 and 4 post at
        // once, while 1 and 5 onward must wait 30 seconds since the last post.
        if (action.equals(ConfigKeys.SECONDARY_KEY)) {
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
            if (this.connectivityCount == -1) {
                this.connectivityCount = 0;
            }
            if (!networkAvailable) {
                return;
            }
            int i = this.connectivityCount + 1;
            this.connectivityCount = i;
            if (i > 1 && i < 5) {
                this.lastPostTime = 0L;
            }
            str = "net_connectivity_bn";
        }
        if (action.equals("dfbb.070b-5e0e-4b9b-9893-43117edaecc3")) {
            int i2 = TaskHandler.KIND_IDLE;
            // Only checks that the handler is non-null; it throws before a task is queued
            // otherwise.
            handler2.getClass();
            str = "main_activity_start_bn";
        }
        if (str == null) {
            return;
        }
        // Elapsed time since the last post. A negative value, after the clock moved back, does not
        // block. For example, 10000 ms is skipped, while 30000 ms or more posts.
        long jCurrentTimeMillis = System.currentTimeMillis() - this.lastPostTime;
        if (jCurrentTimeMillis >= 0 && jCurrentTimeMillis < 30000) {
            return;
        }
        // Recorded before posting so a second broadcast arriving at once is throttled.
        this.lastPostTime = System.currentTimeMillis();
        handler2.post(new TaskRunner4(this, false, str, 9));
    }
}
