/*
 * Declares nested listener callbacks for a start signal and for URI requests that carry load-error
 * information and a flag.
 */
package renvolix;

import android.net.Uri;

public interface LoadCallbacks {

    interface Listener2 {
        void onStart();

        boolean onUriRequest(Uri uri, com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo mediaBuffer, boolean flag);
    }
}
