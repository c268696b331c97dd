package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The push managers' screen-on receiver. BaseApplication registers each manager's own one for
 * SCREEN_ON; on each broadcast the manager's token binding is checked again on the shared
 * executor, as at start: kind 9 for the ConfigHolder (TaskRunner2 kind 24), kind 11 for the
 * PushTokenManager (TaskRunner2 kind 25).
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
            default:
        }
    }
}
