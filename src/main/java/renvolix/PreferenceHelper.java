package renvolix;

import android.content.SharedPreferences;

import com.garrilia.story.android.StringDecoder;

public class PreferenceHelper {

    private static final String secondaryPrefsName = NameProvider.getBaseName() + StringDecoder.decode("");

    public static int getInt4(String key, int defaultValue) {
        return getSecondaryPrefs().getInt(key, defaultValue);
    }

    public static SharedPreferences getDefaultPrefs() {
        return MemoryPreferences.getInstance(AppContext2.getContext(),
                StringDecoder.decode(""));

    }

    public static void putIntInEditor(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static long getLong4(String key, long defaultValue) {
        return getDefaultPrefs().getLong(key, defaultValue);
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return MemoryPreferences.getInstance(AppContext2.getContext(), StringDecoder.decode("")).edit();
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = getSecondaryEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static boolean getBoolean3(String key, boolean defaultValue) {
        return getDefaultPrefs().getBoolean(key, defaultValue);
    }

    public static SharedPreferences getSecondaryPrefs() {
        return MemoryPreferences.getInstance(AppContext2.getContext(), secondaryPrefsName);
    }

    public static void setLong(String key, long value) {
        SharedPreferences.Editor editor = getSecondaryEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSecondaryEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static long getSecondaryLong(String key, long defaultValue) {
        return getSecondaryPrefs().getLong(key, defaultValue);
    }

    public static SharedPreferences.Editor getSecondaryEditor() {
        return MemoryPreferences.getInstance(AppContext2.getContext(), secondaryPrefsName).edit();
    }

    public static boolean getSecondaryBoolean(String key, boolean defaultValue) {
        return getSecondaryPrefs().getBoolean(key, defaultValue);
    }
}
