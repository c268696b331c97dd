package renvolix;

import android.util.Log;

/**
 * Log lines of the account library.
 */
public final class LogUtil {
    public static void log(String message) {
        Log.d("Account", message);
    }
}
