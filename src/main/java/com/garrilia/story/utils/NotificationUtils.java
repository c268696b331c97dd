package com.garrilia.story.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification helpers that the prompt and permission dialogs call through Companion.
 */
public final class NotificationUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean areNotificationsEnabled(Context context) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
