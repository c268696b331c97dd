package hera.cache;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import renvolix.CrashUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * File operations
 */
public class CrashFiles {

    /**
     * Get the new location for a file to be archived at.
     */
    public static File archiveFile(Context context, File inFile) {
        String outFileName = inFile.getName();
        return new File(getCrashDir(context), outFileName + StringDecoder.decode(""));
    }

    static File ensureCrashDir(Context context, boolean clear) {
        File crashDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (clear && !crashDir.exists()) {
            crashDir.mkdir();
        }
        return crashDir;
    }

    static void deleteStaleFiles(Context context) {
        List<File> files = CacheManager.listForeignFiles(context);
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        long now = System.currentTimeMillis();

        for (File file : files) {
            long modifyTime = file.lastModified();
            long threshold = TimeUnit.MINUTES.toMillis(10);
            boolean flag = now - modifyTime > threshold;
            if (flag) {
                try {
                    CrashUtils.deleteRecursively(file);
                } catch (IOException e) { // Ignore
                }
            }
        }
    }

    /**
     * Delete files created before the last crash.
     */
    public static void cleanupOldFiles(Context context) {
        long time = PrefsStore.getLastCrashTime(context);
        if (time <= 0) {
            return;
        }
        File crashDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        File nativeDir = context.getDir(StringDecoder.decode(""), 0);
        // If the last crash time is in the future, delete all files.
        if (time > System.currentTimeMillis()) {
            try {
                CrashUtils.deleteRecursively(crashDir);
            } catch (IOException ignore) {
            }
            try {
                CrashUtils.deleteRecursively(nativeDir);
            } catch (IOException ignore) {
            }
            return;
        }

        // Delete old files from the default dir
        if (crashDir.exists()) {
            File[] files = crashDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.getName().endsWith(StringDecoder.decode(""))) {
                        continue;
                    }
                    long fileTime = CacheManager.parseTimestamp(CrashUtils.getBaseName(file.getName()));
                    if (fileTime < time) {
                        try {
                            CrashUtils.deleteRecursively(file);
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        }

        // Delete old files from the native dir
        if (nativeDir.exists()) {
            File[] files = nativeDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.getName().endsWith(StringDecoder.decode(""))) {
                        continue;
                    }
                    long fileTime = CacheManager.parseTimestamp(CrashUtils.getBaseName(file.getName())) * 1000L; // Seconds -> millis
                    if (fileTime < time) {
                        try {
                            CrashUtils.deleteRecursively(file);
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        }
    }

    static void deleteExternalFiles(Context context) {
        // Delete old external files
        final File dirEx = context.getExternalFilesDir(null);
        if (dirEx != null) {
            File externalDir = new File(dirEx, StringDecoder.decode(""));
            if (externalDir.exists()) {
                try {
                    CrashUtils.deleteRecursively(externalDir);
                } catch (IOException e) { // Ignore
                }
            }
        }

        // Delete internal data directories
        File crashDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (crashDir.exists()) {
            try {
                CrashUtils.deleteRecursively(crashDir);
            } catch (IOException e) { // Ignore
            }
        }

        crashDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (crashDir.exists()) {
            try {
                CrashUtils.deleteRecursively(crashDir);
            } catch (IOException e) { // Ignore
            }
        }

        crashDir = context.getDir(StringDecoder.decode(""), 0);
        if (crashDir.exists()) {
            try {
                CrashUtils.deleteRecursively(crashDir);
                getNativeDir(context);
            } catch (IOException e) { // Ignore
            }
        }

    }

    static File getCrashDir(Context context) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    static File getDefaultDir(Context context) {
        return getCrashDir(context);
    }

    public static File createTimestampDir(Context context) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        File crashDir = new File(getDefaultDir(context), timestamp);
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        return crashDir;
    }

    public static File getNewReportFile(Context context) {
        // 报告文件目录名
        long ms = System.currentTimeMillis();
        File crashDir = new File(getDefaultDir(context), StringDecoder.decode(""));
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        // 生成报告文件
        return new File(crashDir, String.valueOf(ms));
    }

    static File getNativeDir(Context context) {
        File dir = context.getDir(StringDecoder.decode(""), 0);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
