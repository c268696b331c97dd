package renvolix;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class AppLovinBidTokenRunnable implements Runnable {
    public final int mode;
    public final AppLovinBidTokenCollectionListener listener;
    public final String bidToken;

    public AppLovinBidTokenRunnable(AppLovinBidTokenCollectionListener _listener, String _bidToken, int i) {
        this.mode = i;
        this.listener = _listener;
        this.bidToken = _bidToken;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.x2.i(this.listener, this.bidToken);
                return;
            default:
                com.applovin.impl.x2.x(this.listener, this.bidToken);
                return;
        }
    }
}
