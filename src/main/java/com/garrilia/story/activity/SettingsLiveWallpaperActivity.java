/*
 * Shows the live wallpaper settings screen, a framework PreferenceActivity whose content is the
 * activity_settings_live_wallpaper layout.
 */
package com.garrilia.story.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.garrilia.story.android.R;

public class SettingsLiveWallpaperActivity extends PreferenceActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings_live_wallpaper);
    }
}
