package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import renvolix.ConfigHolder;
import renvolix.PushTokenManager;

/**
 * The app's screen-on receivers that the decompiler filed under this name; the kind selects the
 * owner's job. The application registers them for android.intent.action.SCREEN_ON: kind 9 lets
 * ConfigHolder bind its push token again when due, kind 11 does the same for PushTokenManager.
 */
public final class e extends BroadcastReceiver {
    public final Object a;
    public final int kind;

    public e(Object owner, int kind) {
        this.a = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 9:
                ConfigHolder.refreshTokenIfNeeded((ConfigHolder) a);
                break;
            case 11:
                PushTokenManager.refreshBinding((PushTokenManager) a);
                break;
            default:
                break;
        }
    }
}
