/*
 * Resolves a distribution channel and caches it in static fields. The raw string is either a
 * META-INF/np_ entry name from the installed APK or a built-in fallback, and it is split on
 * underscores so the second part becomes channel and later parts become extras. getChannel loads
 * lazily and returns N/A when no channel is usable.
 */
package renvolix;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class ChannelInfo {
    public static String channel;
    /**
     * This is the raw string before splitting; once set it is never reread, so later calls only
     * parse it again.
     */
    public static String channelInfo;
    public static final ArrayList extras = new ArrayList(2);

    public static void loadChannel(Context context) {
        if (TextUtils.isEmpty(channelInfo)) {
            channelInfo = getMetaData(context);
            if (TextUtils.isEmpty(channelInfo)) {
                // This is the fallback when the APK has no marker entry; CardUtils turns these
                // bytes into the string.
                byte[] t = new byte[]{-26, 7, -11, 19, 3, 3, 3, 3, 3, -11, 116, 5};
                channelInfo = CardUtils.swapNibblesToString(t);
            }
        }

        if (!TextUtils.isEmpty(channelInfo)) {
            String[] arr = channelInfo.split("_");
            // At least three parts are needed: for the entry name META-INF/np_abc_x, the parts are
            // META-INF/np, abc and x, giving channel abc and extras [x].
            if (arr != null && arr.length >= 3) {
                String tmp = arr[1];
                if (!TextUtils.isEmpty(tmp)) {
                    channel = tmp;
                    ArrayList temp = new ArrayList();

                    for (int i = 2; i < arr.length; ++i) {
                        temp.add(arr[i]);
                    }

                    // The list is cleared and refilled under its lock, so readers that synchronize
                    // on extras never see a half-built list.
                    synchronized (extras) {
                        extras.clear();
                        extras.addAll(temp);
                    }
                }
            }
        }
    }

    // Looks for a META-INF/np_* marker entry inside the installed APK.
    private static String getMetaData(Context context) {
        String channel = "";

        String sourceDir = context.getApplicationInfo().sourceDir;
        if (!TextUtils.isEmpty("META-INF/np_")) {
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry != null) {
                        String entryName = entry.getName();
                        if (entryName.startsWith("META-INF/np_")) {
                            String zipcom = entryName;
                            // The whole entry name, prefix included, is returned, and only the
                            // first match counts.
                            channel = zipcom;
                            break;
                        }
                    }
                }
            } catch (Exception ignore) {
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        // This stays empty if no entry matches or if opening or reading the APK throws, because
        // those exceptions are swallowed.
        return channel;
    }

    public static String getChannel(Application application) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else {
            loadChannel(application);
            return !TextUtils.isEmpty(channel) ? channel : "N/A";
        }
    }
}
