package com.garrilia.story.dialog;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.android.StringDecoder;

import renvolix.ActivityResultHelper;
import renvolix.AppContext2;
import renvolix.BuildConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import kotlin.jvm.internal.Lambda;
import renvolix.SettingsStore;
import kotlin.Unit;

import defPackage.MainActivity;

/**
 * Shows the SetMealDialog when its preconditions hold.
 */
public final class DialogLauncher2 {

    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static /* synthetic */ boolean show$default(FragmentManager fragmentManager, String str, Function0 function0, int i, Object obj) {
        if ((i & 4) != 0) {
            function0 = null;
        }
        return show(fragmentManager, str, function0);
    }

        public static final boolean show(FragmentManager fragmentManager, String str, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                if (!SettingsStore.INSTANCE.isLocationEnabled() || !AppContext2.isOnline() || !ActivityResultHelper.INSTANCE.isActive()) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) str));
        }

                if (Intrinsics.areEqual((Object) str, (Object) StringDecoder.decode(""))) {
            if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                return false;
            }
        } else {
                        if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                return false;
            }
                        if (ActivityResultHelper.INSTANCE.hasPending()) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                return false;
            }
        }

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }

        SetMealDialog.Companion.create(str)
                .setOnConfirm(new ConfirmCallback(str))
                .setOnCancel(new CancelCallback(function0))
                .show(fragmentManager);

        MainActivity.Companion.setDraftsChecked(true);
                return true;
    }

        static final class ConfirmCallback extends Lambda implements Function0 {
        final /* synthetic */ String $eventSuffix;

        ConfirmCallback(String str) {
            super(0);
            this.$eventSuffix = str;
        }

        public final void markShown() {
            if (Intrinsics.areEqual((Object) this.$eventSuffix, (Object) StringDecoder.decode(""))) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            } else {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            }
        }

        @Override
        public Object invoke() {
            markShown();
            return Unit.INSTANCE;
        }
    }

        static final class CancelCallback extends Lambda implements Function0 {
        final /* synthetic */ Function0 $onCancel;

        CancelCallback(Function0 function0) {
            super(0);
            this.$onCancel = function0;
        }

        public final void invokeCancelCallback() {
            Function0<Unit> callback = this.$onCancel;
            if (callback != null) {
                callback.invoke();
            }
        }

        @Override
        public Object invoke() {
            invokeCancelCallback();
            return Unit.INSTANCE;
        }
    }
}
