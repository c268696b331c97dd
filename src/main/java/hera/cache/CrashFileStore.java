/*
 * Collects crash data from in-memory byte entries, meta key/value pairs and files in a directory,
 * and packs it into an in-memory zip together with a serialized meta blob. Per-prefix policies let
 * a piece of content be replaced by a value stored earlier. loadEntry builds a strict key from
 * frames of the held throwable and/or a digest of the content, then looks it up in
 * SharedPreferences with a 30-day expiry. exportZipWithFiles puts the strict key and the digests
 * of content that found no stored value into fileHashes, and importZip reads them back to store a
 * value under those keys, so an export must run first on the same instance. Parcelling goes
 * through a file: the object is Java-serialized to parcelFile and only its path travels in the
 * Parcel.
 */
package hera.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import renvolix.CrashLogCollector;
import renvolix.CrashUtils;
import renvolix.MemoryInfoReporter;
import renvolix.StreamUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.hera.crash.HeraStore;

public class CrashFileStore implements Parcelable, HeraStore {
    /**
     * Rebuilds a store from the file path that writeToParcel put into the Parcel; the object
     * itself never travels in the Parcel.
     */
    public static final Creator<CrashFileStore> CREATOR = new Creator<CrashFileStore>() {
        /**
         * 创建 Parcelable 对象
         */
        @Override
        public CrashFileStore createFromParcel(Parcel in) {
            CrashFileStore store = null;
            ObjectInputStream ois = null;

            try {
                ois = new ObjectInputStream(new FileInputStream(in.readString()));
                store = (CrashFileStore) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // An I/O or class failure is only printed, so createFromParcel returns null
                // instead of throwing.
                e.printStackTrace();
            } finally {
                StreamUtils.closeQuietly(ois);
            }
            return store;
        }

        @Override
        public CrashFileStore[] newArray(int size) {
            return new CrashFileStore[size];
        }
    };

    /**
     * Working directory: the constructor creates it when absent, exportZipWithFiles lists it and
     * clear deletes it.
     */
    private final File dir;
    /**
     * Target of the Java serialization in writeToParcel; its absolute path is the only thing the
     * Parcel carries.
     */
    private final File parcelFile;
    private final EntryMap entries;
    private final FileAccessor accessor;
    /**
     * Source of the strict key: signatureOf digests frames of its stack trace, and a null
     * throwable means no strict key at all.
     */
    private final Throwable throwable;

    // entry name prefix -> store policy
    private Map<String, Policy> policies = new HashMap<>();

    // entry name -> 文件键，另存 strict key
    private Map<String, String> fileHashes = new HashMap<>();


    /**
     * Only the directory is created here; the throwable and parcel file are kept for later export
     * and parcelling.
     */
    CrashFileStore(final File dir, File parcelFile, Throwable throwable) {
        this.parcelFile = parcelFile;
        this.entries = new EntryMap();
        this.accessor = new FileAccessor();
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.throwable = throwable;
    }


    /**
     * 判断缓存策略是否已经命中
     * name 文件名
     * key 文件或字节数组，用于计算文件键
     */
    private Pair<String, String> loadEntry(Context context, String name, Object key, String strictKey) {
        // Returns the pair (decoded marker + matching prefix, stored value) on the first policy
        // hit, or null; key must be a File or a byte[], because any other type fails the byte[]
        // cast.
        String value = null, fileKey = null, shortKey = null;
        Policy policy = null;

        // policies is a HashMap, so when several prefixes match a name the order they are tried in
        // is not fixed; the loop stops at the first one that yields a stored value.
        for (String prefix : policies.keySet()) {
            if (!name.startsWith(prefix)) {
                continue;
            }

            Policy current = policies.get(prefix);
            if (current != null) {
                // STRICT looks up by the throwable signature alone, so no content digest is
                // computed for it.
                if (current == Policy.STRICT) {
                    value = StoreUtil.readEntry(context, prefix, strictKey, null, Policy.STRICT);
                } else {
                    // The digest is computed at most once per call and reused for later matching
                    // prefixes, since hashing a File reads all of it.
                    if (fileKey == null) {
                        if (key instanceof File) {
                            fileKey = StoreUtil.readFile((File) key);
                        } else {
                            byte[] bytes = (byte[]) key;
                            fileKey = StoreUtil.digestBytes(bytes);
                        }
                    }
                    value = StoreUtil.readEntry(context, prefix, strictKey, fileKey, current);
                }
                policy = current;
            }
            // shortKey ends up as the last matching prefix tried, which on a hit is the prefix
            // whose lookup succeeded.
            shortKey = prefix;
            if (value != null) {
                break;
            }
        }

        if (value != null) {
            // 策略命中，返回的是短文件key
            return Pair.create(StringDecoder.decode("") + shortKey, value);
        } else {
            // Caching the digest lets importZip store a value under the same file key without
            // hashing again; a STRICT-only miss leaves fileKey null and caches nothing.
            if (policy != null && fileKey != null) {
                // 策略未命中，则将策略键缓存起来，
                // 提供给后续写入文件使用
                fileHashes.put(name, fileKey);
            }
            return null;
        }
    }


