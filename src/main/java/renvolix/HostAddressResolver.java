/*
 * Picks one address for a host from a list of resolved addresses and stores the choice in a
 * per-host cache file, so later calls reuse the same address while it is still offered.
 * resolveAddresses finds the host and reads the file through readCachedAddresses. If no cached
 * address matches, it picks one at random, appends it, trims the list and writes it back. Both
 * methods locate the file through cacheFileName.
 */
package renvolix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

import okhttp3.HttpUrl;

public abstract class HostAddressResolver {
    /**
     * Seeded with the current time and used only when no cached address matches.
     */
    public static final Random random = new Random(System.currentTimeMillis());
    /**
     * Maps a host name to the text form of the address chosen for it, written on every successful
     * pick.
     */
    public static final HashMap hostCache = new HashMap();

    public static List resolveAddresses(String str, String str2, List list) {
        // When this check passes, the input list is returned unchanged and no cache is read or
        // written.
        if (SslCacheHelper.isTrusted()) {
            return list;
        }
        String str3 = str2;
        // If str does not contain str2, str is parsed as a URL and its host is used instead. A
        // parse failure leaves dnsResult null, so host() throws and the code falls back to str2.
        if (!str.contains(str2)) {
            HttpUrl dnsResult = null;
            try {
                try {
                    dnsResult = HttpUrl.get(str);
                } catch (IllegalArgumentException unused) {
                }
                str3 = dnsResult.host();
            } catch (Exception unused2) {
                str3 = str2;
            }
        }
        // Prefer an address that was already cached for this host.
        ArrayList arrayList = new ArrayList();
        ArrayList readCachedAddresses = readCachedAddresses(str3);
        if (readCachedAddresses != null) {
            int size = readCachedAddresses.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                Object obj = readCachedAddresses.get(i);
                i++;
                InetAddress inetAddress = (InetAddress) obj;
                // Keeps only the first cached address, in file order, that is still in the given
                // list.
                if (list.contains(inetAddress)) {
                    arrayList.add(inetAddress);
                    break;
                }
            }
        }
        // Otherwise pick one at random and remember it, keeping the cache bounded.
        if (arrayList.isEmpty() && !list.isEmpty()) {
            InetAddress inetAddress2 = (InetAddress) list.get(random.nextInt(list.size()));
            arrayList.add(inetAddress2);
            ArrayList arrayList2 = readCachedAddresses;
            if (readCachedAddresses == null) {
                arrayList2 = new ArrayList();
            }
            readCachedAddresses = arrayList2;
            arrayList2.add(inetAddress2);
            while (true) {
                int size = arrayList2.size();
                CRC32 crc = SslCacheHelper.crc;
                int limit = 10;
                try {
                    // The cache size comes from a config value clamped to 1..10, and a non-numeric
                    // value keeps 10. For example, "25" gives 10 and "0" gives 1.
                    limit = Math.max(1, Math.min(10, Integer.parseInt(AppContext2.getConfigString("xGte5cN", String.valueOf(10)))));
                } catch (NumberFormatException unused3) {
                }
                if (size <= limit) {
                    break;
                }
                // Drops the oldest entries from the front until the list fits the limit.
                arrayList2.remove(0);
            }
            File cacheFile = SslCacheHelper.getCacheFile(cacheFileName(str3));
            ObjectOutputStream objectOutputStream = null;
            try {
                objectOutputStream = new ObjectOutputStream(new FileOutputStream(cacheFile));
                // A write failure is ignored, and the picked address is still returned.
                objectOutputStream.writeObject(readCachedAddresses);
            } catch (IOException unused4) {
            } finally {
                StreamUtils.closeQuietly(objectOutputStream);
            }
        }
        if (!arrayList.isEmpty()) {
            hostCache.put(str3, ((InetAddress) arrayList.get(0)).getHostAddress());
        }
        return arrayList;
    }

    public static String cacheFileName(String str) {
        // The file name is the decimal CRC32 of the package name, an underscore and the host,
        // which gives each host its own file.
        return String.valueOf(SslCacheHelper.crc32Of((AppContext2.getContext().getPackageName() + "_" + str).getBytes()));
    }

    public static ArrayList readCachedAddresses(String str) {
        File cacheFile = SslCacheHelper.getCacheFile(cacheFileName(str));
        if (!cacheFile.exists()) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        try {
            try {
                objectInputStream = new ObjectInputStream(new FileInputStream(cacheFile));
                // Any read or cast failure, such as a corrupt file, counts as having no cache.
                return (ArrayList) objectInputStream.readObject();
            } catch (Exception unused) {
                return null;
            }
        } finally {
            StreamUtils.closeQuietly(objectInputStream);
        }
    }
}
