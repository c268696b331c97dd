package com.huawei.updatesdk.intent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

public final class IntentWrapper {
    private Intent intent;

    private IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public static IntentWrapper wrap(Intent intent) {
        return new IntentWrapper(intent);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        if (!hasIntent()) {
            return defaultValue;
        }
        try {
            return this.intent.getIntExtra(key, defaultValue);
        } catch (Exception e) {
            // Reading extras can throw; fall back to the default.
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return defaultValue;
        }
    }

    public Bundle getExtras() {
        if (hasIntent()) {
            return this.intent.getExtras();
        }
        return null;
    }

    public String getStringOrEmpty(String key) {
        if (!hasIntent()) {
            return "";
        }
        try {
            return this.intent.getStringExtra(key);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (!hasIntent()) {
            return defaultValue;
        }
        try {
            return this.intent.getBooleanExtra(key, defaultValue);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return defaultValue;
        }
    }

    public String getAction() {
        String result = "";
        if (!hasIntent()) {
            return result;
        }
        String action = this.intent.getAction();
        return action != null ? action : result;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public boolean hasIntent() {
        return this.intent != null;
    }
}
