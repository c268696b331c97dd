package com.garrilia.story.dialog;

import android.app.Activity;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.LogUtils;
import com.garrilia.story.utils.NotificationUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.SettingsStore;

public final class PromptConstants {
    public static final Companion Companion = new Companion(null);

    private static final String TAG = StringDecoder.decode("");

    private static final int STATE_INITIAL = 0;

    private static final int STATE_SECOND = 4;

    private static final int STATE_THIRD = 9;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return PromptConstants.TAG;
        }

        public final boolean shouldShowPrompt(Activity activity, boolean delayFirstPrompt) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            if (!SettingsStore.INSTANCE.isLoggingEnabled()) {
                return false;
            }
            if (NotificationUtils.Companion.areNotificationsEnabled(activity)) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), 0);
                return false;
            }
            int state = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
            long foregroundTimes = KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
            int dialogCount = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Long.valueOf(1 + foregroundTimes));
            LogUtils.log(getTag(), StringDecoder.decode("") + state + StringDecoder.decode("") + foregroundTimes
                    + StringDecoder.decode("") + dialogCount);
            if (state == getInitialState()) {
                if (foregroundTimes > state || !delayFirstPrompt) {
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(PromptConstants.Companion.getSecondState()));
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(dialogCount + 1));
                    return true;
                }
                return false;
            } else if (state == getSecondState()) {
                if (!(foregroundTimes > state)) {
                    return false;
                }
                if (dialogCount >= 5 && dialogCount >= 4) {
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(PromptConstants.Companion.getThirdState()));
                }
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(dialogCount + 1));
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), 0);
                return true;
            } else if (foregroundTimes >= state) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), 0);
                return true;
            } else {
                return false;
            }
        }

        public final int getInitialState() {
            return PromptConstants.initialState();
        }

        public final int getSecondState() {
            return PromptConstants.secondState();
        }

        public final int getThirdState() {
            return PromptConstants.thirdState();
        }
    }

    public static final String tag() {
        return TAG;
    }

    public static final int initialState() {
        return STATE_INITIAL;
    }

    public static final int secondState() {
        return STATE_SECOND;
    }

    public static final int thirdState() {
        return STATE_THIRD;
    }
}
