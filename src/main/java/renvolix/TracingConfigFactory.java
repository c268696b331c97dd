/*
 * Creates a new WebView TracingConfig.Builder on each call.
 */
package renvolix;

import android.webkit.TracingConfig;

public abstract class TracingConfigFactory {
    public static TracingConfig.Builder newBuilder() {
        return new TracingConfig.Builder();
    }
}
