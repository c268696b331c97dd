/*
 * Keeps analytics values such as channel, tags, referrers, click id and device id in files under
 * the app's no-backup directory, through one singleton built in the static initializer. The
 * directory, the id file and the info file are each created lazily with double-checked locking on
 * that singleton, and each is named by the CRC32 of the package name plus a fixed suffix. Reads go
 * through the FileWatcher's in-memory map. Every write goes through putString, which records the
 * key's prior value in pendingStore and then reschedules handler message 100. Several getters fall
 * back to SharedPreferences "rg" and then other sources when the stored value is empty.
 */
package renvolix;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.CRC32;

public final class AnalyticsStore {
    public static volatile AnalyticsStore instance;
    public volatile File cacheDir;
    public volatile IdStore idStore;
    public volatile FileWatcher infoStore;

    static {
        // The worker thread receives the object directly, so it does not depend on the static
        // field; instance is published only after the thread has started.
        AnalyticsStore analyticsStore = new AnalyticsStore();
        new WorkerThread2(analyticsStore, 2).start();
        instance = analyticsStore;
    }

    /**
     * Returns the cached id if there is one; otherwise it reads the first line of the id file.
     * Only when both are empty does it enter the synchronized and file-locked section. For
     * example, with id "" and an empty file, IdStore.generateId() is written and cached.
     */
    public static String resolveDeviceId(String id) {
        IdStore store = instance.getIdStore();
        if (TextUtils.isEmpty((String) store.value)) {
            store.value = store.readFirstLine();
            if (TextUtils.isEmpty((String) store.value)) {
                synchronized (store) {
                    if (TextUtils.isEmpty((String) store.value)) {
                        // An id supplied by the caller is used as is; an empty one is replaced by
                        // a generated one.
                        if (TextUtils.isEmpty(id)) {
                            id = IdStore.generateId();
                        }
                        FileLock lock = null;
                        RandomAccessFile file = null;
                        // A file lock keeps other processes from storing a different id at the same time.
                        try {
                            // The lock file's path is the id file's absolute path with "0.l"
                            // appended. Mode "rws" creates the file if it is missing.
                            file = new RandomAccessFile(new File(((File) store.source).getAbsolutePath() + "0.l"), "rws");
                            lock = file.getChannel().lock();
                            // The file is read again under the lock, so an id written by another
                            // process in the meantime wins over this one.
                            String stored = store.readFirstLine();
                            if (!TextUtils.isEmpty(stored)) {
                                id = stored;
                            } else {
                                store.writeToFile(id);
                            }
                        } catch (Exception e) {
                            // If the lock file cannot be opened or locked, the same read-or-write
                            // step runs without the lock.
                            String stored = store.readFirstLine();
                            if (!TextUtils.isEmpty(stored)) {
                                id = stored;
                            } else {
                                store.writeToFile(id);
                            }
                        } finally {
                            if (lock != null) {
                                try {
                                    lock.release();
                                } catch (Exception ignored) {
                                }
                            }
                            if (file != null) {
                                try {
                                    file.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        // Caching the id lets later calls return without touching any file.
                        store.value = id;
                    }
                }
            }
        }
        return (String) store.value;
    }

    /**
     * Writes the tags once, joined by commas under "tg": ["a","b"] becomes "a,b". It returns at
     * once if the list is empty or the key already exists.
     */
    public static void saveTags(ArrayList<String> arrayList) {
        if (arrayList.isEmpty() || hasKey("tg")) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = arrayList.iterator();
        boolean first = true;
        while (true) {
            if (!it.hasNext()) {
                putString("tg", sb.toString());
                return;
            }
            String next = it.next();
            if (first) {
                first = false;
            } else {
                sb.append(",");
            }
            sb.append(next);
        }
    }

    /**
     * Calls awaitReady before checking the in-memory map under the store's lock.
     */
    public static boolean hasKey(String str) {
        FileWatcher infoStore = instance.getInfoStore();
        infoStore.awaitReady();
        synchronized (infoStore.lock) {
            return infoStore.store.containsKey(str);
        }
    }

    /**
     * The id file lives in the prefs directory, which is recreated if missing. Its name is the
     * decimal CRC32 of the package name plus "rcid", taken over the default-charset bytes.
     */
    public final IdStore getIdStore() {
        if (idStore == null) {
            synchronized (this) {
                if (idStore == null) {
                    File prefsDir = getPrefsDir();
                    if (!prefsDir.isDirectory()) {
                        prefsDir.mkdirs();
                    }
                    Context context = AppHolder.instance.application;
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getPackageName());
                    sb.append("rcid");
                    CRC32 crc32 = new CRC32();
                    byte[] bytes = sb.toString().getBytes();
                    crc32.update(bytes, 0, bytes.length);
                    idStore = new IdStore(new File(prefsDir, "" + crc32.getValue()));
                }
            }
        }
        return idStore;
    }

    public static String getString2(String str, String defaultValue) {
        return instance.getInfoStore().getStringOrDefault(str, defaultValue);
    }

    /**
     * Built like getIdStore but with the suffix "rinfo". The file is created if absent, and a
     * failure to create it is ignored.
     */
    public final FileWatcher getInfoStore() {
        if (infoStore == null) {
            synchronized (this) {
                if (infoStore == null) {
                    File prefsDir = getPrefsDir();
                    if (!prefsDir.isDirectory()) {
                        prefsDir.mkdirs();
                    }
                    Context context = AppHolder.instance.application;
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getPackageName());
                    sb.append("rinfo");
                    CRC32 crc32 = new CRC32();
                    byte[] bytes = sb.toString().getBytes();
                    crc32.update(bytes, 0, bytes.length);
                    File file = new File(prefsDir, "" + crc32.getValue());
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException unused) {
                        }
                    }
                    infoStore = new FileWatcher(file);
                }
            }
        }
        return infoStore;
    }

    /**
     * True when "cl" is non-empty either in the info store or in SharedPreferences "rg".
     */
    public static boolean hasClickId() {
        String clickId = getString2("cl", "");
        if (TextUtils.isEmpty(clickId)) {
            clickId = AppHolder.instance.application.getSharedPreferences("rg", 0).getString("cl", "");
        }
        return !TextUtils.isEmpty(clickId);
    }

    /**
     * Copies the extras under their lock. If empty, it loads the channel once and retries, then
     * hands the empty case to ErrorHandler.throwRuntime.
     */
    public static ArrayList<String> getTags() {
        Application application = AppHolder.instance.application;
        ArrayList<String> extras = ChannelInfo.extras;
        ArrayList<String> arrayList;
        synchronized (extras) {
            arrayList = new ArrayList<>(extras);
        }
        if (!arrayList.isEmpty()) {
            return arrayList;
        }
        ChannelInfo.loadChannel(application);
        // A second copy is taken so that anything loadChannel added to extras is seen.
        synchronized (extras) {
            arrayList = new ArrayList<>(extras);
        }
        if (!arrayList.isEmpty()) {
            return arrayList;
        }
        ErrorHandler.throwRuntime("Tags cannot be empty.");
        // Reached only if throwRuntime returns without throwing, in which case callers get null.
        return null;
    }

    /**
     * The directory sits under getNoBackupFilesDir and is named by the CRC32 of the package name
     * plus "rsp".
     */
    public final File getPrefsDir() {
        if (cacheDir == null) {
            synchronized (this) {
                if (this.cacheDir == null) {
                    Context context = AppHolder.instance.application;
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getPackageName());
                    sb.append("rsp");
                    CRC32 crc32 = new CRC32();
                    byte[] bytes = sb.toString().getBytes();
                    crc32.update(bytes, 0, bytes.length);
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    File file = new File(noBackupFilesDir, "" + crc32.getValue());
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // When a plain file already occupies the name, mkdirs is skipped and
                    // isDirectory is false, so the file is deleted and "rsp" is used instead.
                    if (!file.isDirectory()) {
                        file.delete();
                        file = new File(noBackupFilesDir, "rsp");
                        file.mkdirs();
                    }
                    cacheDir = file;
                }
            }
        }
        return cacheDir;
    }

    /**
     * Lookup order is the store's "cl", then SharedPreferences "rg" "cl", then the device id from
     * resolveDeviceId(""), which generates and stores one if none exists.
     */
    public static String getClickId() {
        String clickId = getString2("cl", "");
        if (TextUtils.isEmpty(clickId)) {
            String stored = AppHolder.instance.application.getSharedPreferences("rg", 0).getString("cl", "");
            return TextUtils.isEmpty(stored) ? resolveDeviceId("") : stored;
        }
        return clickId;
    }

    /**
     * Longs are stored as decimal strings, so they share the string key space.
     */
    public static void putLong(String str, long value) {
        putString(str, "" + value);
    }

    /**
     * A missing key yields "", which makes parseLong throw, so the default is returned. A stored
     * "42" gives 42.
     */
    public static long getLong(String str, long defaultValue) {
        String stringOrDefault = instance.getInfoStore().getStringOrDefault(str, "");
        try {
            return Long.parseLong(stringOrDefault);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    /**
     * Lookup order is the store's "ch", then "rg" "ch", then "interlaken" "m_s_p", and finally
     * ChannelInfo.getChannel.
     */
    public static String getChannel() {
        String channel = getString2("ch", "");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        Context context = AppHolder.instance.application;
        String stored = context.getSharedPreferences("rg", 0).getString("ch", "");
        if (TextUtils.isEmpty(stored)) {
            stored = context.getSharedPreferences("interlaken", 0).getString("m_s_p", "");
        }
        return TextUtils.isEmpty(stored) ? ChannelInfo.getChannel(AppHolder.instance.application) : stored;
    }

    /**
     * Empty values are ignored, so an existing channel is never cleared by this method.
     */
    public static synchronized void setChannel(String str) {
        if (!TextUtils.isEmpty(str)) {
            putString("ch", str);
        }
    }

    /**
     * Keeps a comma-separated list of at most five referrers. It returns false for an empty or
     * already listed referrer and true whenever it writes.
     */
    public static boolean addReferrer(String str) {
        String value;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String stored = getString2("sp_key_referrer_list", null);
        if (!TextUtils.isEmpty(stored)) {
            String[] split = stored.split(",");
            for (String existing : split) {
                if (TextUtils.equals(str, existing)) {
                    return false;
                }
            }
            // For example, "a,b,c,d,e" plus "f" becomes "a,c,d,e,f".
            if (split.length >= 5) {
                // Keeps the first referrer, the last three and the new one.
                String[] strArr = new String[5];
                strArr[0] = split[0];
                strArr[4] = str;
                System.arraycopy(split, split.length - 3, strArr, 1, 3);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 5; i++) {
                    String item = strArr[i];
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(item);
                }
                value = sb.toString();
                putString("sp_key_referrer_list", value);
                return true;
            }
            // With fewer than five entries, the new referrer is appended after a comma.
            value = LogUtils.concat(stored, ",", str);
            putString("sp_key_referrer_list", value);
            return true;
        }
        value = str;
        putString("sp_key_referrer_list", value);
        return true;
    }

    /**
     * Missing keys give "" for the data and 0 for both times.
     */
    public static LruCache2 getReferrerData() {
        LruCache2 lruCache2 = new LruCache2(getString2("sp_key_referrer_api_data", ""), getLong("sp_key_referrer_api_click_time", 0L), getLong("sp_key_referrer_api_begin_time", 0L));
        return lruCache2;
    }

    /**
     * Returns null when the key is absent or empty; otherwise it returns the comma-split entries.
     */
    public static String[] getReferrerList() {
        String stored = getString2("sp_key_referrer_list", null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        return stored.split(",");
    }

    public static void putString(String key, String value) {
        FileWatcher infoStore = instance.getInfoStore();
        synchronized (infoStore.lock) {
            // Every value the key held before each write is kept in pendingStore, with a
            // sentinel when it had none.
            Set<String> pendingValues = (Set<String>) infoStore.pendingStore.get(key);
            if (pendingValues == null) {
                pendingValues = new HashSet<>(4);
                infoStore.pendingStore.put(key, pendingValues);
            }
            // The old value is removed before the new one is put, so it can be captured as the
            // previous value.
            String previous = (String) infoStore.store.remove(key);
            if (previous == null) {
                previous = "$#null#$";
            }
            pendingValues.add(previous);
            infoStore.store.put(key, value);
        }
        // Removing message 100 before posting it again leaves at most one pending, due 500 ms
        // after the latest write.
        infoStore.handler.removeMessages(100);
        infoStore.handler.sendEmptyMessageDelayed(100, 500L);
    }
}
