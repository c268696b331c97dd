package com.garrilia.story.base.config;

import com.garrilia.story.android.R;

import renvolix.AppContextHolder;

/** The texts of the new-picture notification (MediaReceiver), from the app's strings. */
public final class TextConfig {
    public static final TextConfig instance = new TextConfig();

    public String getNotificationTitle() {
        return AppContextHolder.getContext().getString(R.string.notification_pic_title);
    }

    public String getNotificationSubtitle() {
        return AppContextHolder.getContext().getString(R.string.notification_pic_subtitle);
    }
}
