package renvolix;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * The editor of a PrefsProvider. Changes are held here until apply or commit, then put in the
 * provider's overlay, so reads see them at once, and written to the real preferences on the
 * provider's executor (TaskRunnable10 kind 17), which then drops them from the overlay.
 */
public final class PreferencesEditor implements SharedPreferences.Editor {
    public final PrefsProvider provider;
    public final SharedPreferences.Editor editor;
    /** Key to new value; the provider itself marks a removed key. */
    public final HashMap changes = new HashMap();
    public boolean clearRequested;

    public PreferencesEditor(PrefsProvider provider) {
        this.provider = provider;
        this.editor = provider.delegate.edit();
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return put(key, values);
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        return put(key, provider);
    }

    @Override
    public final SharedPreferences.Editor clear() {
        clearRequested = true;
        return this;
    }

    // A null value removes the key, as with SharedPreferences.
    private SharedPreferences.Editor put(String key, Object value) {
        synchronized (changes) {
            changes.put(key, value != null ? value : provider);
        }
        return this;
    }

    private Future publish() {
        HashMap pending;
        synchronized (changes) {
            pending = new HashMap(changes);
            changes.clear();
        }
        // After a clear only the overlay is read until the write below has run.
        if (clearRequested) {
            clearRequested = false;
            provider.memoryOnly.set(true);
            editor.clear();
        }
        for (Object item : pending.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) item;
            PrefsProvider.retainEntry(provider, (String) entry.getKey(), entry.getValue());
        }
        return PrefsProvider.executor.submit(new TaskRunnable10(this, false, pending, 17));
    }

    @Override
    public final void apply() {
        publish();
    }

    @Override
    public final boolean commit() {
        try {
            publish().get();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
