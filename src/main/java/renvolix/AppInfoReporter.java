/*
 * When the sampling check for 1 passes, writes a constant version string, the key count from
 * CacheDatabase and the number of entries in the app's files directory into the report bundle.
 */
package renvolix;

import android.app.Application;
import android.os.Bundle;

public final class AppInfoReporter implements Marker2 {
    public AppInfoReporter() {
    }


    @Override
    public final void fillReportBundle(Bundle paramBundle) {
        Application app = AppHolder.current.application;
        if (!SampleRangeUtil.isInSampleRange(1)) {
            return;
        }
        paramBundle.putString("CV_s", "1.9.0");
        paramBundle.putInt("CS_AC_l", CacheDatabase.countKeys());

        Application context = AppHolder.current.application;

        // File.list returns null when the directory can't be read, and the count then falls back
        // to 0.
        String[] files = context.getFilesDir().list();
        if (files != null) {
            paramBundle.putInt("CS_FC_l", files.length);
        } else {
            paramBundle.putInt("CS_FC_l", 0);
        }
    }
}
