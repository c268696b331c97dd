package hera.cache;

import android.content.Context;

import renvolix.CrashLogCollector;
import renvolix.CrashUtils;
import renvolix.DeviceInfoCollector;
import renvolix.LogcatReporter;
import renvolix.StoredFileCollector;

import com.garrilia.story.android.StringDecoder;

import hera.crash.upload.CacheKey;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CacheManager {

    private static int maxFiles = 10;

    private static long maxAgeMillis = 5 * 24 * 60 * 60 * 1000L;

    private static Comparator<File> byTimestamp = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return Long.compare(parseTimestamp(CrashUtils.baseName(a.getName())),
                    parseTimestamp(CrashUtils.baseName(b.getName())));
        }
    };

    public static List<File> listCacheFiles(Context context) {
        List<File> files = new ArrayList<File>();
        File dir = CrashFiles.getCrashDir(context);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile() && child.getName().endsWith(StringDecoder.decode(""))) {
                    files.add(child);
                }
            }
        }
        Collections.sort(files, byTimestamp);
        return files;
    }

    static List<File> listForeignFiles(Context context) {
        List<File> files = new ArrayList<File>();
        File dir = CrashFiles.getCrashDir(context);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile() && child.getName().endsWith(StringDecoder.decode(""))) {
                    continue;
                }
                files.add(child);
            }
        }
        return files;
    }

    static List<File> listRecordFiles(Context context) {
        List<File> files = new ArrayList<File>();
        File dir = CrashFiles.getNativeDir(context);
        if (dir.exists() && dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isFile() && child.getName().endsWith(StringDecoder.decode(""))) {
                        files.add(child);
                    }
                }
            }
        }
        Collections.sort(files, byTimestamp);
        return files;
    }

    public static void trimExpired(Context context) {
        List<File> files = listRecordFiles(context);
        long cutoff = System.currentTimeMillis() - maxAgeMillis;

        for (File file : files) {
            try {
                long seconds = Long.parseLong(CrashUtils.baseName(file.getName()));
                if (seconds * 1000L < cutoff) {
                    file.delete();
                }
            } catch (NumberFormatException ignored) {
                file.delete();
            }
        }

        files = listRecordFiles(context);
        int toRemove = (files.size() + 1) - maxFiles;
        for (int i = 0; i < toRemove; i++) {
            files.get(i).delete();
        }
    }

    public static void trimCache(Context context) {
        List<File> files = listCacheFiles(context);
        long cutoff = System.currentTimeMillis() - maxAgeMillis;

        for (File file : files) {
            if (parseTimestamp(CrashUtils.baseName(file.getName())) < cutoff) {
                file.delete();
            }
        }

        files = listCacheFiles(context);
        int toRemove = (files.size() + 1) - maxFiles;
        for (int i = 0; i < toRemove; i++) {
            files.get(i).delete();
        }
    }

    public static Iterator<CacheRecord> openRecords(final Context context, final CacheKey key) {
        final List<File> files = listRecordFiles(context);
        return new Iterator<CacheRecord>() {
            private File current;
            private Iterator<File> it = files.iterator();
            private DeviceInfoCollector deviceCollector = new DeviceInfoCollector(
                    context, new DeviceInfoCollector.InfoProvider() {
                        @Override
                        public String getSessionId() {
                            return key.sessionId;
                        }

                        @Override
                        public String getUserId() {
                            return key.userId;
                        }

                        @Override
                        public String getChannel() {
                            return key.channel;
                        }

                        @Override
                        public String getLaunchTime() {
                            String name = current.getName();
                            int idx = name.lastIndexOf(StringDecoder.decode(""));
                            return idx > 0 ? name.substring(0, idx) : name;
                        }
                    });
            private StoredFileCollector storedFileCollector = new StoredFileCollector();
            private CrashLogCollector crashLogCollector = new CrashLogCollector(context);
            private LogcatReporter logcatReporter = new LogcatReporter();

            private CacheRecord loadCacheRecord(File file) {
                String content = CrashUtils.readText(file);
                if (content == null || content.length() == 0) {
                    return null;
                }

                CrashFileStore store = RecordFactory.create(context, null);
                final String stored = content;
                // Carries the stored text as its stack trace for the collectors.
                Throwable stub = new Throwable() {
                    @Override
                    public void printStackTrace(PrintWriter out) {
                        out.write(stored);
                        out.write(StringDecoder.decode(""));
                    }
                };

                try {
                    deviceCollector.onCrash(store, null, stub);
                } catch (Throwable ignored) {
                }

                try {
                    storedFileCollector.onCrash(store, null, stub);
                } catch (Throwable ignored) {
                }

                try {
                    crashLogCollector.onCrash(store, null, stub);
                } catch (Throwable ignored) {
                }

                try {
                    logcatReporter.onCrash(store, null, stub);
                } catch (Throwable ignored) {
                }

                try {
                    return store.exportZip(context);
                } catch (Throwable ignored) {
                    return null;
                }
            }

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public CacheRecord next() {
                File file = it.next();
                current = file;
                return loadCacheRecord(file);
            }

            @Override
            public void remove() {
                current.delete();
            }
        };
    }

    public static void writeCacheFile(Context context, CrashFileStore store, File target) {
        if (store == null) {
            return;
        }
        if (target.exists()) {
            target.delete();
        }
        try {
            CrashUtils.write(store.exportZip(context).data, target);
        } catch (IOException ignored) {
        }
    }

    public static void clearCache(Context context) {
        List<File> files = listForeignFiles(context);
        for (File file : files) {
            try {
                CrashUtils.delete(file);
            } catch (IOException ignored) {
            }
        }
        File dir = CrashFiles.ensureCrashDir(context, false);
        if (dir.exists()) {
            try {
                CrashUtils.delete(dir);
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
    }

    public static long parseTimestamp(String name) {
        if (name == null || name.length() < 5) {
            return 0L;
        }
        try {
            int sep = name.lastIndexOf('_');
            String segment;
            if (name.endsWith(StringDecoder.decode(""))) {
                segment = name.substring(sep + 1, name.length() - 4);
            } else {
                segment = name.substring(sep + 1);
            }
            return Long.parseLong(segment);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return 0L;
        }
    }
}
