/*
 * Reads cached byte blobs keyed by host and port, with a shared in-memory LRU cache in front of
 * files supplied by SslCacheHelper. The key joins checksums of the package name, host, resolved IP
 * and port. No lookup can happen until HostAddressResolver has cached an address for the host.
 * readCache deletes disk entries that are a day old or older and copies fresher ones into memory
 * before returning them.
 */
package renvolix;

import android.text.format.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ByteCache {
    /**
     * A single worker thread, so tasks submitted here run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory3(2));

    /**
     * The first argument is 8 * 1024 * 1024 = 8,388,608; the cache is static, so all callers share
     * it.
     */
    public static final MultiTypeLruCache memoryCache = new MultiTypeLruCache(8 * 1024 * 1024, 1);

    // Looks up the memory cache first, then a disk file younger than one day.
    public static byte[] readCache(String host, int port) {
        // When the config check returns true, caching is skipped entirely and every read is a
        // miss.
        if (SslCacheHelper.isEnabledByConfig()) {
            return null;
        }
        // A null key means the host has no cached IP yet, so the lookup fails without touching
        // memory or disk.
        String key = buildCacheKey(port, host);
        if (key == null) {
            return null;
        }
        byte[] cached = (byte[]) memoryCache.get(key);
        if (cached != null) {
            return cached;
        }
        File sslCacheFile = SslCacheHelper.cacheFile(key);
        if (sslCacheFile == null) {
            return null;
        }
        if (!sslCacheFile.exists()) {
            return null;
        }
        long lastModified = sslCacheFile.lastModified();
        long maxAge = DateUtils.DAY_IN_MILLIS;
        // Example: a file modified 25 hours ago, or exactly 24, fails the check and is deleted;
        // one modified 23 hours ago is read.
        if (System.currentTimeMillis() - lastModified >= maxAge) {
            sslCacheFile.delete();
            return null;
        }
        byte[] bytes = readFile(sslCacheFile);
        if (bytes == null) {
            return null;
        }
        // Copies the disk entry into memory so the next read is served from there.
        memoryCache.put(key, bytes);
        return bytes;
    }

    public static String buildCacheKey(int port, String host) {
        StringBuilder buffer = new StringBuilder();
        String packageName = InputStreamBase2.getPackageName();
        String packageNameChecksum = SslCacheHelper.checksum(packageName.getBytes());
        buffer.append(packageNameChecksum).append('_');
        String hostChecksum = SslCacheHelper.checksum(host.getBytes());
        buffer.append(hostChecksum).append('_');
        String ip = (String) HostAddressResolver.hostCache.get(host);
        // The package and host checksums are already computed by this point, but without an IP no
        // key can be formed.
        if (ip == null) {
            return null;
        }
        String ipChecksum = SslCacheHelper.checksum(ip.getBytes());
        buffer.append(ipChecksum).append('_');
        String portChecksum = SslCacheHelper.checksum(String.valueOf(port).getBytes());
        buffer.append(portChecksum);
        return buffer.toString();
    }

    public static byte[] readFile(File cacheFile) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(cacheFile);
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int length;
            byte[] data = new byte[1024];
            // read returns 0 only for a zero-length buffer, so with this 1024-byte buffer the loop
            // ends at end of stream (-1).
            while ((length = inputStream.read(data)) > 0) {
                buffer.write(data, 0, length);
            }
            return buffer.toByteArray();
        } catch (IOException e) {
            // A read failure is reported as a cache miss rather than thrown.
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

}
