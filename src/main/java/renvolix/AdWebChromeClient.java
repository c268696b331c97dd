package renvolix;

import android.webkit.WebChromeClient;

/**
 * The web ad page's chrome client (WebAdActivityDelegate); no caller asks more of it than the
 * platform client does.
 */
public final class AdWebChromeClient extends WebChromeClient {
}
