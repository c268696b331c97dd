package renvolix;

import android.content.Context;

/**
 * Hands out a single lazily created CrossProcessSharedPrefStub for the "_shared_pref" identifier.
 */
public final class SharedPrefProvider implements MarkerInterface5 {

    /**
     * Any other identifier returns null. The application context is stored when available, so the
     * shared stub does not keep the caller's context. Creation is double-checked under the
     * DownloadQuery class lock.
     */
    public CrossProcessSharedPrefStub getStorage(Context context, String identifier) {
        CrossProcessSharedPrefStub versionConfig = null;
        if ("_shared_pref".equals(identifier)) {
            if (DownloadQuery.config == null) {
                synchronized (DownloadQuery.class) {
                    if (DownloadQuery.config == null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext == null) applicationContext = context;
                        versionConfig = new CrossProcessSharedPrefStub(applicationContext);
                        DownloadQuery.config = versionConfig;
                    }
                }
            }
            versionConfig = DownloadQuery.config;
        }
        return versionConfig;
    }
}
