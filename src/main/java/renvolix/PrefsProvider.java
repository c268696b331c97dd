/*
 * Keeps one preferences wrapper per name, cached through weak references, and lays an in-memory
 * overlay over the platform SharedPreferences. edit hands out a PreferencesEditor bound to this
 * provider, and the static retainEntry and releaseEntry add and drop reference-counted overlay
 * entries. Reads look in the overlay through valueOr first and fall back to the delegate; when
 * memoryOnly is set, the delegate is left out. Overlay updates and reads that combine several map
 * calls lock the provider instance, while getInstance locks the shared instances map.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SharedPreferences wrapper that keeps reference-counted pending values in memory
 * and falls back to the underlying preferences for everything else.
 */
public final class PrefsProvider implements SharedPreferences {
    /**
     * One worker thread shared by every provider, so tasks submitted to it run one at a time in
     * submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SharedPreferences delegate;

    /**
     * Maps each name to a WeakReference to its provider. A provider that nothing else references
     * can be collected and is rebuilt on the next getInstance. Access it only while synchronized
     * on this map.
     */
    public static final HashMap instances = new HashMap(5);

    /**
     * Overlay from key to (reference count, value) pairs, consulted before the delegate. An entry
     * whose value is this provider itself marks the key as absent.
     */
    public final ConcurrentHashMap entries = new ConcurrentHashMap(10);
    /**
     * When true, the getters, contains and getAll ignore the delegate and use only the overlay.
     */
    public final AtomicBoolean memoryOnly = new AtomicBoolean(false);
    public final Object lock = new Object();

    public PrefsProvider(Context context, String name) {
        Context applicationContext = context.getApplicationContext();
        // Opens the named preferences in private mode (0), through the application context when
        // there is one.
        this.delegate = (applicationContext != null ? applicationContext : context).getSharedPreferences(name, 0);
    }

    // Drops one reference to the overlay entry; the entry goes away with its last reference.
    public static void releaseEntry(PrefsProvider provider, String str) {
        // Locks the same monitor as getOverlayValue and snapshotOverlay, so the count and the
        // value change together.
        synchronized (provider) {
            if (provider.entries.containsKey(str)) {
                // Example: a count of 3 becomes 2 and keeps its value. A count of 1 or less
                // removes the key, which makes the delegate's value visible again.
                int i = ((Integer) ((kotlin.Pair) provider.entries.get(str)).getFirst()).intValue();
                if (i <= 1) {
                    provider.entries.remove(str);
                } else {
                    kotlin.Pair entry = (kotlin.Pair) provider.entries.get(str);
                    provider.entries.put(str, new kotlin.Pair(((Integer) entry.getFirst()).intValue() - 1, entry.getSecond()));
                }
            }
        }
    }

    // Adds one reference to the overlay entry and stores the new value.
    public static void retainEntry(PrefsProvider provider, String str, Object obj) {
        synchronized (provider) {
            if (provider.entries.containsKey(str)) {
                kotlin.Pair entry = (kotlin.Pair) provider.entries.get(str);
                // The count goes up and the value is replaced by the newest one. Passing the
                // provider itself as obj marks the key as removed.
                provider.entries.put(str, new kotlin.Pair(((Integer) entry.getFirst()).intValue() + 1, obj));
                return;
            }
            provider.entries.put(str, new kotlin.Pair(1, obj));
        }
    }

    /**
     * Returns the cached provider for a name, or creates one while holding the instances lock, so
     * concurrent callers for one name get the same live provider. A null context or a null or
     * empty name throws IllegalArgumentException.
     */
    public static SharedPreferences getInstance(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("getSharedPreferences context | name can not be null");
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        SharedPreferences prefsProvider;
        synchronized (instances) {
            WeakReference weakReference = (WeakReference) instances.get(str);
            // A cleared reference is treated like a missing one and replaced.
            prefsProvider = weakReference != null ? (SharedPreferences) weakReference.get() : null;
            if (prefsProvider == null) {
                prefsProvider = new PrefsProvider(context, str);
                instances.put(str, new WeakReference(prefsProvider));
            }
        }
        return prefsProvider;
    }