    /**
     * Returns the text after the last '/': "a/b/c.txt" gives start 4 and "c.txt", and a name
     * without '/' gives start 0 and the whole string.
     */
    private String fileNameOf(String path) {
        if (path == null) return null;
        try {
            int start = path.lastIndexOf('/') + 1;
            // A trailing '/' would leave an empty substring, so the prefixed form of an empty name
            // is returned instead.
            if (start == path.length()) {
                return prefixed("");
            }
            return path.substring(start);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }


    /**
     * Prepends a decoded constant; exportZipWithFiles uses it to name every zip entry it writes
     * from a file or a byte entry.
     */
    private String prefixed(String fileName) {
        if (fileName == null) return null;
        return StringDecoder.decode("") + fileName;
    }


    /**
     * 导出 Zip，不读取硬盘文件
     */
    public CacheRecord exportZip(Context context) throws IOException {
        return exportZipWithFiles(context, false);
    }


    /**
     * 导出 Zip，fullWithFiles 为 true 时读取目录中的文件
     */
    public CacheRecord exportZipWithFiles(Context context, boolean fullWithFiles) throws IOException {
        // Content that hits a policy becomes a meta pair and stays out of the zip; all other
        // content gets its own entry, and the serialized meta is written as the last entry.
        ZipOutputStream zos;
        ByteArrayOutputStream bos;
        boolean hasMemLog, hasCrashLog;

        // 整个输出流程发生异常，都直接抛出
        bos = new ByteArrayOutputStream();
        zos = new ZipOutputStream(bos);
        // This first entry holds no data, only a comment carrying the strict key; the next
        // putNextEntry closes it.
        ZipEntry ze = new ZipEntry(StringDecoder.decode(""));
        String strictKey = StoreUtil.signatureOf(throwable);
        // strictKey is null when the throwable is null or has no frames, and then neither the
        // comment nor the cached strict key is set.
        if (strictKey != null) {
            ze.setComment(StringDecoder.decode("") + strictKey);
            // 缓存起来，供 importZip 使用
            fileHashes.put(StringDecoder.decode(""), strictKey);
        }
        zos.putNextEntry(ze);

        hasMemLog = hasCrashLog = false;


        // 读取目录中的文件
        if (fullWithFiles) {
            // listFiles gives null when dir is missing or unreadable, which skips the block; files
            // of zero length are skipped as well.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.length() > 0) {
                        String name = file.getName();
                        // The two flags are set only on this path, so an export without files
                        // reports neither log type.
                        if (MemoryInfoReporter.isLogFile(name)) {
                            hasMemLog = true;
                        }
                        if (CrashLogCollector.startsWithPrefix(name)) {
                            hasCrashLog = true;
                        }
                        Pair<String, String> result = loadEntry(context, name, file, strictKey);
                        if (result != null) {
                            entries.putMeta(result.first, result.second);
                        } else {
                            ze = new ZipEntry(prefixed(name));
                            zos.putNextEntry(ze);
                            FileInputStream inputStream = new FileInputStream(file);
                            CrashUtils.copyStream(inputStream, zos);
                            zos.closeEntry();
                        }
                    }
                }
            }
        }

        // 根据读到的日志类型补充 meta
        {
            // The extra pairs are added only when a meta value exists under this decoded key; each
            // putMeta overwrites any earlier value for the same key.
            String meta = entries.getMeta(StringDecoder.decode(""));
            if (meta != null) {
                entries.putMeta(StringDecoder.decode(""), hasCrashLog ? StringDecoder.decode("") : StringDecoder.decode(""));
                entries.putMeta(StringDecoder.decode(""), hasMemLog ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (meta.contains(StringDecoder.decode(""))) {
                    entries.putMeta(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    entries.putMeta(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }

        // This is the live byte map, not a copy; loadEntry only calls putMeta, which changes
        // metaEntries, so iterating the map here is not disturbed.
        Map<String, byte[]> snapshot = entries.getBytesMap();
        for (String key : snapshot.keySet()) {
            byte[] bytes = snapshot.get(key);
            if (bytes == null) {
                continue;
            }
            // Null and empty byte entries are neither checked against policies nor zipped.
            if (bytes.length == 0) {
                continue;
            }

            Pair<String, String> result = loadEntry(context, key, bytes, strictKey);
            if (result != null) {
                entries.putMeta(result.first, result.second);
            } else {
                ze = new ZipEntry(prefixed(key));
                zos.putNextEntry(ze);
                zos.write(bytes);
                zos.closeEntry();
            }
        }

        // 序列化 meta 并写入字节表
        entries.snapshot();

        // snapshot() also writes the serialized meta into the live byte map through putBytes,
        // which is why this lookup on the map taken earlier finds fresh meta; the copy it returns
        // is not used.
        byte[] pdata = snapshot.get(StringDecoder.decode(""));
        ze = new ZipEntry(prefixed(StringDecoder.decode("")));
        zos.putNextEntry(ze);
        zos.write(pdata);
        zos.closeEntry();


        // Closing the ZipOutputStream writes the zip's central directory, so bos holds a complete
        // archive only after this.
        zos.flush();
        zos.close();

        byte[] data = bos.toByteArray();
        // The serialized meta is returned on its own as well as inside the zip.
        return new CacheRecord(data, pdata);

    }


    public File getDir() {
        return dir;
    }


    /**
     * For every zip entry and every policy prefix its name matches, stores pmap under the keys of
     * that policy, so a later export can swap the matching content for pmap. The strict key and
     * the digests come from fileHashes, which only an earlier export on this instance fills.
     */
    public void importZip(Context context, byte[] bytes, String pmap) {
        ByteArrayInputStream bais;
        ZipInputStream zis;

        bais = new ByteArrayInputStream(bytes);
        zis = new ZipInputStream(bais);
        try {
            // Canonical paths resolve ".." and links, so the prefix test compares real locations.
            String filesPath = context.getFilesDir().getCanonicalPath();
            String strictKey = fileHashes.get(StringDecoder.decode(""));
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                // 条目路径不得超出 files 目录
                File file = new File(filesPath, ze.getName());
                String filePath = file.getCanonicalPath();
                // An entry that resolves outside the files directory throws, and the catch below
                // ends the loop silently; entries handled before it keep their writes.
                if (!filePath.startsWith(filesPath)) {
                    throw new SecurityException(StringDecoder.decode("") + ze.getName());
                }

                // The lookup uses the last path segment of the entry name as stored in the zip,
                // including any prefix the export added.
                String name = fileNameOf(ze.getName());
                String fileKey = fileHashes.get(name);

                // Only entry names are used; entry contents are never read here.
                for (String prefix : policies.keySet()) {
                    if (name.startsWith(prefix)) {
                        Policy policy = policies.get(prefix);
                        Log.v(StringDecoder.decode(""), StringDecoder.decode("") + policy + StringDecoder.decode("") + name);
                        // fileKey is null for names without a cached digest, so file-based keys
                        // are skipped and only the strict key, if one exists, can be written.
                        StoreUtil.writeEntry(context, prefix, strictKey, fileKey, policy, pmap);
                    }
                }
            }
        } catch (IOException | SecurityException e) {

        } finally {
            CrashUtils.closeQuietly(zis);
            CrashUtils.closeQuietly(bais);
        }

    }


    @Override
    public void setPolicy(String fileNamePrefix, Policy policy) {
        if (policy == null) {
            policies.remove(fileNamePrefix);
        } else {
            policies.put(fileNamePrefix, policy);
        }
    }


    @Override
    public Entries getEntries() {
        return entries;
    }


    @Override
    public Files getFiles() {
        return accessor;
    }


    public void clear() {
        try {
            // Deletes dir with its contents; an IOException is ignored and the directory is not
            // created again here.
            CrashUtils.deleteDir(dir);
        } catch (IOException e) {
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path goes into the Parcel; if serialization fails the error is just logged, but
        // the path has already been written.
        String path;
        ObjectOutputStream oos = null;

        // 对象写到文件，把文件路径保存到 parcel
        path = parcelFile.getAbsolutePath();
        dest.writeString(path);

        try {
            File file = new File(path);
            // An absolute path always has a parent here, so the parent directories can be created
            // before the file is opened.
            file.getParentFile().mkdirs();
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(this);
        } catch (IOException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            StreamUtils.closeQuietly(oos);
        }
    }


    /**
     * File IO
     */
    private class FileAccessor implements Files {
        @Override
        public File getFile(String name) {
            // Names resolve directly against dir; the returned File need not exist.
            return new File(dir, name);
        }

        @Override
        public void putFile(String name, File srcFile) throws IOException {
            // Copies srcFile into dir under the given name.
            File dstFile = new File(dir, name);
            CrashUtils.copyFile(srcFile, dstFile);
        }
    }


    /**
     * 为 store 映射
     */
    class EntryMap implements Entries {
        /**
         * Returns a copy of the byte entries plus the serialized meta under a decoded key, and
         * also puts that meta into the live map so later getBytesMap readers see it.
         */
        private Map<String, byte[]> snapshot() throws IOException {
            synchronized (this) {
                Map<String, byte[]> shot = new HashMap<>(bytesEntries);
                shot.put(StringDecoder.decode(""), serialize());
                putBytes(StringDecoder.decode(""), serialize());
                return shot;
            }
        }

        private Map<String, byte[]> getBytesMap() {
            return bytesEntries;
        }

        public String getMeta(String key) {
            return metaEntries.get(key);
        }

        /**
         * Raw entries; putBytes ignores null and replaces oversized values.
         */
        private Map<String, byte[]> bytesEntries = new HashMap<>();

        /**
         * LinkedHashMap keeps insertion order, which is the order serialize writes the ordinary
         * pairs in.
         */
        private Map<String, String> metaEntries = new LinkedHashMap<>();


        @Override
        public void putFileEntry(String key, File file) throws FileNotFoundException {
            // The whole file is read into memory through putStream.
            putStream(key, new FileInputStream(file));
        }


        @Override
        public void putStream(String key, InputStream is) {
            ByteArrayOutputStream os;
            os = new ByteArrayOutputStream();
            CrashUtils.copyStream(is, os);
            // The full stream content is copied into memory before it is stored.
            putBytes(key, os.toByteArray());
        }


        @Override
        public void putMeta(String key, String value) {
            // A null key is dropped silently; a null value is allowed and replaced below.
            if (key == null) {
                return;
            }

            // key 中的逗号替换为分号
            if (key.contains(StringDecoder.decode(""))) {
                key = key.replace(',', ';');
            }

            // key 中的 = 替换为 -
            if (key.contains(StringDecoder.decode(""))) {
                // serialize writes key=value, so an '=' inside a key would blur where the key
                // ends.
                key = key.replace('=', '-');
            }

            // value 中的逗号替换为分号
            if (value != null && value.contains(StringDecoder.decode(""))) {
                value = value.replace(',', ';');
            }

            // 除两个特殊键外，value 截断到 500 长度
            if (!StringDecoder.decode("").equals(key) &&
                    !StringDecoder.decode("").equals(key) &&
                    value != null && value.length() > 500) {
                // For example, a 720-character value keeps characters 0 to 499.
                value = value.substring(0, 500);
            }

            // Null turns into a decoded default, so metaEntries never holds null values.
            if (value == null) {
                value = StringDecoder.decode("");
            }

            metaEntries.put(key, value);
        }


        /**
         * A value larger than 3000 * 1024 = 3,072,000 bytes is replaced, not truncated, by a
         * decoded marker encoded in a decoded charset; a null value is ignored and leaves any
         * earlier value in place.
         */
        public void putBytes(String key, byte[] bytes) {
            if (bytes == null) {
                return;
            }

            if (bytes.length > 3000 * 1024) {
                bytes = StringDecoder.decode("").getBytes(Charset.forName(StringDecoder.decode("")));
            }
            bytesEntries.put(key, bytes);
        }


        /**
         * Writes three special keys first, then the other pairs in insertion order, then one last
         * special key, and closes with '}' after trimming the end.
         */
        byte[] serialize() {
            int count = 0;
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));

            String s = metaEntries.get(StringDecoder.decode(""));
            if (s != null) {
                sb.append(StringDecoder.decode(""));
                sb.append(s);
                sb.append(StringDecoder.decode(""));
            }

            s = metaEntries.get(StringDecoder.decode(""));
            if (s != null) {
                sb.append(StringDecoder.decode(""));
                sb.append(s);
                sb.append(StringDecoder.decode(""));
            }

            s = metaEntries.get(StringDecoder.decode(""));
            if (s != null) {
                sb.append(StringDecoder.decode(""));
                sb.append(s);
                sb.append(StringDecoder.decode(""));
            }

            for (String key : metaEntries.keySet()) {
                String value = metaEntries.get(key);

                if (key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode("")) ||
                        key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode(""))) {
                    // 这几项单独输出
                } else {
                    sb.append(key).append('=').append(value);
                    // Drops one trailing newline so a value ending in '\n' does not split the line
                    // before its separator.
                    if (sb.charAt(sb.length() - 1) == '\n') {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    // The separator depends on length: values of 15 or more characters get one
                    // decoded string, shorter ones another.
                    if (value != null && value.length() >= 15) {
                        sb.append(StringDecoder.decode(""));
                    } else {
                        sb.append(StringDecoder.decode(""));
                    }
                }
            }

            // 最后输出这一项
            s = metaEntries.get(StringDecoder.decode(""));
            if (s != null) {
                sb.append(StringDecoder.decode(""));
                sb.append(s);
                sb.append("\n");
            }

            // 去掉尾部的逗号和换行
            count = sb.length() - 1;
            while ((count > 0 && sb.charAt(count) == ',') || sb.charAt(count) == '\n') {
                sb.deleteCharAt(count);
                count--;
            }

            sb.append('}');
            return sb.toString().getBytes(Charset.forName(StringDecoder.decode("")));
        }


        @Override
        public void putString(String key, String value) {
            // value must not be null; its bytes then pass through putBytes and its size limit.
            putBytes(key, value.getBytes(Charset.forName(StringDecoder.decode(""))));
        }


        @Override
        public byte[] getBytes(String key) {
            return bytesEntries.get(key);
        }
    }


    /**
     * 策略键的读写
     */
    static class StoreUtil {
        /**
         * 30 days: 30 * 24 * 3600 = 2,592,000 s, times 1000 as a long gives 2,592,000,000 ms; the
         * l suffix keeps the product from overflowing int.
         */
        private static long maxAgeMillis = 30 * 24 * 3600 * 1000l;

        /**
         * Reads seconds after the last '_' and returns milliseconds: "abcdefghij_1234" (15
         * characters) gives 1234 s, then 1234000 ms. When the string ends with a decoded suffix
         * the last 4 characters are dropped first. Strings shorter than 15 characters or with
         * unparsable digits give 0.
         */
        private static long parseTimestamp(String key) {
            long value = 0;
            if (key != null && key.length() >= 15) {
                try {
                    String tsStr;
                    int start = key.lastIndexOf('_');
                    if (key.endsWith(StringDecoder.decode(""))) {
                        tsStr = key.substring(start + 1, key.length() - 4);
                    } else {
                        tsStr = key.substring(start + 1);
                    }
                    value = Long.parseLong(tsStr);
                    value *= 1000;
                } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
                }
            }

            return value;
        }


        static String readFile(File file) {
            // Returns a digest of the file's content, not the content itself.
            return CrashUtils.digestFile(file);
        }


        // 一个栈帧的描述串
        private static String frameKey(StackTraceElement ste) {
            // Joins class and method with a decoded separator, then adds a decoded marker for
            // native frames, the file name wrapped in decoded strings when known, or a decoded
            // default.
            return ste.getClassName() + StringDecoder.decode("") + ste.getMethodName() +
                    (ste.isNativeMethod() ? StringDecoder.decode("") : (ste.getFileName() != null ? (StringDecoder.decode("") + ste.getFileName() + StringDecoder.decode("")) : StringDecoder.decode("")));
        }


        // 用栈帧的第一行、第三行和第四行做摘要
        static String signatureOf(Throwable throwable) {
            // A missing throwable or an empty trace yields null, which turns strict keys off for
            // the whole export.
            if (throwable == null) {
                return null;
            }
            StackTraceElement[] stes = throwable.getStackTrace();
            if (stes.length == 0) {
                return null;
            }

            // Frames 0, 2 and 3 are used when present and frame 1 never: a 3-frame trace uses
            // frames 0 and 2, a 2-frame trace only frame 0.
            StringBuilder sb = new StringBuilder(frameKey(stes[0]));
            if (stes.length >= 3) {
                sb.append(frameKey(stes[2]));
            }
            if (stes.length >= 4) {
                sb.append(frameKey(stes[3]));
            }
            return CrashUtils.digestString(sb.toString());
        }


        static String digestBytes(byte[] bytes) {
            return CrashUtils.digestBytes(bytes);
        }

        /**
         * STRICT stores under the signature, FILE under the digest, and STRICT_AND_FILE under
         * their concatenation only when both exist. STRICT_OR_FILE stores the value under each of
         * the two keys that is present.
         */
        static void writeEntry(Context context, String prefix, String strictKey, String fileKey, Policy policy, String value) {
            if (policy == null) {
                return;
            }

            String key, extraKey = null;
            switch (policy) {
                case STRICT:
                    key = TextUtils.isEmpty(strictKey) ? null : strictKey;
                    break;
                case FILE:
                    key = TextUtils.isEmpty(fileKey) ? null : fileKey;
                    break;
                case STRICT_AND_FILE:
                    key = TextUtils.isEmpty(fileKey) || TextUtils.isEmpty(strictKey) ? null : strictKey + fileKey;
                    break;
                case STRICT_OR_FILE:
                    key = TextUtils.isEmpty(fileKey) ? null : fileKey;
                    extraKey = TextUtils.isEmpty(strictKey) ? null : strictKey;
                    break;
                default:
                    key = null;
                    break;
            }

            // One preferences file per prefix, so the same key under different prefixes does not
            // collide.
            SharedPreferences sp = context.getSharedPreferences(prefsName(prefix), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            // 版本号变化，清除所有策略键
            int versionCode = CrashUtils.getVersionCode(context);
            // A version code that differs from the stored one, or no stored one (read as -1),
            // clears every key in this file; Android applies clear before the puts at commit, so
            // the new key survives.
            if (sp.getInt(StringDecoder.decode(""), -1) != versionCode) {
                editor.clear();
                editor.putInt(StringDecoder.decode(""), versionCode);
            }

            // 格式变化，清除所有策略键
            if (sp.getInt(StringDecoder.decode(""), 1) != 1) {
                editor.clear();
                editor.putInt(StringDecoder.decode(""), 1);
            }

            if (key != null) {
                editor.putString(key, value);
            }

            if (extraKey != null) {
                editor.putString(extraKey, value);
            }
            // commit writes synchronously, so each value is on disk before importZip moves to the
            // next prefix or entry.
            editor.commit();
        }


        /**
         * STRICT_OR_FILE tries the strict key first and then the file key, and the first value
         * that has not expired wins.
         */
        private static String readEntry(Context context, String prefix, String strictKey, String fileKey, Policy policy) {
            if (policy == null) {
                return null;
            }

            SharedPreferences sp = context.getSharedPreferences(prefsName(prefix), Context.MODE_PRIVATE);

            String value;

            long now = System.currentTimeMillis();
            // deadline is the current time minus 30 days; a stored value whose parsed time is not
            // later than that is deleted and the next key is tried.
            long deadline = now - maxAgeMillis;

            String firstKey = null, secondKey = null;
            switch (policy) {
                case STRICT:
                    firstKey = strictKey;
                    break;
                case FILE:
                    firstKey = fileKey;
                    break;
                case STRICT_AND_FILE:
                    firstKey = strictKey + fileKey;
                    break;
                case STRICT_OR_FILE:
                    firstKey = strictKey;
                    secondKey = fileKey;
                    break;
                default:
                    break;
            }

            for (String key : new String[]{firstKey, secondKey}) {
                if (key != null) {
                    value = sp.getString(key, null);
                    if (value != null) {
                        // The age comes from the stored value itself, so a value without a
                        // parsable trailing timestamp parses to 0, counts as expired and is
                        // removed on read.
                        if (parseTimestamp(value) > deadline) {
                            return value;
                        } else {
                            sp.edit().remove(key).commit();
                        }
                    }
                }
            }

            return null;
        }


        private static String prefsName(String prefix) {
            // writeEntry and readEntry both take the preferences file name from here, a decoded
            // constant followed by the prefix.
            return StringDecoder.decode("") + prefix;
        }
    }
}
