package renvolix;

import android.content.Context;

/**
 * The offered APKs' download records by package (ApkInstallTask): a download is due when it is
 * asked for by hand or none is recorded for the package yet (no stored download id), and each
 * start counts one more try ("rt", which a download asked for by hand resets to 0).
 */
public final class AdapterHolder {
    private static volatile AdapterHolder instance;
    private final Context context;

    private AdapterHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdapterHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (AdapterHolder.class) {
                if (instance == null) {
                    instance = new AdapterHolder(context);
                }
            }
        }
        return instance;
    }

    public boolean shouldDownload(String packageName, boolean manual, boolean allowed, String extra) {
        if (!allowed) {
            return false;
        }
        return manual || DownloadQuery.getLongCrossProcess(context, AppUtils6.toVqKey(packageName), -1L, "id") == -1L;
    }

    public void startDownload(String packageName, String source) {
        String key = AppUtils6.toVqKey(packageName);
        DownloadQuery.putIntCrossProcess(context, key, "rt", DownloadQuery.getIntCrossProcess(context, key, "rt", 0) + 1);
    }
}
