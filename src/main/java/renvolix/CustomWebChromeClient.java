package renvolix;

import android.webkit.WebChromeClient;

/**
 * The web ad page's first chrome client (WebAdActivityDelegate sets AdWebChromeClient over it);
 * no caller asks more of it than the platform client does.
 */
public final class CustomWebChromeClient extends WebChromeClient {
}
