package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * 数据持久化存储类.
 */
public class PrefStore {
    public static final String keyPrimary = StringDecoder.decode("");
    public static final String keyTimestamp = StringDecoder.decode("");
    public static final String keyVersion = StringDecoder.decode("");
    public static final String keyName = StringDecoder.decode("");
    /**
     * 近期常用值的key。
     */
    public static final String keyRecent = StringDecoder.decode("");

    public static final String keyFlag = StringDecoder.decode("");

    public static final String keyToken = StringDecoder.decode("");

    public static final String keyFirstRun = StringDecoder.decode("");

    public static final String keyLastShown = StringDecoder.decode("");

    public static final String keyStatus = StringDecoder.decode("");

    public static final String keyLabel = StringDecoder.decode("");

    /**
     * 计数key
     */
    public static final String keyCount = StringDecoder.decode("");

    public static final String keyMarker = StringDecoder.decode("");
    /** The only instance of this class. */
    private static volatile PrefStore instance = new PrefStore();

    private volatile File storageDir;
    private volatile WatchedFileStore primaryStore;
    private volatile FileValueStore backupStore;
    /**
     * 私有构造器
     */
    private PrefStore() {
        //load the stores in a background thread
        new Thread() {
            @Override
            public void run() {
                // -2: foreground priority
                android.os.Process.setThreadPriority(-2);
                PrefStore.this.getStore();
                PrefStore.this.getBackupStore();
                new StartupMigrator().migrateIfNeeded();
                DeviceUtils.initialize();
            }
        }.start();
    }

    /**
     * 获取int数据. see {@link #getLong5(String, long)}
     * @param key 主键
     * @param defaultValue 默认值
     * @return int值
     */
    public static int getInt(String key, long defaultValue) {
        return (int) getLong5(key, defaultValue);
    }

    /**
     * 读取存储的文本和两个时间值.
     * @return 快照
     */
    public static Snapshot loadSnapshot(boolean z) {
        String str = getString3(StringDecoder.decode(""), "");
        long time = getLong5(StringDecoder.decode(""), 0);
        long lastPushedTime = getLong5(StringDecoder.decode(""), 0);
        return new Snapshot(str, time, lastPushedTime);
    }
    /**
     * 获取存储根目录. z 为 false 且 API 21 及以上时使用不备份的目录.
     * @param context 上下文
     * @return 返回当前目录
     */
    private File storageDir(Context context, boolean z) {
        if (z || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getFilesDir();
        } else {
            return context.getNoBackupFilesDir();
        }
    }

    static void warmUp() {

    }

