package renvolix;

import org.syvato.billing.share.web.WebShareAc;

public final class WebShareLauncher extends WebShareJsBridge {
    public WebShareLauncher(WebShareAc webShareAc) {
        super(webShareAc);
    }
}
