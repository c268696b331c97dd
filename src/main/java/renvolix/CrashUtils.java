package renvolix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import hera.crash.upload.CacheKey;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * File, digest and process helpers of the crash reporter.
 */
public class CrashUtils {

    public enum Reason {
        DEFAULT,
        UNCAUGHT,
        CAUGHT_SHOWN,
        CAUGHT_SILENT
    }

    public enum CrashType {
        DEFAULT,
        ANR,
        NATIVE
    }

    public enum NetworkType {
        NONE,
        WIFI,
        ANY
    }

    public static class ClientInfo {
        public static String getUserAgent() {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String getProcessName() {
        return InputStreamBase2.readId();
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return -1;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getFallbackName(Context context) {
        return context.getPackageName();
    }

    public static CrashType getCrashType(CacheKey key) {
        return key.crashType == null ? CrashType.DEFAULT : key.crashType;
    }

    public static NetworkType getNetworkType(Context context) {
        try {
            // ApkInfo.stateOf answers 0 none, 1 Wi-Fi, 2 other: NetworkType's order.
            return NetworkType.values()[ApkInfo.stateOf(context)];
        } catch (SecurityException e) {
            return NetworkType.NONE;
        }
    }

    public static String tagWithReason(String packageName, Reason reason) {
        return packageName + "_" + reason.name().toLowerCase(Locale.US);
    }

    public static String getSignatureString(Signature[] signatures) {
        StringBuilder sb = new StringBuilder();
        if (signatures != null) {
            for (Signature signature : signatures) {
                sb.append(signature.toCharsString());
            }
        }
        return sb.toString();
    }

    public static String hashOf(String text) {
        return digestString(text);
    }

    public static String hash(String text) {
        return digestString(text);
    }

    public static String hash(byte[] bytes) {
        return digestBytes(bytes);
    }

    public static String digestString(String text) {
        return text == null ? null : digestBytes(text.getBytes(UTF_8));
    }

    public static String digestBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        MessageDigest md = md5();
        md.update(bytes);
        return HexUtils2.toHex(md.digest());
    }

    public static String digestFile(File file) {
        MessageDigest md = md5();
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            return HexUtils2.toHex(md.digest());
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    public static long fileChecksum(File file) {
        CRC32 crc = new CRC32();
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                crc.update(buffer, 0, n);
            }
            return crc.getValue();
        } catch (IOException e) {
            return -1;
        } finally {
            closeQuietly(is);
        }
    }

    /** The key of a stored report file: the digest of its content. */
    public static String readFileKey(File file) {
        return digestFile(file);
    }

    public static String readFileText(File file) {
        return readText(file);
    }

    public static String readText(File file) {
        return FileUtils.readText(file);
    }

    /** The file name without its extension. */
    public static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getBaseName(String name) {
        return baseName(name);
    }

    public static void write(byte[] data, File target) throws IOException {
        writeBytes(data, target);
    }

    public static void writeBytes(byte[] data, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        OutputStream os = new FileOutputStream(target);
        try {
            os.write(data);
        } finally {
            os.close();
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        InputStream is = new FileInputStream(src);
        OutputStream os = null;
        try {
            os = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            closeQuietly(is);
            if (os != null) {
                os.close();
            }
        }
    }

    /** Copies the stream to the end and closes the input; returns the count copied, -1 on a failure. */
    public static long copyStream(InputStream is, OutputStream os) {
        long count = 0;
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
                count += n;
            }
            return count;
        } catch (IOException e) {
            return -1;
        } finally {
            closeQuietly(is);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }

    public static void delete(File file) throws IOException {
        deleteRecursively(file);
    }

    public static void deleteDir(File dir) throws IOException {
        deleteRecursively(dir);
    }

    public static void deleteRecursively(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        if (!file.delete() && file.exists()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

}
