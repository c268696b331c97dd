/*
 * WebView that carries a public ready flag and an AdEventListener. The setter only stores the
 * listener, replacing any earlier one.
 */
package renvolix;

import android.content.Context;
import android.webkit.WebView;

public final class CustomWebView extends WebView {
    public boolean ready;

    public static final int NO_FLAGS = 0;

    public AdEventListener eventListener;

    public void setEventListener(AdEventListener adEventListener) {
        this.eventListener = adEventListener;
    }

    public CustomWebView(Context context) {
        super(context);
    }
}
