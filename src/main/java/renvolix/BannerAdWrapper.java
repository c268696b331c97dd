package renvolix;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BannerAdWrapper extends AbstractAd {
    public BannerAdView2 bannerView;
    public ViewGroup container;


    @Override
    public final AppInfo getRequest() {
        // The track info is fetched, but null is always returned.
        if (bannerView != null) bannerView.getTrackInfo();
        return null;
    }

    @Override
    public final void setRequestId(String requestId) {
        // The id is stored even when there is no banner view. Otherwise it is also forwarded as
        // the show unit id.
        // The id is kept in errorMessage, where NativeWrapperAd keeps it too.
        errorMessage = requestId;
        if (bannerView != null) bannerView.setShowUnitId(requestId);
    }

    @Override
    public final void cancel() {
        if (bannerView != null) {
            // Requires bannerAd to be set whenever bannerView is. The tracker is marked expired
            // before it is recorded.
            bannerView.bannerAd.getTrackerInfo().deviceKey = "expired";
            new AdEventRecord().recordDisable(bannerView.bannerAd.getTrackerInfo());
        }
    }

    public BannerAdWrapper(String ad) {
        super(ad);
    }

    /**
     * The banner loaded (TaskHolder caches the wrapper and calls this): the listener that the wrapper
     * keeps hears it, once a screen has bound one (bindAdapter); a wrapper just cached has none yet.
     */
    public final void notifyLoaded() {
        ObjectHolder2 listener = this.adapter;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final boolean isAvailable() {
        // release sets loaded, so a released wrapper is never available.
        return !loaded && !isLoading() && !shown;
    }

    @Override
    public final void release() {
        // Makes release run at most once.
        if (loaded) return;
        if (bannerView != null) {
            if (bannerView.bannerView != null) {
                bannerView.bannerView.setAdEventListener(null);
                bannerView.bannerView.destroy();
            }
            bannerView.loadListener = null;
            bannerView.eventListener = null;
            bannerView = null;
        }
        loaded = true;
        adapter = null;
    }

    @Override
    public final void load(PlaceholderSubclass params) {
        Log.d("Nova-BannerWrapperAd", "prepare: ");

        AppInfo trackInfo = bannerView != null ? bannerView.getTrackInfo() : null;

        try {
            // Only a FrameLayout container is used. Any other kind falls through to the failure
            // report below.
            // The container is the mainView that AdBannerView hands over for a banner placement.
            ViewGroup parent = (ViewGroup) params.mainView;

            if (parent instanceof FrameLayout) {
                container = parent;
                // The container is emptied first, so the child-count check below always passes.
                parent.removeAllViews();
                if (container.getChildCount() == 0) {
                    try {
                        if (bannerView != null) {
                            // Clears the banner's old parent completely, which removes it from any
                            // earlier container.
                            if (null != bannerView.getParent()) {
                                ((ViewGroup) bannerView.getParent()).removeAllViews();
                            }
                            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            p.gravity = Gravity.CENTER;
                            bannerView.setLayoutParams(p);
                            container.addView(bannerView);
                            bannerView.setVisibility(View.VISIBLE);
                            bannerView.reportTracking();
                            // Success returns here. A null banner view, a non-FrameLayout
                            // container or any exception reaches the error 2009 report and
                            // onAdFailed.
                            return;
                        }
                    } catch (Exception e) {
                        Log.e("Nova-BannerWrapperAd", "onPrepare error", e);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Nova-BannerWrapperAd", "prepare error", e);
        }
        new AdEventRecord().recordImpressionWithStatus(trackInfo == null ? new AppInfo() : trackInfo, Integer.parseInt(NetworkAdHelper.createError("2009", null, null).getCacheKeyOrZero()),
                (String) NetworkAdHelper.createError("2009", null, null).second);
        if (adapter != null) {
            adapter.onAdFailed();
        }
    }

    @Override
    public final void bindAdapter(ObjectHolder2 bannerAd) {
        // The adapter is the native ad callback (ObjectHolder2), and bannerView must already be set.
        adapter = bannerAd;
        bannerView.setBannerEventListener(new AdOptions(this, 3));
    }
}
