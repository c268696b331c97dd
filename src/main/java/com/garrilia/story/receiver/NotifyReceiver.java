package com.garrilia.story.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import renvolix.CoroutineLauncher;
import renvolix.CoroutineScopes;
import renvolix.LoadSuspendBlock;

/**
 * Hears NotifyWorker's local broadcast and posts the notification of the last compiled template
 * (LoadSuspendBlock's kind 4) off the main thread; its deep link is opened from the receiver's
 * context.
 */
public final class NotifyReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        CoroutineLauncher.launch(CoroutineScopes.background(), kotlinx.coroutines.Dispatchers.getIO(),
                new LoadSuspendBlock(this, context, intent, null, 4), 2);
    }
}
