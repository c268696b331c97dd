/*
 * A FrameLayout that hosts a banner ad's view and keeps that view as its child, refreshing only
 * while attached and visible. setUnitId must run first: it creates the BannerAdHolder whose lock
 * guards the child changes. Every visibility change calls refreshBannerView. The first time, it
 * takes the banner from adSlot and routes its events through adEventHandler. It then re-seats the
 * banner view, starts or stops refresh, and posts a one-time show dispatch to the main thread.
 * reportTracking stamps and records a show on the banner's tracker info.
 */
package renvolix;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BannerAdView2 extends FrameLayout {
    /**
     * A banner is taken from this slot only while bannerView is null and the slot's ad is a
     * BannerAd.
     */
    public volatile AdCacheEntry adSlot;
    public volatile BannerAd bannerView;
    public volatile String unitId;
    public volatile String showUnitId;
    /**
     * Nothing in this class resets shown, so the show dispatch is posted at most once per view.
     */
    public volatile boolean attached = false, shown = false;
    /**
     * Holds the last value from onWindowVisibilityChanged or setVisibility. Refresh needs both
     * this and getVisibility() to be VISIBLE.
     */
    public int visibility = View.VISIBLE;
    public final AdEventHandler adEventHandler = new AdEventHandler(this, 14);

    public volatile BannerAdHolder bannerAd;
    public volatile Tag4 eventListener;
    public volatile BannerLoadListener loadListener;

    public BannerAdView2(Context context) {
        super(context);
    }

    public final void refreshBannerView() {
        // Returns early until setUnitId has created bannerAd, whose lock is needed below.
        if (bannerAd == null) {
            return;
        }
        Log.d("Nova-NVBannerView", "#controlShow");
        if (bannerView == null) {
            BannerAd bannerAd = null;
            if (adSlot != null && adSlot.ad instanceof BannerAd) {
                bannerAd = (BannerAd) adSlot.ad;
            }
            if (bannerAd == null) {
                Log.w("Nova-NVBannerView", "#controlShow：CustomBannerAdapter == null and bannerView == null!");
                return;
            } else {
                bannerAd.setAdEventListener(new MultiCallbackHolder2(adEventHandler, bannerAd));
                bannerView = bannerAd;
            }
        }
        // Refresh stops when the view is detached, its window is hidden or the view is not
        // VISIBLE. The banner view is still re-seated below.
        if (!attached || visibility != View.VISIBLE || getVisibility() != View.VISIBLE) {
            bannerView.stopRefresh();
        }
        View bannerAdView = bannerView.getBannerView();
        if (bannerAdView == null) {
            Log.w("Nova-NVBannerView", "#controlShow：bannerView == null!");
            return;
        }
        synchronized (bannerAd.lock) {
            int index = indexOfChild(bannerAdView);
            // If the banner view is not a child, it is taken from any other parent first, since
            // addView throws IllegalStateException for a view that still has one. It then becomes
            // the only child.
            if (index < 0) {
                if ((bannerAdView.getParent() != null) && (bannerAdView.getParent() != BannerAdView2.this)) {
                    ViewGroup parent = (ViewGroup) bannerAdView.getParent();
                    parent.removeView(bannerAdView);
                }
                Log.w("Nova-NVBannerView", "#controlShow：refreshView index < 0");
                removeAllViews();
                addView(bannerAdView);
            } else {
                // Counts down so each removal leaves the remaining lower indices unchanged. With
                // children [a, b, banner, c], index is 2: b is removed, then a, leaving [banner,
                // c].
                for (int i = index - 1; i >= 0; i--) {
                    removeViewAt(i);
                }
                Log.w("Nova-NVBannerView", "#controlShow：refreshView index >= 0");
            }

            if (attached && visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
                bannerView.startRefresh();
                if (!shown) {
                    // The slot read here, before shown flips, is the one handed to the main-thread
                    // dispatch.
                    AdCacheEntry slot = this.adSlot;
                    shown = true;
                    SdkContext.getInstance().runOnMainThread(new DispatchRunnable13(BannerAdView2.this, slot));
                }

            }
        }
    }

    // Stamps the tracker info with the show token, show time and unit id, then records the show.
    public final void reportTracking() {
        // bannerView must already be set, or these calls throw NullPointerException.
        bannerView.getTrackerInfo().installationId = TokenGenerator.generateId();
        bannerView.getTrackerInfo().lastTouchMs = SystemClock.elapsedRealtime();
        // A null or empty showUnitId falls back to unitId.
        bannerView.getTrackerInfo().primaryId = TextUtils.isEmpty(showUnitId) ? unitId : showUnitId;
        new AdEventRecord().recordCallShow(bannerView.getTrackerInfo());
    }

    /**
     * Returns the tracker info of the current unit.
     *
     * @return tracker info, or null when no unit id is set
     */
    public AppInfo getTrackInfo() {
        if (bannerAd != null) {
            return bannerAd.getTrackerInfo();
        }
        return null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only records the state; refresh is reconsidered at the next visibility callback, not
        // here.
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.visibility = visibility;
        refreshBannerView();
    }

    public void setBannerEventListener(Tag4 eventListener) {
        this.eventListener = eventListener;
        if (bannerView != null) {
            // A banner already taken gets a fresh MultiCallbackHolder2 around adEventHandler. The
            // listener itself is only stored in the field.
            bannerView.setAdEventListener(new MultiCallbackHolder2(adEventHandler, bannerView));
        }
    }


    public void setNoAutoRefresh(boolean noAutoRefresh) {
    }

    public void setBannerLoadListener(BannerLoadListener listener) {
        loadListener = listener;
    }

    public void setShowUnitId(String id) {
        showUnitId = id;
        // Also writes the id into the slot ad's tracker info when the slot holds a BannerAd.
        if (adSlot != null && adSlot.ad instanceof BannerAd) {
            BaseAd ad = (BannerAd) adSlot.ad;
            if (ad != null) {
                ad.getTrackerInfo().primaryId = id;
            }
        }
    }


    public void setUnitId(String unitId) {
        this.unitId = unitId;
        // Each call replaces bannerAd, so later refreshes lock on the new holder's lock.
        this.bannerAd = new BannerAdHolder(this.unitId, 5);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Visibility is stored before refreshing so refreshBannerView sees the new value.
        this.visibility = visibility;
        refreshBannerView();
    }
}
