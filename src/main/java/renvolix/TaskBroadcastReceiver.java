package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.Set;

public class TaskBroadcastReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new TaskBroadcastReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new TaskBroadcastReceiver(), intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringDecoder.decode("").equals(action)) {
            Bundle extras = intent.getBundleExtra(StringDecoder.decode(""));

            if (extras == null) {
                return;
            }

            Set<String> keys = extras.keySet();
            if (keys.isEmpty()) {
                return;
            }

            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                int value = extras.getInt(key);
                VersionUpdater.updateVersion(context, key, value, false);
            }
        }
    }
}
