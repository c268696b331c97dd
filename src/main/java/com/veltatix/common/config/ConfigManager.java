package com.veltatix.common.config;

import renvolix.MmkvStore;

/** The editor's own settings, kept where the app keeps its other values (MmkvStore). */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static final String KEY_PRIVACY_AGREED = "editor_privacy_agreed";
    private static final String KEY_SETTINGS = "editor_settings";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isPrivacyAgreed() {
        return MmkvStore.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        MmkvStore.putValue(agreed, KEY_PRIVACY_AGREED);
    }

    /** The settings page's values as json; "{}" before they are first saved. */
    public String getSettingsJson() {
        String json = MmkvStore.getString(KEY_SETTINGS);
        return json == null || json.isEmpty() ? "{}" : json;
    }

    public void saveSettingsJson(String json) {
        MmkvStore.putValue(json, KEY_SETTINGS);
    }
}
