/*
 * Base for banner ads: an ad counts as ready only when a subclass returns a banner view. The event
 * listener sits in a volatile field, so a listener set on one thread is visible to another.
 */
package renvolix;

import android.view.View;

public abstract class BannerAd extends BaseAd {
    protected volatile Marker16 mCustomBannerEventListener;

    @Override
    public final boolean isAdReady() {
        return this.getBannerView() != null;
    }

    public abstract View getBannerView();

    @Override
    public String getAdType() {
        return "B";
    }

    @Override
    public final void releaseLoadResource() {
        super.releaseLoadResource();
    }

    public abstract void startRefresh();

    public abstract void stopRefresh();

    public final void setAdEventListener(Marker16 adEventListener) {
        this.mCustomBannerEventListener = adEventListener;
    }
}
