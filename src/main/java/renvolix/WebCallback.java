package renvolix;

import java.util.ArrayList;

/**
 * The H5 page bridge's callback chain (WebViewHolder2.callback): the handlers that the page's
 * plugin replies pass through, in the order they were added. H5Activity adds a DefaultJsHandler.
 */
public final class WebCallback {
    public final WebViewHolder2 bridge;
    public final ArrayList handlers = new ArrayList();

    public WebCallback(WebViewHolder2 bridge) {
        this.bridge = bridge;
    }
}
