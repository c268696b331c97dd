package renvolix;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.veltatix.base.utils.ThreadUtils;

import org.syvato.billing.ui.JsBridge;
import org.syvato.billing.ui.WebAc;

/**
 * The billing web page's script bridge (WebAc): JsBridge's config and store reads, and, as the
 * share page's bridge (WebShareJsBridge) has them, blocking the back key and closing the page.
 */
public final class WebJsBridge extends JsBridge {
    public final WebAc page;

    public WebJsBridge(Activity activity, WebAc page) {
        super(activity);
        this.page = page;
    }

    @JavascriptInterface
    public void blockBack(final boolean blocked) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                page.backBlocked = blocked;
            }
        });
    }

    @JavascriptInterface
    public void close() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                page.finish();
            }
        });
    }
}
