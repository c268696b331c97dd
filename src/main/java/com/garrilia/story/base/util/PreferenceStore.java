package com.garrilia.story.base.util;

import renvolix.MmkvStore;

/** The app's key-value store for the media receiver's last seen image, kept in MMKV as MmkvStore keeps the app's other values. */
public final class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    public String getString(String key) {
        return MmkvStore.getString(key);
    }

    public void putString(String key, String value) {
        MmkvStore.putValue(value, key);
    }
}
