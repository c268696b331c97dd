package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.HashMap;

import org.json.JSONException;

public abstract class StoryCacheReader {
    static {
        AdUtils.combinePaths("", "");
    }

    public static String getCachedString(String key, String default1Value) {
        String value;
        lookup:
        {
            try {
                HashMap table = StringTable.table;
                if (table.get(key) != null) {
                    String experimentKey = (String) table.get(key);
                    String missing = StringTable.primaryKey;
                    SystemClock.elapsedRealtime();
                    AbstractCallback.instance.getClass();
                    value = ExperimentStore.getValue(experimentKey, missing);
                    if (missing.equals(value)) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (value != null) {
                    break lookup;
                }
            } catch (Exception e) {
                value = null;
                break lookup;
            }
            try {
                ConfigValueHandler handler = FirebaseConfig.getInstance().handler;
                ConfigCacheClient activated = handler.activatedCache;
                String activatedValue = ConfigValueHandler.getStringFromCache(activated, key);
                if (activatedValue != null) {
                    handler.notifyListeners(key, activated.getContainer());
                    value = activatedValue;
                } else {
                    String defaultValue = ConfigValueHandler.getStringFromCache(handler.defaultsCache, key);
                    if (defaultValue != null) {
                        value = defaultValue;
                    } else {
                        ConfigValueHandler.logMissingValue(key, "String");
                        value = "";
                    }
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(null)) {
            if (TextUtils.isEmpty(value)) {
                return default1Value;
            }
            return value;
        }
        return null;
    }

    public static long getCachedLong(String key, long default1Value) {
        Long result = null;
        lookup:
        {
            try {
                HashMap table = StringTable.table;
                if (table.get(key) != null) {
                    String experimentKey = (String) table.get(key);
                    SystemClock.elapsedRealtime();
                    AbstractCallback.instance.getClass();
                    LruCache cache = ExperimentStore.cache;
                    long response;
                    // -6846546 marks a value that is not present in the experiment store
                    try {
                        String value = ExperimentStore.getValue(experimentKey, String.valueOf(-6846546L));
                        if (value != null) {
                            response = Long.parseLong(value);
                        } else {
                            response = -6846546L;
                        }
                    } catch (Exception e) {
                        response = -6846546L;
                    }
                    if (response != -6846546L) {
                        result = response;
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
                if (result != null) {
                    break lookup;
                }
            } catch (Exception e) {
                break lookup;
            }
            try {
                ConfigValueHandler handler = FirebaseConfig.getInstance().handler;
                ConfigCacheClient activated = handler.activatedCache;
                ConfigContainer activatedConfig = activated.getContainer();
                Long activatedValue;
                if (activatedConfig != null) {
                    try {
                        activatedValue = activatedConfig.values.getLong(key);
                    } catch (JSONException e) {
                        activatedValue = null;
                    }
                } else {
                    activatedValue = null;
                }
                long longValue;
                if (activatedValue != null) {
                    handler.notifyListeners(key, activated.getContainer());
                    longValue = activatedValue;
                } else {
                    ConfigContainer defaultsConfig = handler.defaultsCache.getContainer();
                    Long defaultValue;
                    if (defaultsConfig != null) {
                        try {
                            defaultValue = defaultsConfig.values.getLong(key);
                        } catch (JSONException e) {
                            defaultValue = null;
                        }
                    } else {
                        defaultValue = null;
                    }
                    if (defaultValue != null) {
                        longValue = defaultValue;
                    } else {
                        ConfigValueHandler.logMissingValue(key, "Long");
                        longValue = 0L;
                    }
                }
                result = longValue;
            } catch (Exception e) {
            }
        }
        try {
            if (!TextUtils.isEmpty(null)) {
                return Long.parseLong(null);
            }
            if (result != null && result.longValue() != 0L) {
                return result;
            }
        } catch (Exception e) {
        }
        return default1Value;
    }
}
