/*
 * Wraps a platform SharedPreferences with an in-memory write cache, so edits can be read at once
 * while storage writes happen later. Editor puts go both to a pending map and to the delegate's
 * editor. apply or commit moves pending values into the cache; apply then queues a flush on one
 * shared writer thread, and commit writes at once. Reads check the cache first and fall back to
 * the delegate. Each cache entry counts its writes not yet flushed, and a removal is stored as the
 * wrapper object itself, which reads treat as absent.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class MemoryPreferences implements SharedPreferences {
    /**
     * One thread serves every instance, so flushes from all files run one at a time in the order
     * apply queued them.
     */
    private static final Executor writeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by file name only. While a wrapper is still strongly held, later calls get it back
     * whatever mode they pass.
     */
    private static final HashMap<String, WeakReference<SharedPreferences>> instances = new HashMap<>(5);

    private final Context context;
    private final String prefName;
    private final SharedPreferences delegate;

    /**
     * Maps each key to its latest unflushed value. The value may be this wrapper, which marks a
     * removed key or a null put.
     */
    private final ConcurrentHashMap<String, CachedValue> cache = new ConcurrentHashMap(10);
    /**
     * True from the moment a cleared editor's changes reach the cache until the next flush or
     * commit. Meanwhile reads skip the delegate so its old values stay hidden.
     */
    private final AtomicBoolean cacheOnly = new AtomicBoolean(false);
    /**
     * Makes the clear-then-store steps of applyChanges atomic across all editors of this wrapper.
     */
    private final Object editLock = new Object();

    private static class CachedValue {
        /**
         * Number of flushes still owed for this key; the entry leaves the cache when the last one
         * finishes.
         */
        int count = 0;
        Object value;

        public CachedValue(int i, Object obj) {
            count = i;
            value = obj;
        }
    }

    private MemoryPreferences(Context context, String str, int i) {
        // Keeps the application context so a wrapper held in the static map does not retain an
        // activity.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        this.context = context;
        this.prefName = str;
        delegate = context.getSharedPreferences(str, i);
    }

    public static SharedPreferences getInstance(Context context, String str) {
        return getInstance(context, str, 0);
    }

    public static SharedPreferences getInstance(Context context, String str, int i) {
        SharedPreferences sharedPreferences = null;
        if (context == null || TextUtils.isEmpty(str)) {
            new IllegalArgumentException(StringDecoder.decode(""));
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        synchronized (instances) {
            // A collected weak reference reads as null, and a new wrapper with an empty cache
            // replaces it.
            WeakReference<SharedPreferences> weakReference = instances.get(str);
            if (weakReference != null) {
                sharedPreferences = (SharedPreferences) weakReference.get();
            }
            if (sharedPreferences == null) {
                sharedPreferences = new MemoryPreferences(context, str, i);
                instances.put(str, new WeakReference(sharedPreferences));
            }
        }
        return sharedPreferences;
    }

    /**
     * Called once per flushed write. A count above 1 drops by one and keeps the value, so a newer
     * unflushed write stays visible. Example: two applies of key a raise the count to 2; the first
     * flush lowers it to 1 and the second removes the entry.
     */
    private synchronized void removeEntry(String str) {
        if (cache.containsKey(str)) {
            if (cache.get(str).count <= 1) {
                cache.remove(str);
            } else {
                CachedValue cachedValue = (CachedValue) cache.get(str);
                cache.put(str, new CachedValue(cachedValue.count - 1, cachedValue.value));
            }
        }
    }

    /**
     * Stores the newest value and adds one owed flush, starting at 1 for a new key.
     */
    private synchronized void putEntry(String str, Object obj) {
        if (cache.containsKey(str)) {
            CachedValue cachedValue = (CachedValue) cache.get(str);
            cachedValue.count++;
            cache.put(str, new CachedValue(cachedValue.count, obj));
        } else {
            cache.put(str, new CachedValue(1, obj));
        }
    }

    private synchronized Object getEntryValue(String str) {
        if (!cache.containsKey(str)) {
            return null;
        }
        CachedValue cachedValue = (CachedValue) cache.get(str);
        if (cachedValue != null) {
            return cachedValue.value;
        }
        return null;
    }

    /**
     * A removal marker gives def; equals here is Object's identity check against this wrapper. In
     * cache-only mode a missing key also gives def. Otherwise a missing key gives null, so the
     * typed getter reads the delegate.
     */
    private <T> T resolveValue(String str, T def) {
        Object entryValue = getEntryValue(str);
        if (equals(entryValue)) {
            return def;
        }
        if (cacheOnly.get()) {
            return entryValue != null ? (T) entryValue : def;
        }
        return (T) entryValue;
    }

    private synchronized Map<String, Object> snapshotCache() {
        ConcurrentHashMap concurrentHashMap;
        concurrentHashMap = new ConcurrentHashMap(cache.size());
        for (Map.Entry entry : cache.entrySet()) {
            concurrentHashMap.put(entry.getKey(), ((CachedValue) entry.getValue()).value);
        }
        return concurrentHashMap;
    }

    private synchronized void clearCache() {
        if (!cache.isEmpty()) {
            cache.clear();
        }
    }

    @Override
    public boolean contains(String str) {
        boolean containsKey = cache.containsKey(str);
        // A marker means removed, so the answer is false even while the delegate still holds the
        // key.
        if (containsKey && getEntryValue(str) == this) {
            return false;
        }
        if (cacheOnly.get()) {
            return containsKey;
        }
        return containsKey || delegate.contains(str);
    }

    @Override
    public Editor edit() {
        return new CachedEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        if (cacheOnly.get()) {
            return snapshotCache();
        }
        Map concurrentHashMap = new ConcurrentHashMap(delegate.getAll());
        // Cached values overwrite the delegate's for the same key, so the newest value wins.
        concurrentHashMap.putAll(snapshotCache());
        return concurrentHashMap;
    }

    @Override
    public boolean getBoolean(String str, boolean z) {
        // A cached value of another type fails this cast with ClassCastException. A null falls
        // through to the delegate with the same default.
        Boolean bool = (Boolean) resolveValue(str, z);
        return bool != null ? bool.booleanValue() : delegate.getBoolean(str, z);
    }

    @Override
    public float getFloat(String str, float defaultValue) {
        Float resolveValue = (Float) resolveValue(str, defaultValue);
        return resolveValue != null ? resolveValue.floatValue() : delegate.getFloat(str, defaultValue);
    }

    @Override
    public int getInt(String str, int defaultValue) {
        Integer num = (Integer) resolveValue(str, defaultValue);
        return num != null ? num.intValue() : delegate.getInt(str, defaultValue);
    }

    @Override
    public long getLong(String str, long defaultValue) {
        Long resolveValue = (Long) resolveValue(str, defaultValue);
        return resolveValue != null ? resolveValue.longValue() : delegate.getLong(str, defaultValue);
    }

    @Override
    public String getString(String str, String defaultValue) {
        Object resolveValue = resolveValue(str, defaultValue);
        return resolveValue == null ? delegate.getString(str, defaultValue) : (String) resolveValue;
    }

    @Override
    public Set<String> getStringSet(String str, Set<String> set) {
        Object resolveValue = resolveValue(str, set);
        return resolveValue == null ? delegate.getStringSet(str, set) : (Set) resolveValue;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // Listeners see only the delegate's writes, so they fire when a flush or commit reaches
        // storage, not when the cache changes.
        delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    private final class CachedEditor implements Editor {
        /**
         * Puts since the last apply or commit; a value equal to the wrapper marks a removal.
         */
        private final Map<String, Object> pending = new HashMap();
        private Editor delegateEditor = null;
        private boolean cleared = false;

        private CachedEditor() {
            // One delegate editor lives as long as this editor and collects the same puts, so a
            // flush or commit writes them as well.
            delegateEditor = MemoryPreferences.this.delegate.edit();
        }

        @Override
        public synchronized void apply() {
            // pending is copied before it is cleared, so the queued flush keeps a fixed key set
            // while the editor is reused.
            final Map<String, Object> hashMap = new HashMap<>(pending);
            applyChanges(hashMap);
            pending.clear();
            Runnable temp = new Runnable() {
                @Override
                public void run() {
                    MemoryPreferences.this.cacheOnly.set(false);
                    for (Map.Entry entry : hashMap.entrySet()) {
                        String str = (String) entry.getKey();
                        // Reads the current cached value, not the copied one, so a newer edit made
                        // later is written by this flush too. A null means the entry is no longer
                        // cached, and the key is skipped.
                        Object entryValue = MemoryPreferences.this.getEntryValue(str);
                        if (entryValue != null) {
                            if (entryValue instanceof String) {
                                delegateEditor.putString(str, (String) entryValue);
                            } else if (entryValue instanceof Integer) {
                                delegateEditor.putInt(str, ((Integer) entryValue).intValue());
                            } else if (entryValue instanceof Boolean) {
                                delegateEditor.putBoolean(str, ((Boolean) entryValue).booleanValue());
                            } else if (entryValue instanceof Float) {
                                delegateEditor.putFloat(str, ((Float) entryValue).floatValue());
                            } else if (entryValue instanceof Long) {
                                delegateEditor.putLong(str, ((Long) entryValue).longValue());
                            } else if (entryValue instanceof Set) {
                                delegateEditor.putStringSet(str, (Set) entryValue);
                            } else if (entryValue instanceof MemoryPreferences) {
                                // The wrapper marker becomes a delete in storage.
                                delegateEditor.remove(str);
                            }
                            // Pays one owed flush for the key, even when the value written was
                            // newer than the one this apply stored.
                            MemoryPreferences.this.removeEntry(str);
                        }
                    }
                    // Runs on the writer thread, so a synchronous commit blocks no caller and
                    // keeps flushes in strict order.
                    delegateEditor.commit();
                }
            };
            writeExecutor.execute(temp);
        }

        private void applyChanges(Map<String, Object> map) {
            synchronized (editLock) {
                // A clear on this editor empties the whole cache and turns on cache-only mode.
                // Keys stored before the clear then read as missing until storage catches up.
                if (cleared) {
                    clearCache();
                    cleared = false;
                    cacheOnly.set(true);
                }
                for (Map.Entry entry : map.entrySet()) {
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Null values and removals both become the wrapper marker, so putString(key,
                    // null) reads back as absent.
                    if (value == this || value == null) {
                        putEntry(str, MemoryPreferences.this);
                    } else {
                        putEntry(str, value);
                    }
                }
            }
        }

        @Override
        public synchronized Editor clear() {
            // Puts made on this editor before clear are dropped from pending.
            cleared = true;
            pending.clear();
            delegateEditor.clear();
            return this;
        }

        @Override
        public synchronized boolean commit() {
            boolean commit;
            Map<String, Object> hashMap = new HashMap<>(pending);
            applyChanges(hashMap);
            pending.clear();
            commit = delegateEditor.commit();
            cleared = false;
            cacheOnly.set(false);
            for (String removeEntry : hashMap.keySet()) {
                removeEntry(removeEntry);
            }
            return commit;
        }

        @Override
        public synchronized Editor putBoolean(String str, boolean z) {
            pending.put(str, Boolean.valueOf(z));
            delegateEditor.putBoolean(str, z);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String str, float f) {
            pending.put(str, Float.valueOf(f));
            delegateEditor.putFloat(str, f);
            return this;
        }

        @Override
        public synchronized Editor putInt(String str, int i) {
            pending.put(str, Integer.valueOf(i));
            delegateEditor.putInt(str, i);
            return this;
        }

        @Override
        public synchronized Editor putLong(String str, long j) {
            pending.put(str, Long.valueOf(j));
            delegateEditor.putLong(str, j);
            return this;
        }

        @Override
        public synchronized Editor putString(String str, String str2) {
            pending.put(str, str2);
            delegateEditor.putString(str, str2);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String str, Set<String> set) {
            pending.put(str, set);
            delegateEditor.putStringSet(str, set);
            return this;
        }

        @Override
        public synchronized Editor remove(String str) {
            // Removing a put not yet applied only drops it from pending. Otherwise a marker is
            // queued, so reads hide the key until storage deletes it.
            if (pending.containsKey(str)) {
                pending.remove(str);
            } else {
                pending.put(str, MemoryPreferences.this);
            }
            delegateEditor.remove(str);
            return this;
        }
    }
}
