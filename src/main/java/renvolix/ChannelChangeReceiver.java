/*
 * Reacts to a broadcast by moving the work onto a background executor. There it checks whether the
 * channel stored in the cross-process preferences differs from the current session id, and if it
 * does, it reports a correction and saves the stored channel.
 */
package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class ChannelChangeReceiver extends BroadcastReceiver implements Runnable {

    /**
     * Counts corrections; it starts at -1, so the first correction brings it to 0.
     */
    public static int updateCount = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;
        StoryTask2.backgroundExecutor.execute(this);
    }

    @Override
    public void run() {
        Context context = AppHolder.instance.context;
        String storedChannel = DownloadQuery.getStringCrossProcess(context, "loki_kws_pref", "channel", "");
        String sessionId = AppUtils.getSessionId();
        // An empty stored channel, or one equal to the session id, needs no correction.
        if (TextUtils.isEmpty(storedChannel) || storedChannel.equals(sessionId)) return;
        updateCount++;
        MediaUtils2.reportChannel("correction", "update_ctl", ChannelInfo.getChannel(AppHolder.instance.context), sessionId, storedChannel);
        AnalyticsStore.setChannel(storedChannel);
    }
}
