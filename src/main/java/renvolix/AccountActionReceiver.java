package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public abstract class AccountActionReceiver extends BroadcastReceiver
{
    public static final int DEFAULT_CODE = 0;

    public static void sendAction(final Context context, final String action) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        }
        catch (Exception ex) {}
    }

    public static void registerAccountReceiver(final Context context, final AccountActionReceiver accountActionReceiver) {
        if (context == null) {
            return;
        }
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("org.njord.account.action.LOGIN");
        intentFilter.addAction("org.njord.account.action.REGISTER");
        intentFilter.addAction("org.njord.account.action.LOGOUT");
        intentFilter.addAction("org.njord.account.action.UPDATE_INFO");
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                NotificationHelper2.registerReceiverCompat(context, accountActionReceiver, intentFilter);
            }
            else {
                context.registerReceiver(accountActionReceiver, intentFilter);
            }
        }
        catch (Exception ex) {}
    }

    public abstract void onLogin();

    public void onLogout() {
    }

    public void onRegister() {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        action.getClass();
        switch (action) {
            case "org.njord.account.action.UPDATE_INFO": {
                this.onUpdateInfo();
                break;
            }
            case "org.njord.account.action.REGISTER": {
                this.onRegister();
                break;
            }
            case "org.njord.account.action.LOGOUT": {
                this.onLogout();
                break;
            }
            case "org.njord.account.action.LOGIN": {
                this.onLogin();
                break;
            }
        }
    }

    public void onUpdateInfo() {
    }
}
