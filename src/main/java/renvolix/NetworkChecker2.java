/*
 * Maps download status codes to result codes and checks that the device has an active network
 * before a download. The ACCESS_NETWORK_STATE permission result and the ConnectivityManager are
 * looked up from DownloadCore's context on first use and cached in fields, so later calls reuse
 * them.
 */
package renvolix;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.UnknownHostException;
import java.util.regex.Pattern;

public final class NetworkChecker2 {
    public static final Pattern urlPattern = Pattern.compile(".*\\\\|/([^\\\\|/|?]*)\\??");
    public Boolean mHasNetworkPermission;
    public ConnectivityManager mConnectivityManager;

    /**
     * 412 always gives 5. Otherwise a non-empty filterName that differs from a non-empty
     * connection.basename gives 4; when they match or either is empty, 201 gives 6 and 205 gives 7
     * only when checkStatus is true, and anything else gives 0. Example: 201, true and equal names
     * give 6.
     */
    public static int resolveErrorCode(int errCode, boolean checkStatus, DownloadConnection connection, String filterName) {
        String basename = connection.basename;
        if (errCode == 412) {
            return 5;
        }
        return (android.text.TextUtils.isEmpty(basename) || android.text.TextUtils.isEmpty(filterName) || filterName.equals(basename))
                ? (errCode == 201 && checkStatus) ? 6
                : (errCode == 205 && checkStatus) ? 7
                : 0
                : 4;
    }

    public final void checkNetworkAvailable() throws UnknownHostException {
        if (this.mHasNetworkPermission == null) {
            this.mHasNetworkPermission =
                    DownloadCore.getInstance().context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        // Without the permission the connectivity check is skipped and nothing is thrown; the same
        // holds when no ConnectivityManager is returned.
        if (this.mHasNetworkPermission.booleanValue()) {
            if (this.mConnectivityManager == null) {
                this.mConnectivityManager =
                        (ConnectivityManager) DownloadCore.getInstance().context.getSystemService("connectivity");
            }
            ConnectivityManager connectivityManager = this.mConnectivityManager;
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    throw new UnknownHostException("network is not available!");
                }
            }
        }
    }

    public final void ensurePermissionChecked(StoryDownloadRequest request) {
        if (this.mHasNetworkPermission == null) {
            this.mHasNetworkPermission =
                    DownloadCore.getInstance().context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
    }
}