    /**
     * 数据持久化：int类型.
     * @param value int number data.
     */
    public static void setInt(int value) {
        putInt(StringDecoder.decode(""), value);
    }
    /**
     * 保存long类型设置, 只保存正数.
     * @param value 要保存的值
     */
    public static void setLong(final long value) {
        if (value > 0) {
            putLong(StringDecoder.decode(""), value);
        }
    }
    /**
     * 数据持久化：存入int类型k、v.
     * @param key key
     * @param value data
     */
    public static void putInt(String key, int value) {
        putString(key, value + "");
    }
    /**
     * 数据持久化：存入一个文本和两个时间值.
     * @param str data
     * @param first time
     * @param two time
     */
    public static void saveTimes(String str, long first, long two) {
        putString(StringDecoder.decode(""), str);
        putLong(StringDecoder.decode(""), first);
        putLong(StringDecoder.decode(""), two);
    }
    /**
     * 将 list 中的数据持久化, 已存在时不覆盖.
     * @param list
     */
    static void saveList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (!hasKey(StringDecoder.decode(""))) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for (String s : list) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append(StringDecoder.decode(""));
                }
                sb.append(s);
            }
            putString(StringDecoder.decode(""), sb.toString());
        }
    }
    /**
     * Return true if the key exists
     * @param key used as key for the data
     * @return true if the key is stored
     */
    public static boolean hasKey(String key) {
        return instance.getStore().contains2(key);
    }
    /**
     * 读取字符串值.
     * @param key 主键
     * @param defaultValue 缺省值
     * @return 存储的值（没有数据时返回缺省值）
     */
    public static String getString3(String key, String defaultValue) {
        return instance.getStore().get(key, defaultValue);
    }
    /**
     * 从存储中获取指定key的long值.
     * @param key 主体
     * @param defaultValue  缺省值
     * @return  存储的值（没有数据或无法解析时返回缺省值）
     */
    public static long getLong5(String key, long defaultValue) {
        String value = instance.getStore().get(key, "");
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
    /**
     * 获取备份值.  {@link FileValueStore#getOrCreate(String)} 方法，
     * 该方法从已有数据中取数据，如果当前情况下没有获取到数据，
     * 它会创建一个新的id，并返回它.
     * @param defaultVal 缺省值
     * @return 返回获取的数据信息
     */
    static String getBackup(String defaultVal) {
        return instance.getBackupStore().getOrCreate(defaultVal);
    }

    public static List<String> readList() {
        return AppInfo.getNames(AppContext2.getContext());
    }


    /**
     * 数据持久化：存入String类型k、v.
     * @param key key
     * @param value data
     */
    public static void putString(String key, String value) {
        instance.getStore().putAndSchedule(key, value);
    }
    /**
     * 保存标志, true 存为 1, false 存为 0.
     */
    public static void setFlag(boolean flag) {
        putLong(StringDecoder.decode(""), flag ? 1 : 0);
    }
    /**
     * 获取存储值. 如果没有，则从 SharedPreferences 获取.
     * @return 返回值
     */
    public static final String getCachedValue() {
        String cached = getString3(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(cached)) {
            SharedPreferences sp = AppContext2.getContext().getSharedPreferences(
                    StringDecoder.decode(""), Context.MODE_PRIVATE);
            cached = sp.getString(StringDecoder.decode(""), "");
        }
        return cached;
    }
    /**
     * 持久化一句话.
     * @param sInfo 要被持久化的String info
     */
    public static final void putIfNotEmpty(String sInfo) {
        if (!TextUtils.isEmpty(sInfo)) {
            putString(StringDecoder.decode(""), sInfo);
        }
    }
    /**
     * 数据持久化：存入long类型k、v.
     * @param key key
     * @param l data
     */
    public static void putLong(String key, long l) {
        putString(key, l + "");
    }

    /**
     * 根据 value 存入对应的值.
     * @param value boolean src
     */
    public static void setFlagValue(boolean value) {
        instance.getStore().put(StringDecoder.decode(""), StringDecoder
                .decode(value ? "" : ""));
    }
    /**
     * 获取存储的值.
     * @return 如果值不可获取，返回 {@link #getBackup(String)}.
     */
    public static String getValueOrFallback() {
        String value = getString3(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(value)) {
            SharedPreferences temp = AppContext2.getContext()
                    .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            value = temp.getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(value)) {
                value = getBackup("");
            }
        }

        return value;
    }

    /**
     * 存入一句话.
     * @param data 要被持久化的String data
     */
    public static void putNonEmpty(String data) {
        if (!TextUtils.isEmpty(data)) {
            putString(StringDecoder.decode(""), data);
        }
    }
    /**
     * 获取存储值. 如果当前值不可获取，则返回 {@link #getBackup(String)}
     * @return 返回值
     */
    public static String getStoredValue() {
        String value = getString3(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(value)) {
            SharedPreferences temp = AppContext2.getContext()
                    .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            value = temp.getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(value)) {
                value = getBackup("");
            }
        }
        return value;
    }
    /**
     * 保存数据.
     * @param content 要被持久化的String content
     */
    public static void putValue(String content) {
        if (!TextUtils.isEmpty(content)) {
            putString(StringDecoder.decode(""), content);
        }
    }
    /**
     * 获取存储数据，依次尝试两个 SharedPreferences，最后使用 {@link AppInfo#getName(Context)}.
     * @return 返回value
     */
    public static String getStoredValueOrDefault() {
        String value = getString3(StringDecoder.decode(""), "");

        if (TextUtils.isEmpty(value)) {
            Context context = AppContext2.getContext();
            SharedPreferences temp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            value = temp.getString(StringDecoder.decode(""), "");

            if (TextUtils.isEmpty(value)) {
                temp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                value = temp.getString(StringDecoder.decode(""), "");
            }

            if (TextUtils.isEmpty(value)) {
                value = AppInfo.getName(AppContext2.getContext());
            }
        }

        return value;
    }
    /**
     * 保存数据.
     * @param content 要被持久化的String content
     */
    public synchronized static void putSync(String content) {
        if (!TextUtils.isEmpty(content)) {
            putString(StringDecoder.decode(""), content);
        }
    }
    /**
     * 是否有存储的值.
     * @return boolean
     */
    public static boolean hasStoredValue() {
        String value = getString3(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(value)) {
            SharedPreferences temp = AppContext2.getContext()
                    .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            value = temp.getString(StringDecoder.decode(""), "");
        }
        return !TextUtils.isEmpty(value);
    }
    /**
     * 将值添加到常用值的存储中, 最多保留5个.
     * @param val 要添加的值
     * @return 如果值为空或已存在，则返回false
     */
    public static boolean addToRecent(String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }
        String ret = getString3(keyRecent, null);
        if (TextUtils.isEmpty(ret)) {
            ret = val;
        } else {
            String[] recents = ret.split(StringDecoder.decode(""));
            for (String item : recents) {
                if (TextUtils.equals(val, item)) {
                    return false;
                }
            }
            if (recents.length >= 5) {
                // keep the first entry and the last three, then append the new one
                String[] temp = new String[5];
                temp[0] = recents[0];
                temp[4] = val;
                System.arraycopy(recents, (recents.length - 3), temp, 1, 3);
                StringBuilder sb = new StringBuilder();
                for (String item : temp) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(""));
                    }
                    sb.append(item);
                }
                ret = sb.toString();
            } else {
                ret += StringDecoder.decode("") + val;
            }
        }
        putString(keyRecent, ret);
        return true;
    }
    /**
     * 存入一句话.
     * @param rawVal 要被持久化的值
     */
    public static void putRaw(String rawVal) {
        putString(StringDecoder.decode(""), rawVal);
    }
    /**
     * 存储的值是否为空.
     * @return 为空时返回 true
     */
    public static boolean isValueEmpty() {
        String result = getString3(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(result)) {
            SharedPreferences temp = AppContext2.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            result = temp.getString(StringDecoder.decode(""), "");
        }
        return TextUtils.isEmpty(result);
    }
    /**
     * 存入一句话.
     * @param alt 要被持久化的String alt
     */
    public static void putAlt(String alt) {
        putString(StringDecoder.decode(""), alt);
    }
    /**
     * 获取最近使用。.
     * @return 常用值的数组.
     */
    public static String[] getRecent() {
        String ret = getString3(keyRecent, null);
        if (TextUtils.isEmpty(ret)) {
            return null;
        }
        return ret.split(StringDecoder.decode(""));
    }
    /**
     * 存入一句话.
     * @param src 要被持久化的src
     */
    public static void putText(String src) {
        putString(StringDecoder.decode(""), src);
    }
    /**
     * 存储或 SharedPreferences 中是否包含该key.
     * @return Boolean
     */
    public static boolean containsKey() {
        boolean contains = hasKey(StringDecoder.decode(""));
        if (!contains) {
            SharedPreferences temp = AppContext2.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            contains = temp.contains(StringDecoder.decode(""));
        }
        return contains;
    }
    /**
     * 获取值快照。.
     * @return Snapshot快照
     */
    public static Snapshot getSnapshot() {
        return loadSnapshot(true);
    }
    /**
     * 获取时间值, 为0时从 SharedPreferences 读取.
     * @return long
     */
    public static long getLongValue() {
        long lastShownTime = getLong5(StringDecoder.decode(""), 0);
        if (lastShownTime == 0) {
            SharedPreferences temp = AppContext2.getContext()
                    .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            lastShownTime = temp.getLong(StringDecoder.decode(""), 0);
        }

        return lastShownTime;
    }
    /**
     * 获取时间值, 为0且有存储值时返回 {@link #getTimeValue()}.
     * @return long
     */
    public static long getMaxTime() {
        long ret = getLong5(StringDecoder.decode(""), 0);
        if (ret == 0 && hasStoredValue()) {
            ret = getTimeValue();
        }
        return ret;
    }
    /**
     * 返回存储的时间值.
     * @return long
     */
    public static long getTimeValue() {
        return getLong5(StringDecoder.decode(""), 0);
    }
    /**
     * 获取int值, 缺省为-1.
     * @return int
     */
    public static int getIntValue() {
        return getInt(StringDecoder.decode(""), -1);
    }
    public static boolean isCountPositive() {
        return getInt(PrefStore.keyCount, 0) > 0;
    }
    /**
     * 返回存储的字符串.
     * @return String
     */
    public static String getText() {
        return getString3(StringDecoder.decode(""), "");
    }
    public static boolean isNotKey() {
        return !hasKey(StringDecoder.decode(""));
    }

    /**
     * 检查是否需要运行检查。状态为1时直接判断，否则在上次时间超过15分钟后判断。
     */
    public static boolean shouldRunCheck() {
        if (!DeviceUtils.isCheckEnabled()) {
            return checkTimeout();
        }
        long state = getLong5(StringDecoder.decode(""), -1);
        if (state == 1) {
            if (!AppInfo.getName(AppContext2.getContext()).endsWith(StringDecoder.decode("")) || StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        } else if (state != 0) {
            long lastTime = getLong5(StringDecoder.decode(""), 0);
            if (lastTime > 0
                    && ((System.currentTimeMillis() - lastTime) > (15 * 60 * 1000))) {
                boolean value = !AppInfo.getName(AppContext2.getContext()).endsWith(StringDecoder.decode(""))
                        || StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER);
                if (DeviceUtils.shouldUpdateFlag()) {
                    setFlag(true);
                }
                return value;
            }
        }
        return false;
    }
    /**
     * 状态为1，或上次时间超过15分钟时返回true.
     */
    private static boolean checkTimeout() {
        long state = getLong5(StringDecoder.decode(""), -1);
        if (state == 1) {
            return true;
        }

        if (state != 0) {
            long lastTime = getLong5(StringDecoder.decode(""), 0);
            if (lastTime > 0
                    && ((System.currentTimeMillis() - lastTime) > (15 * 60 * 1000))) {
                if (DeviceUtils.shouldUpdateFlag()) {
                    setFlag(true);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Return the dir where files should be stored.
     * Create the dir if it does not already exist.
     * @return 存储目录
     */
    private final File getDir() {
        if (storageDir == null) {
            synchronized (this) {
                if (storageDir == null) {
                    final Context context = AppContext2.getContext();
                    final String userName = context.getPackageName() + StringDecoder.decode("");
                    final Checksum checksum = new CRC32();
                    final byte[] bytes = userName.getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    final long sum = checksum.getValue();
                    final File parent = storageDir(context, false);
                    final File dir = new File(parent, "" + sum);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    if (!dir.isDirectory()) {
                        dir.delete();
                        File file2 = new File(parent, StringDecoder.decode(""));
                        file2.mkdirs();
                        storageDir = file2;
                    } else {
                        storageDir = dir;
                    }
                }
            }
        }
        return storageDir;
    }
    /**
     * Get the main storage.
     * @return the main store
     */
    private final WatchedFileStore getStore() {
        if (primaryStore == null) {
            synchronized (this) {
                if (primaryStore == null) {
                    final File dir = getDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    //private store
                    final String userName = AppContext2.getContext().getPackageName() + StringDecoder.decode("");
                    final Checksum checksum = new CRC32();
                    final byte[] bytes = userName.getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    final long sum = checksum.getValue();
                    final File storageFile = new File(dir, "" + sum);
                    if (storageFile.exists() == false) {
                        try {
                            storageFile.createNewFile();
                        } catch (IOException e) {
                            //ignore
                        }
                    }
                    primaryStore = new WatchedFileStore(storageFile);
                }
            }
        }
        return primaryStore;
    }
    /**
     * Get the backup storage.
     * @return 返回store
     */
    private final FileValueStore getBackupStore() {
        if (backupStore == null) {
            synchronized (this) {
                if (backupStore == null) {
                    final File dir = getDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    final String userName = AppContext2.getContext().getPackageName() + StringDecoder.decode("");
                    final Checksum checksum = new CRC32();
                    final byte[] bytes = userName.getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    final long sum = checksum.getValue();
                    final File storageFile = new File(dir, "" + sum);
                    backupStore = new FileValueStore(storageFile);
                }
            }
        }
        return backupStore;
    }
    /**
     * Simple container for a text and two time values.
     */
    public static class Snapshot {
        public final String text;
        public final long firstTime;
        public final long secondTime;
        public Snapshot(String text, long firstTime, long secondTime) {
            this.text = text;
            this.firstTime = firstTime;
            this.secondTime = secondTime;
        }
    }
    /**
     * Simple file storage for backup id's.
     */
    private static class FileValueStore {
        private final File file;
        private volatile String cachedValue = "";
        public FileValueStore(final File file) {
            this.file = file;
        }
        private String readFirstLine() {
            String result = "";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                result = reader.readLine();
            } catch (Exception e) {
                //ignore for now
                result = "";
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
            return result;
        }
        private String generateId() {
            //the result is limited to 32 characters
            final StringBuilder sb = new StringBuilder(128);
            //add randomness in base 36
            final SecureRandom random = new SecureRandom();
            final byte[] bytes = new byte[6];
            random.nextBytes(bytes);
            long site = 0;
            for (int i = 0; i < bytes.length; i++) {
                site = (site << 8) | (((int) bytes[i]) & 0xff);
            }
            final String ran = (Long.toString(site, 36) + StringDecoder.decode("")).substring(0, 10);
            sb.append(ran);
            sb.append(StringDecoder.decode(""));
            //add the last three characters of the seed
            long times = DeviceUtils.getSeed();
            String time = Long.toString(times, 36);
            String timeStr = (StringDecoder.decode("") + time);
            sb.append(timeStr.substring(timeStr.length() - 3, timeStr.length()));
            //add current timestamp
            final long now = System.currentTimeMillis();
            sb.append(Long.toString(now, 36));
            //add per-package checksum
            final Context context = AppContext2.getContext();
            final String usr = context.getPackageName();
            final String userName = TextUtils.isEmpty(usr) ? StringDecoder.decode("") : usr;
            final Checksum checksum = new CRC32();
            final byte[] bytes2 = userName.getBytes();
            checksum.update(bytes2, 0, bytes2.length);
            final long sum = checksum.getValue();
            sb.append(Long.toString(sum, 36));
            //ensure guid length
            final int len = sb.length();
            if (len < 32) {
                String ret = (StringDecoder.decode("") + now);
                sb.append(ret.substring(ret.length() - 32 + len, ret.length()));
            } else if (len > 32) {
                sb.delete(32, len);
            }
            return sb.toString();
        }
        private void writeLine(String result) {
            BufferedOutputStream bos = null;
            try {
                final FileOutputStream fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                bos.write(result.getBytes());
                bos.flush();
            } catch (Exception e) {
                //ignore for now
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        //ignore
                    }
                }
            }
        }
        public String getOrCreate(final String batch) {
            if (TextUtils.isEmpty(cachedValue)) {
                //check file
                cachedValue = readFirstLine();
                //maybe create
                if (TextUtils.isEmpty(cachedValue)) {
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedValue)) {
                            String storage;
                            if (TextUtils.isEmpty(batch)) {
                                storage = generateId();
                            } else {
                                storage = batch;
                            }
                            //try file lock
                            FileLock lock = null;
                            RandomAccessFile randomAccessFile = null;
                            try {
                                randomAccessFile = new RandomAccessFile(new File(file.getAbsolutePath() + StringDecoder.decode("")), StringDecoder.decode(""));
                                lock = randomAccessFile.getChannel().lock();
                                final String lineVal = readFirstLine();
                                if (!TextUtils.isEmpty(lineVal)) {
                                    storage = lineVal;
                                } else {
                                    writeLine(storage);
                                }
                            } catch (Exception e) {
                                //lock failed, so read or write without it
                                final String lineVal = readFirstLine();
                                if (!TextUtils.isEmpty(lineVal)) {
                                    storage = lineVal;
                                } else {
                                    writeLine(storage);
                                }
                            } finally {
                                if (lock != null) {
                                    try {
                                        lock.release();
                                    } catch (Exception e) {
                                        //ignore
                                    }
                                }
                                if (randomAccessFile != null) {
                                    try {
                                        randomAccessFile.close();
                                    } catch (Exception e) {
                                        //ignore
                                    }
                                }
                            }
                            cachedValue = storage;
                        }
                    }
                }
            }
            //done
            return cachedValue;
        }
    }
    /**
     * Simple file based storage. Modifications are delayed by 500ms and written
     * to disk in a background thread. FileObserver used to detect external
     * changes, which are reloaded after a short random delay.
     */
    private static class WatchedFileStore extends FileObserver {
        //synchronization stuff
        private final Object lock = new Object();
        private boolean loaded = false;
        private Map<String, String> values;
        private Map<String, Set<String>> pendingRemovals;
        private final String separator = StringDecoder.decode("");
        //other stuff
        private final File file;
        private final Handler handler;
        public WatchedFileStore(final File file) {
            super(file.getAbsolutePath(), FileObserver.MODIFY
                    | FileObserver.ATTRIB
                    | FileObserver.MOVED_TO
                    | FileObserver.CREATE);
            this.file = file;
            values = new HashMap<String, String>(10);
            pendingRemovals = new HashMap<String, Set<String>>(10);
            handler = new Handler(createLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 100:
                            WatchedFileStore.this.startSave();
                            break;
                        case 101:
                            WatchedFileStore.this.startLoad();
                            break;
                    }
                }
            };
            startLoad();
            startWatching();
        }
        private Looper createLooper() {
            try {
                Class.forName(StringDecoder.decode(""));
                Class.forName(StringDecoder.decode(""));
            } catch (Throwable t) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    //ignore
                }
            }
            Looper looper;
            try {
                looper = Looper.getMainLooper();
            } catch (Throwable t) {
                //something went wrong, so make up a looper
                HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
                thread.start();
                looper = thread.getLooper();
            }
            return looper;
        }
        //start initiation methods
        private final void startLoad() {
            synchronized (lock) {
                loaded = false;
            }
            new Thread(StringDecoder.decode("")) {
                @Override
                public void run() {
                    WatchedFileStore.this.load();
                }
            }.start();
        }
        private final void startSave() {
            new Thread(StringDecoder.decode("")) {
                @Override
                public void run() {
                    WatchedFileStore.this.save();
                }
            }.start();
        }
        //start synchronisation methods
        private final void awaitLoaded() {
            synchronized (lock) {
                while (!loaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        //wake up to try again
                    }
                }
            }
        }
        //start worker methods
        /**
         * Worker method for read from disk. It keeps the old values when there
         * is any trouble. It is called in a background thread
         */
        private final void load() {
            final int seplen = separator.length();
            final Map<String, String> temp = new HashMap<String, String>(10);
            //read the data
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                while (true) {
                    final String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    final int index = line.indexOf(separator);
                    if (index < 0) {
                        continue;
                    }
                    temp.put(line.substring(0, index), line.substring(index + seplen, line.length()));
                }
            } catch (Exception e) {
                //stay with empty data
                temp.clear();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
            //replace old values only when good data in place
            if (temp.size() > 0) {
                synchronized (lock) {
                    values.clear();
                    values = temp;
                }
            }
            //notify any waiting readers
            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }
        /**
         * Method to write values to disk. It is called in a background thread
         */
        private final void save() {
            Map<String, String> copy;
            Map<String, Set<String>> pending;
            //take a copy and remove the pending removals
            synchronized (lock) {
                copy = new HashMap<String, String>(values);
                pending = new HashMap<String, Set<String>>(pendingRemovals);
                pendingRemovals.clear();
            }
            //build contents
            final StringBuilder sb = new StringBuilder(2048);
            boolean hasResiding = false;
            for (Map.Entry<String, String> entry : copy.entrySet()) {
                String entryKey = entry.getKey();
                String entryValue = entry.getValue();
                //remove the current value from the tracked old values
                Set<String> removed = pending.get(entryKey);
                if (removed != null && removed.size() > 0) {
                    removed.remove(entryValue);
                    //other old values remained, so the value changed
                    if (removed.size() > 0) {
                        removed.clear();
                        hasResiding = true;
                    }
                }
                sb.append(entryKey);
                sb.append(separator);
                sb.append(entryValue);
                sb.append('\n');
            }
            //skip writing if there were no real changes
            if (!hasResiding) {
                return;
            }
            //write to a temp file first
            stopWatching();
            final File tempFile = new File(file.getAbsoluteFile() + StringDecoder.decode(""));
            BufferedOutputStream bos = null;
            boolean success = false;
            try {
                final FileOutputStream fos = new FileOutputStream(tempFile);
                bos = new BufferedOutputStream(fos);
                bos.write(sb.toString().getBytes());
                bos.flush();
                bos.close();
                //mark as success
                success = true;
            } catch (Exception e) {
                //ignore for now
            } finally {
                if (!success && bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        //ignore
                    }
                }
            }
            copy.clear();
            //handle success
            if (success) {
                //actually handle replacing
                if (tempFile.exists()) {
                    file.delete();
                    tempFile.renameTo(file);
                }
            } else {
                //remove the temp
                tempFile.delete();
            }
            //resume watching
            startWatching();
        }
        //public methods
        public String get(String key, String defValue) {
            awaitLoaded();
            //synchronize access
            synchronized (lock) {
                final String value = values.get(key);
                //default value handling
                return (value != null) ? (value) : (defValue);
            }
        }
        public boolean contains2(String key) {
            //ensure loaded contents
            awaitLoaded();
            //synchronize access
            synchronized (lock) {
                return values.containsKey(key);
            }
        }
        public void put(String key, String value) {
            synchronized (lock) {
                //manage pending removals
                Set<String> removed = pendingRemovals.get(key);
                if (removed == null) {
                    removed = new HashSet<String>(4);
                    pendingRemovals.put(key, removed);
                }
                String removedValue = values.remove(key);
                removed.add((removedValue != null) ? (removedValue) : (StringDecoder.decode("")));
                //actually put value
                values.put(key, value);
            }
            //wake up handler to handle saving
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500);
        }
        public void putAndSchedule(String key, String value) {
            synchronized (lock) {
                //manage pending changes
                Set<String> removed = pendingRemovals.get(key);
                if (removed == null) {
                    removed = new HashSet<String>(4);
                    pendingRemovals.put(key, removed);
                }
                String removedValue = values.remove(key);
                removed.add((removedValue != null) ? (removedValue) : (StringDecoder.decode("")));
                //actually put value
                values.put(key, value);
            }
            //wake up handler to handle saving
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500);
        }
        //method for fileObserver
        @Override
        public void onEvent(int event, String path) {
            event = event & 0x0FFF;
            switch (event) {
                case FileObserver.MODIFY:
                case FileObserver.ATTRIB:
                case FileObserver.MOVED_TO:
                case FileObserver.CREATE:
                    break;
                default:
                    return;
            }
            //reload after a random delay of 200 to 1200 ms
            long wait = System.currentTimeMillis();
            wait = 200 + wait % 1001;
            handler.removeMessages(101);
            handler.sendEmptyMessageDelayed(101, wait);
        }
    }
}
