package org.syvato.billing.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import renvolix.AdUtils;

public class PreferenceStore {

    public final Context context;

    static {
        AdUtils.combinePaths ("", "");
    }

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public final void saveLong(String key, Long value) {
        // SharedPreferences取得方法
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences (context);
        if (sp != null) {
            // データを追加して保存
            SharedPreferences.Editor editor = sp.edit ();
            editor.putLong (key, value);
            editor.apply ();
        }
    }

    public final boolean saveString(String key, String value) {
        // SharedPreferences取得方法
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences (context);
        if (sharedPreferences != null) {
            // データを追加して保存
            SharedPreferences.Editor editor = sharedPreferences.edit ();
            editor.putString (key, value);
            editor.apply ();
            return true;
        }
        return false;
    }

}
