package cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import renvolix.AppContext2;
import kotlin.jvm.internal.Intrinsics;
import renvolix.Reporter;
import kotlin.text.StringsKt;

import com.garrilia.story.android.StringDecoder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public final class RemoteConfig {

    public static final RemoteConfig instance = new RemoteConfig();

    private static final long FLUSH_INTERVAL_MS;
    private static final LruCache<String, String> valueCache;

    private RemoteConfig() {
    }

    public static int getInt(String key, int defaultValue) {
        try {
            String valStr = RemoteConfig.getString(key, String.valueOf(defaultValue));
            int val = defaultValue;
            if (!TextUtils.isEmpty(valStr)) {
                if (valStr == null) {
                    Intrinsics.throwNpe();
                }
                val = Integer.parseInt(valStr);
            }
            return val;
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public static int getIntOrDefault(String group, String key, int defaultValue) {
        String valStr = RemoteConfig.getPropertyValue(group, key, String.valueOf(defaultValue));
        if (valStr != null) {
            try {
                return Integer.parseInt(valStr);
            } catch (NumberFormatException ex) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        try {
            String valStr = RemoteConfig.getString(key, String.valueOf(defaultValue));
            return valStr == null ? defaultValue : Long.parseLong(valStr);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        if (missingKeys.contains(key)) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        String res = valueCache.get(key);
        if (res == null) {
            res = fetchValue(key);
            if (res != null) {
                valueCache.put(key, res);
            }
        }

        ExperimentCenter.INSTANCE.notifyTag(key);
        return res != null ? res : defaultValue;
    }

    public static String getPropertyValue(String group, String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (!StringsKt.contains(group, StringDecoder.decode(""), false)) {
            return defaultValue;
        }

        if (missingFiles.contains(group)) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(group)) {
            return defaultValue;
        }
        Properties props = propertiesCache.get(group);
        if (props == null) {
            props = loadProperties(group);
            if (props != null) {
                propertiesCache.put(group, props);
            }
        }
        if (props == null) {
            // Remember groups without a properties file so they are not looked up again
            missingFiles.add(group);
            return defaultValue;
        } else {
            eventFlusher.record(group);
            return props.getProperty(key, defaultValue);
        }
    }

    public static Properties loadProperties(String path) {
        Context context = AppContext2.getAppContext();
        try {
            if (context == null) {
                Intrinsics.throwNpe();
            }
            InputStream inputStream = AppFiles.openStream(context, path);
            if (inputStream == null) {
                return null;
            }
            Properties props = new Properties();
            BomInputStream bomStream = (new BomInputStream(inputStream)).skipBom();
            props.load(new InputStreamReader((InputStream) bomStream, StringDecoder.decode("")));
            bomStream.close();
            return props;
        } catch (Exception ex) {
            return null;
        }
    }

    public static void preloadAll() {
        List<String> keys = ConfigStore.instance.loadKeys();
        for (String key : keys) {
            reloadProperties(key);
        }
    }

    public static void removeEntries(ArrayList<CacheEntry> entries) {
        for (CacheEntry entry : entries) {
            valueCache.remove(entry.name);
            missingKeys.remove(entry.name);
        }
    }

    public static void putEntries(List<CacheEntry> entries) {
        for (CacheEntry entry : entries) {
            valueCache.put(entry.name, entry.value);
        }
    }

    public static void refreshEntries(Map<String, String> map) {
        Map map1 = valueCache.snapshot();
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (map1.containsKey(key)) {
                valueCache.put(key, value);
            }
            missingKeys.remove(key);
        }
    }

    public static void evictKeys(Set<String> keys) {
        for (String key : keys) {
            valueCache.remove(key);
        }
    }


    static void reloadProperties(String section) {
        Properties profProps = loadProperties(section);
        if (profProps != null) {
            propertiesCache.put(section, profProps);
        }
    }

    public static void storeEntries(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            valueCache.put(key, value);
            missingKeys.remove(key);
        }
    }

    private static String fetchValue(String key) {
        if (ExperimentCenter.INSTANCE.isActive(key)) {
            return null;
        } else {
            String result = ConfigStore.getValue(key);
            if (result != null) {
                return result;
            } else {
                missingKeys.add(key);
                return null;
            }
        }
    }

    static {

        FLUSH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
        valueCache = new LruCache(500);
        propertiesCache = new LruCache<String, Properties>(500) {
            @Override
            public final int sizeOf(String key, Properties value) {
                return value.size();
            }
        };

        missingKeys = new CopyOnWriteArraySet();
        missingFiles = new HashSet();
        statsFlusher = new BatchReporter() {
            @Override
            protected final void flush(HashMap<String, Integer> counts) {
                Reporter.INSTANCE.reportStats(counts);
            }
        };

        eventFlusher = new BatchReporter() {
            @Override
            protected final void flush(HashMap<String, Integer> counts) {
                Reporter.INSTANCE.reportEvents(counts);
            }
        };
    }


    public static final LruCache<String, Properties> propertiesCache;

    private static final CopyOnWriteArraySet<String> missingKeys;

    static final HashSet<String> missingFiles;

    private static final BatchReporter statsFlusher;

    private static final BatchReporter eventFlusher;

    public static abstract class BatchReporter extends Handler {

        public static final Tag2 tag = new Tag2((byte) 0);

        private final long flushDelayMs;
        private final ConcurrentHashMap<String, Integer> pendingCounts;

        protected abstract void flush(HashMap<String, Integer> counts);

        public BatchReporter() {
            super(Looper.getMainLooper());
            flushDelayMs = FLUSH_INTERVAL_MS;
            pendingCounts = new ConcurrentHashMap();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what == 2) {
                    if (!pendingCounts.isEmpty()) {
                        HashMap map = new HashMap(pendingCounts);
                        flush(map);
                        pendingCounts.clear();
                    }
                }

            }
        }

        public final void record(String key) {
            Integer curValue = pendingCounts.get(key);
            if (curValue == null) {
                pendingCounts.put(key, 1);
            } else {
                pendingCounts.put(key, curValue + 1);
            }
            // Flush at once when many keys are pending, otherwise after the delay
            if (pendingCounts.size() >= 50) {
                removeMessages(2);
                sendMessageAtFrontOfQueue(obtainMessage(2));
            } else {
                removeMessages(2);
                sendEmptyMessageDelayed(2, flushDelayMs);
            }
        }

        public static final class Tag2 {
            private Tag2() {
            }

            public Tag2(byte b) {
                this();
            }
        }
    }
}
