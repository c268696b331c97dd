package com.garrilia.story.dialog;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.billing.dialog.RemoveAdVipDialog;

import renvolix.ActivityResultHelper;
import renvolix.BuildConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.SettingsStore;
import kotlin.Unit;

public final class DialogLauncher {

    private static final String TAG = StringDecoder.decode("");

    private static final boolean debugEnabled = BuildConfig.DEBUG;

    public static final void showCombDialog(FragmentManager fm) {
        Intrinsics.checkNotNullParameter(fm, StringDecoder.decode(""));
        CombSubDialog.Companion.newInstance$default(CombSubDialog.Companion, 1, null, null, 4, null).showDialog(fm);
    }

    public static final void showCombDialogWithText(FragmentManager fragmentManager, String str, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        CombSubDialog.Companion.newInstance(0, str, callback).showDialog(fragmentManager);
    }

    // Default-argument bridge: bit 4 leaves the callback null.
    public static void showCombDialogWithText$default(FragmentManager fragmentManager, String str, Function0 callback, int mask, Object unused) {
        showCombDialogWithText(fragmentManager, str, (mask & 4) != 0 ? null : callback);
    }

    public static final void showRewardOrVip(FragmentManager fm, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(fm, StringDecoder.decode(""));
        if (!ActivityResultHelper.INSTANCE.isEnabled()) {
            return;
        }
        int count = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
        boolean isEdgeSwipeEnabled = SettingsStore.INSTANCE.isEdgeSwipeEnabled();
        boolean combEnabled = ActivityResultHelper.INSTANCE.isCombEnabled();
        if (debugEnabled) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(count)));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(isEdgeSwipeEnabled)));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(combEnabled)));
        }
        if (count < 2 || !isEdgeSwipeEnabled || !combEnabled) {
            RemoveAdVipDialog.Companion.newInstance(callback).showDialog(fm);
        } else {
            showCombDialogWithText(fm, StringDecoder.decode(""), callback);
        }
    }

    // Default-argument bridge: bit 2 leaves the callback null.
    public static void showRewardOrVip$default(FragmentManager fragmentManager, Function0 callback, int mask, Object unused) {
        showRewardOrVip(fragmentManager, (mask & 2) != 0 ? null : callback);
    }
}
