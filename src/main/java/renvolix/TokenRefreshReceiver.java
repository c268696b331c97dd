package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The push managers' screen-on receiver. BaseApplication registers each manager's own one for
 * SCREEN_ON; on each broadcast the manager's token binding is checked again on the shared
 * executor, as at start: kind 9 for the ConfigHolder (TaskRunner2 kind 24), kind 11 for the
 * PushTokenManager (TaskRunner2 kind 25). Kind 12 is the InAppMessageManager's receiver of the push
 * service's broadcasts, as PushManager2's own receiver does: a received message reads the pending
 * messages on the executor and hands them to the manager's handler (TaskRunner4 kind 7, message 101),
 * a click hands the clicked message over (TaskRunner4 kind 8, message 102).
 */
public final class TokenRefreshReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public TokenRefreshReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 9:
                ExecutorHolder2.executor.submit(new TaskRunner2(this.owner, 24));
                return;
            case 11:
                ExecutorHolder2.executor.submit(new TaskRunner2(this.owner, 25));
                return;
            case 12:
                if (intent == null) {
                    return;
                }
                if ("com.peltevio.push.onreceivemsg".equals(intent.getAction())) {
                    ExecutorHolder2.executor.submit(new TaskRunner4(7, context, this));
                } else if ("com.peltevio.push.onreceivemsg.click".equals(intent.getAction())) {
                    ExecutorHolder2.executor.submit(new TaskRunner4(8, intent, this));
                }
                return;
            default:
        }
    }
}
