package renvolix;

import android.text.TextUtils;
import android.util.LruCache;

import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

public class SslSessionCache {


    public static void cacheSession(final SSLSession sslSession, final byte[] data) {
        sslSession.getPeerHost();
        if (!SslCacheHelper.isTrusted()) {
            executor.submit(new SaveTask(sslSession, data));
        }
    }


    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decode(""));
        }
    });


    private static class SaveTask implements Runnable {

        SaveTask(SSLSession sslSession, byte[] data) {
            this.session = sslSession;
            this.data = data;
        }

        private final SSLSession session;
        private final byte[] data;

        @Override
        public void run() {
            saveSession(session, data);
        }
    }


    // 24 hours
    private static final int TIME_TO_LIVE = 24 * 60 * 60 * 1000;


    private static boolean isFresh(File cacheFile) {
        long lastModified = cacheFile.lastModified();
        return (System.currentTimeMillis() - lastModified) < TIME_TO_LIVE;
    }


    private static LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return weigh(key, value);
        }

        protected int weigh(String key, byte[] value) {
            return value.length;
        }
    };


    public static byte[] getSession(String host, int port) {
        if (SslCacheHelper.isTrusted()) return null;

        return loadSession(host, port);
    }


    private static String buildKey(String host, int port) {
        StringBuilder sb = new StringBuilder();
        sb.append(SslCacheHelper.crc32Of(AppContext2.getContext().getPackageName().getBytes())).append('_')
                .append(SslCacheHelper.crc32Of(host.getBytes())).append('_');
        String ip = (String) HostAddressResolver.hostCache.get(host);
        if (ip == null) return null;
        sb.append(SslCacheHelper.crc32Of(ip.getBytes())).append('_')
                .append(SslCacheHelper.crc32Of(String.valueOf(port).getBytes()));
        return sb.toString();
    }


    private static byte[] readFile(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int read;
            while ((read = fis.read(buff)) > 0) {
                bos.write(buff, 0, read);
            }
            return bos.toByteArray();
        } catch (IOException ignored) {
        } finally {
            StreamUtils.closeQuietly(fis);
        }
        return null;
    }


    private static void saveSession(SSLSession session, byte[] data) {
        String key = buildKey(session.getPeerHost(), session.getPeerPort());

        if (key == null) return;

        memoryCache.put(key, data);

        File saveDir = SslCacheHelper.getCacheDir();

        File[] oldCacheFiles = saveDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.contains(StringDecoder.decode(""));
            }
        });
        if (oldCacheFiles != null) {
            int limit = SslCacheHelper.getFileLimit();
            if (oldCacheFiles.length >= limit) {

                ArrayList<File> sortedFiles = new ArrayList<>(Arrays.asList(oldCacheFiles));
                for (File f : sortedFiles) {
                    // delete outdated files
                    if (!isFresh(f)) {
                        f.delete();
                    }
                }
                if (oldCacheFiles.length > limit) {
                    // sort, oldest first
                    Collections.sort(sortedFiles, new Comparator() {
                        int compareModified(File lhs, File rhs) {
                            long left = lhs.lastModified(), right = rhs.lastModified();
                            return left == right ? 0 : (left > right ? 1 : -1);
                        }

                        @Override
                        public int compare(Object lhs, Object rhs) {
                            return compareModified((File) lhs, (File) rhs);
                        }
                    });
                    // delete the oldest files until fewer than `limit` remain
                    while (sortedFiles.size() >= limit) {
                        sortedFiles.remove(0).delete();
                    }
                }
            }
        }

        File cacheFile = SslCacheHelper.getCacheFile(key);
        if (cacheFile == null) return;

        String oldMD5 = StringDecoder.decode("");
        if (cacheFile.exists()) {
            byte[] old = readFile(cacheFile);
            if (old != null) {
                oldMD5 = Digester.hashBytes(old);
            }
        }
        if (TextUtils.equals(Digester.hashBytes(data), oldMD5)) {
            // cache exists and data are the same
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cacheFile);
            fos.write(data);
            fos.close();
        } catch (IOException ignored) {
        } finally {
            StreamUtils.closeQuietly(fos);
        }
    }


    private static byte[] loadSession(String host, int port) {
        String key = buildKey(host, port);

        if (key == null) return null;

        byte[] cached = memoryCache.get(key);
        if (cached != null) {
            return cached;
        }

        File cacheFile = SslCacheHelper.getCacheFile(key);

        if (cacheFile == null || !cacheFile.exists()) {
            return null;
        }

        if (!isFresh(cacheFile)) {
            cacheFile.delete();
            return null;
        }

        byte[] data = readFile(cacheFile);
        if (data != null) {
            memoryCache.put(key, data);
        }
        return null;
    }

}
