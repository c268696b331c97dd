package org.melberio.core.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.garrilia.story.android.StringDecoder;

public class ActionReceiver extends BroadcastReceiver {

    public static void sendActionBroadcast(Context context, String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    public static void registerActionReceiver(Context context, ActionReceiver receiver) {
        if (receiver == null || context == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(com.garrilia.story.android.StringDecoder.decode(""));
        intentFilter.addAction(com.garrilia.story.android.StringDecoder.decode(""));
        intentFilter.addAction(com.garrilia.story.android.StringDecoder.decode(""));
        intentFilter.addAction(com.garrilia.story.android.StringDecoder.decode(""));
        try {
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception ignored) {
        }
    }

    public static void unregisterActionReceiver(Context context, ActionReceiver receiver) {
        if (receiver == null || context == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    protected void onAccountAdded() {
    }

    protected void onAccountRemoved() {
    }

    protected void onAccountUpdated() {
    }

    protected void onAccountSynced() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        if (action.equals(com.garrilia.story.android.StringDecoder.decode(""))) {
            onAccountRemoved();
        } else if (action.equals(com.garrilia.story.android.StringDecoder.decode(""))) {
            onAccountSynced();
        } else if (action.equals(com.garrilia.story.android.StringDecoder.decode(""))) {
            onAccountUpdated();
        } else if (action.equals(com.garrilia.story.android.StringDecoder.decode(""))) {
            onAccountAdded();
        }
    }
}