    /**
     * Argument order is the default first, then the key. Returns the overlay value, or obj when
     * the key is marked removed. A key with no overlay entry gives null, so the getters fall
     * through to the delegate, except in memory-only mode, which returns obj. Example: with no
     * entry, getInt("k", 5) reads the delegate when memoryOnly is false and returns 5 when it is
     * true.
     */
    public final Object valueOr(Object obj, String key) {
        Object value = getOverlayValue(key);
        // equals is not overridden here, so this is an identity check for the removal marker.
        if (!equals(value)) {
            if (!memoryOnly.get()) {
                return value;
            }
            if (value != null) {
                return value;
            }
        }
        return obj;
    }

    @Override
    public final boolean contains(String str) {
        boolean containsKey = entries.containsKey(str);
        // A key marked removed reports false even if the delegate holds it.
        if (containsKey && getOverlayValue(str) == this) {
            return false;
        }
        // In memory-only mode only overlay keys count.
        if (memoryOnly.get()) {
            return containsKey;
        }
        return containsKey || delegate.contains(str);
    }

    /**
     * Synchronized so that a count and value are never read in the middle of an update. Returns
     * null for keys without an overlay entry.
     */
    public final synchronized Object getOverlayValue(String key) {
        if (entries.containsKey(key)) {
            kotlin.Pair entry = (kotlin.Pair) entries.get(key);
            if (entry != null) {
                return entry.getSecond();
            }
            return null;
        }
        return null;
    }

    /**
     * Copies each key to its value, dropping the counts, under the provider lock so that getAll
     * works from one consistent overlay.
     */
    public final synchronized ConcurrentHashMap snapshotOverlay() {
        ConcurrentHashMap snapshot = new ConcurrentHashMap(entries.size());
        for (Object item : entries.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            snapshot.put((String) entry.getKey(), ((kotlin.Pair) entry.getValue()).getSecond());
        }
        return snapshot;
    }

    @Override
    public final SharedPreferences.Editor edit() {
        return new PreferencesEditor(this);
    }

    @Override
    public final Map getAll() {
        ConcurrentHashMap overlay = snapshotOverlay();
        ConcurrentHashMap all = overlay;
        if (!memoryOnly.get()) {
            all = new ConcurrentHashMap(delegate.getAll());
            // Overlay values replace delegate values for the same key because they are put in
            // last.
            all.putAll(overlay);
        }
        // Keys marked as removed are left out.
        for (Object item : overlay.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() == this) {
                all.remove(entry.getKey());
            }
        }
        return all;
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        // A null result means the overlay supplied nothing, so the delegate decides. The other
        // getters follow the same pattern.
        Boolean bool = (Boolean) valueOr(z, str);
        if (bool != null) {
            return bool;
        }
        return delegate.getBoolean(str, z);
    }

    @Override
    public final float getFloat(String str, float f) {
        Float f2 = (Float) valueOr(f, str);
        if (f2 != null) {
            return f2;
        }
        return delegate.getFloat(str, f);
    }

    @Override
    public final int getInt(String str, int i) {
        Integer num = (Integer) valueOr(i, str);
        if (num != null) {
            return num;
        }
        return delegate.getInt(str, i);
    }

    @Override
    public final long getLong(String str, long j) {
        Long l = (Long) valueOr(j, str);
        if (l != null) {
            return l;
        }
        return delegate.getLong(str, j);
    }

    @Override
    public final String getString(String str, String str2) {
        String str3 = (String) valueOr(str2, str);
        if (str3 != null) {
            return str3;
        }
        return delegate.getString(str, str2);
    }

    @Override
    public final Set getStringSet(String str, Set set) {
        Set set2 = (Set) valueOr(set, str);
        if (set2 != null) {
            return set2;
        }
        return delegate.getStringSet(str, set);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners are registered on the delegate; retainEntry and releaseEntry do not notify
        // them.
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
