package com.garrilia.story.dialog;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import renvolix.AppUtils;
import renvolix.KeyValueStore;
import renvolix.SettingsStore;
import renvolix.ShowGuard;

public final class PromptHelper {

    private static final String TAG = StringDecoder.decode("");

    private static final boolean debugEnabled = false;

    public static final void maybeShowPrompt(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (debugEnabled) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(ShowGuard.updateEnabled$default(ShowGuard.Companion.getInstance(), false, 1, null))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
        }
        if (ShowGuard.updateEnabled$default(ShowGuard.Companion.getInstance(), false, 1, null)) {
            if (SettingsStore.INSTANCE.isAdultContentHidden()) {
                if (debugEnabled) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(ShowGuard.Companion.getInstance().getShown())));
                }
                if (ShowGuard.Companion.getInstance().getShown()) {
                    if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                        AppUtils.showSubscribeGuide((BaseActivity) context, 0, StringDecoder.decode(""));
                    }
                } else {
                    if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                        return;
                    }
                    AppUtils.showSubscribeGuide((BaseActivity) context, 0, StringDecoder.decode(""));
                }
            }
        }
    }

    public static final boolean getDebugEnabled() {
        return debugEnabled;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final boolean tryShowPrompt(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (debugEnabled) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(ShowGuard.updateEnabled$default(ShowGuard.Companion.getInstance(), false, 1, null))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false))));
        }
        if (ShowGuard.updateEnabled$default(ShowGuard.Companion.getInstance(), false, 1, null) && SettingsStore.INSTANCE.isAdultContentHidden()) {
            if (debugEnabled) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(ShowGuard.Companion.getInstance().getShown())));
            }
            if (ShowGuard.Companion.getInstance().getShown()) {
                if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                    AppUtils.showSubscribeGuide((BaseActivity) context, 1, StringDecoder.decode(""));
                    if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                        return true;
                    }
                }
            } else if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                    AppUtils.showSubscribeGuide((BaseActivity) context, 0, StringDecoder.decode(""));
                    if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                        return true;
                    }
                } else {
                    AppUtils.showSubscribeGuide((BaseActivity) context, 1, StringDecoder.decode(""));
                    if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
