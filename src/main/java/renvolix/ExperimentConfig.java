/*
 * Provides static lookup of experiment config values and of .prop property files. getString reads
 * a key from CacheDatabase through an LRU cache. It withholds values for keys tied to an expired
 * ProfileRecord and broadcasts action_experiment_begin once for each live record that uses the
 * key. getProperty loads a properties file from the app files directory or from assets, caches it,
 * counts its use and schedules message 2 on handler to report the counts. Failed lookups are
 * remembered in missingKeys and missingProps, and after that those keys return the default at
 * once.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ExperimentConfig {

    public static int getInt(String key, int defValue) {
        try {
        	 // The default is passed through as a string, so a missing value parses back to
        	 // defValue; a non-numeric value such as "abc" throws and also yields defValue.
        	 String value = getString(key, String.valueOf(defValue));
             if(!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }else {
                return defValue;
            }
        } catch (Exception ignored) {
            return defValue;
        }
    }

    public static String getString(String name, String defaultValue) {
        // A key already known to be absent skips the database, the caching and the broadcasts.
        if (!missingKeys.contains(name) && !TextUtils.isEmpty(name)) {
            String value = valueCache.get(name);

            if (value == null) {
                // The records are copied under the lock, so the scan neither holds the lock nor
                // sees concurrent changes.
                HashSet<ProfileRecord> records = new HashSet<>();
                synchronized (ExperimentSnapshot.records) {
                    records.addAll(ExperimentSnapshot.records);
                }

                // a record of this key whose end time has passed blocks the lookup
                ProfileRecord expiredRecord = null;
                for (ProfileRecord record : records) {
                    if (record.configs.contains(name) && record.timestamp < System.currentTimeMillis()) {
                        expiredRecord = record;
                        break;
                    }
                }
                
                if (expiredRecord == null) {
                	// Reached only when no expired record covers the key; a null result marks the
                	// key as missing.
                	value = CacheDatabase.getValue(name);
	                if (value == null) {
	                    missingKeys.add(name);
	                }
                }

                if (value != null) {
                    valueCache.put(name, value);
                }
            }

            // This runs even on a cache hit, so the broadcasts depend on the records and not on
            // where the value came from.
            HashSet<ProfileRecord> snapshot = new HashSet<>();
            synchronized (ExperimentSnapshot.records) {
                snapshot.addAll(ExperimentSnapshot.records);
            }
            ArrayList<ProfileRecord> activeRecords = new ArrayList<>();
            for (ProfileRecord record : snapshot) {
                // A live record is not active, still enabled, uses this key and has a timestamp
                // that has not yet passed.
                if (!record.active && record.enabled && record.configs.contains(name) && record.timestamp >= System.currentTimeMillis()) {
                    activeRecords.add(record);
                }
            }

            for (ProfileRecord record : activeRecords) {
                // Records are disabled before sending, so each one triggers at most one broadcast
                // even if the send fails.
                record.enabled = false;
            }

            for (ProfileRecord profileRecord : activeRecords) {
                Intent intent = new Intent("action_experiment_begin");
                // The broadcast is limited to this app's package, and send errors are swallowed.
                intent.setPackage(AppHolder.holder.context.getPackageName());
                intent.putExtra("ext_fid", profileRecord.name);
                intent.putExtra("ext_lid", profileRecord.category);
                intent.putExtra("ext_vid", profileRecord.value);
                try{
                AppHolder.holder.context.sendBroadcast(intent);
                }catch(Throwable e) {}
            }

            if (value != null) {
                return value;
            }
        }

        return defaultValue;
    }

    public static String getProperty(String propKey, String key, String defaultValue) {
        // Requires a non-empty key and a propKey that ends in ".prop" (case-sensitive) and is not
        // already marked missing.
        if (!TextUtils.isEmpty(key) && kotlin.text.StringsKt.endsWith(propKey, ".prop", false)
                && !isMissingProp(propKey) && !TextUtils.isEmpty(propKey)) {

            Properties properties = (Properties) propertiesCache.get(propKey);

            if (properties == null) {
                properties = loadProperties(propKey);
                if (properties != null) {
                    propertiesCache.put(propKey, properties);
                }
            }

            if (properties != null) {
                //statistic the usage
                ConcurrentHashMap usageCounts = handler.pendingEvents;
                // Counts how often each file is used, keyed by propKey.
                Integer count = (Integer) usageCounts.get(propKey);
                if (count == null) {
                    usageCounts.put(propKey, 1);
                } else {
                    usageCounts.put(propKey, count.intValue() + 1);
                }
                // Each call removes any pending message 2 first, so a burst of calls yields one
                // report DELAY_MS after the last call; once 50 or more files are tracked, the
                // report is sent at once ahead of other messages.
                if (usageCounts.size() >= 50) {
                    handler.removeMessages(2);
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
                } else {
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, ReportBroadcastHandler.DELAY_MS);
                }

                return properties.getProperty(key, defaultValue);

            } else {
                synchronized (missingProps) {
                    // A file that failed to load is not retried on later calls.
                    missingProps.add(propKey);
                }
            }
        }
        return defaultValue;
    }

    private static boolean isMissingProp(String propKey) {
        synchronized (missingProps) {
            return missingProps.contains(propKey);
        }
    }

    public static Properties loadProperties(String propKey) {
        Context appHolderProperty = AppHolder.holder.context;

        try {
            // A copy in the files directory takes precedence over an asset of the same name.
            File file = new File(appHolderProperty.getFilesDir(), propKey);
            if (!file.exists()) {
                file = null;
            }

            InputStream assetsInputStream = null;

            if (file != null) {
                assetsInputStream = new FileInputStream(file);
            } else {
                try {
                    assetsInputStream = appHolderProperty.getAssets().open(propKey);
                } catch (IOException ignored) {
                }
            }

            if (assetsInputStream != null) {
                try {
                Properties properties = new Properties();
                cloud.BomInputStream headerSkippingStream = new cloud.BomInputStream(assetsInputStream);
                // The stream is wrapped in cloud.BomInputStream, and skipBom runs before the text
                // is parsed as UTF-8.
                headerSkippingStream.skipBom();
                properties.load(new InputStreamReader(headerSkippingStream, "utf8"));
                headerSkippingStream.close();
                return properties;
                } finally {
                    assetsInputStream.close();
                }
            }
        } catch (Exception ignored) {
        }

        // Any failure, including a missing asset, returns null.
        return null;
    }

    //for read from db
    public final static LruCache<String,String> valueCache = new LruCache<String,String>(500);

    //for property
    public final static MultiTypeLruCache propertiesCache = new MultiTypeLruCache(500,2);

    //load failed key
    public final static CopyOnWriteArraySet<String> missingKeys = new CopyOnWriteArraySet<>();

    //load failed prop
    public final static HashSet<String> missingProps = new HashSet<>();

    public final static ReportBroadcastHandler handler;

    static {
        new ReportBroadcastHandler(1);
        // handler holds pendingEvents for the usage counts and receives message 2.
        handler = new ReportBroadcastHandler(0);
    }
}
