/*
 * Shows one ad unit either as a banner or as a native layout, choosing by
 * AdManager.isBannerPlacement(unitId) each time loadAd runs. The mode field is fixed by the
 * constructor used and decides which child views play each role. The one-argument constructor
 * inflates layout_ad_shot_view, looks up the children and sets mode 1, while the three-argument
 * constructor sets mode 0 and assigns no children itself. loadAd fills a PlaceholderSubclass
 * request that maps layout ids to ad parts, hands it to AdManager.showWithoutLogging and keeps the
 * returned key in adKey, which release uses in mode 0 to destroy the native ad.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrilia.story.ads_bus.weight.AdContainer;
import com.garrilia.story.ads_bus.weight.BaseAdView;

public final class AdShotView extends BaseAdView {
    // Selects which of the two layouts this view drives (0 or 1)
    public final int mode;
    @Nullable
    public FrameLayout bannerContainer;
    @Nullable
    public View placeholderView;
    @Nullable
    public View nativeAdContainer;
    @Nullable
    public ImageView closeButton;
    @Nullable
    public Button callToAction;
    @Nullable
    public View nativeContainer;

    /**
     * Builds the mode 1 layout. The close button starts hidden, and only loadAd's native path
     * reveals it again.
     */
    public AdShotView(Context context) {
        super(context, null, 0);
        this.mode = 1;
        View.inflate(context, com.garrilia.story.android.R.layout.layout_ad_shot_view, this);

        this.nativeAdContainer = findViewById(com.garrilia.story.android.R.id.rl_native_ad_container);
        TextView titleText = findViewById(com.garrilia.story.android.R.id.ads_title);
        TextView summaryText = findViewById(com.garrilia.story.android.R.id.ads_summary);
        this.callToAction = findViewById(com.garrilia.story.android.R.id.tv_ad_call_to_action);
        this.nativeContainer = (AdContainer) findViewById(com.garrilia.story.android.R.id.native_ad_container);
        this.bannerContainer = findViewById(com.garrilia.story.android.R.id.banner_ad_container);
        this.placeholderView = findViewById(com.garrilia.story.android.R.id.ll_placeholder_default);
        this.closeButton = findViewById(com.garrilia.story.android.R.id.iv_ad_close);
        ImageView close = this.closeButton;

        if( close != null ){
            close.setVisibility(View.GONE);
        }
        if ( close!= null) {
            // Tapping close hides the whole ad view, not just the button, and only while the view
            // is visible.
            close.setOnClickListener(view -> {
                if (getVisibility() == View.VISIBLE) {
                    this.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Mode 0 instance: nothing is inflated and no child field is assigned here, so loadAd's null
     * checks skip any view that is still null.
     */
    public AdShotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mode = 0;
    }

    /**
     * Runs the base release first. In mode 0 it then destroys the native ad under the adKey stored
     * by the latest loadAd and drops the placeholder reference. Any other mode drops only the
     * banner container reference.
     */
    @Override
    public final void release() {
        switch (mode) {
            case 0:
                super.release();
                AdManager.getInstance().destroyNativeAd(this.adKey);
                this.placeholderView = null;
                return;
            default:
                super.release();
                this.bannerContainer = null;
                return;
        }
    }

    /**
     * Makes the view visible, then splits on mode and on the placement type, giving four paths.
     * Each path ends by storing showWithoutLogging's key in adKey, which replaces any earlier key,
     * so release acts on the most recent ad.
     */
    @Override
    public final void loadAd() {
        switch (mode) {
            case 0: {
                this.setVisibility(View.VISIBLE);
                AdManager.getInstance();
                // Banner placements show the placeholder and hide the native container, and native
                // placements do the reverse. The two views therefore always get opposite
                // visibility.
                boolean showBanner = AdManager.isBannerPlacement(this.unitId);
                int placeholderVisibility = showBanner ? View.VISIBLE : View.GONE;
                AdManager.getInstance();
                showBanner = AdManager.isBannerPlacement(this.unitId);
                int nativeVisibility = showBanner ? View.GONE : View.VISIBLE;
                FrameLayout placeholder = (FrameLayout) this.placeholderView;
                if (placeholder != null) {

                    placeholder.setVisibility(placeholderVisibility);
                }

                ViewGroup nativeAd =(ViewGroup) this.nativeAdContainer;
                if ( nativeAd != null) {
                    nativeAd.setVisibility(nativeVisibility);
                }


                AdManager.getInstance();
                showBanner = AdManager.isBannerPlacement(this.unitId);
                // Mode 0 banner request: only adChoicesContainerId is set, to banner_ad_container,
                // and every other view id stays 0. The placeholder view is passed as mainView.
                if (showBanner) {
                    FrameLayout bannerLayout = (FrameLayout) this.placeholderView;
                    PlaceholderSubclass bannerRequest = new PlaceholderSubclass();
                    bannerRequest.titleViewId = 0;
                    bannerRequest.bodyViewId = 0;
                    bannerRequest.callToActionViewId = 0;
                    bannerRequest.iconViewId = 0;
                    bannerRequest.adChoicesContainerId = com.garrilia.story.android.R.id.banner_ad_container;
                    bannerRequest.mainView = bannerLayout;
                    bannerRequest.mediaViewId = 0;
                    this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, bannerRequest, null);
                } else {
                    // Mode 0 native path: reveals the banner container, sets the native
                    // container's background to transparent, styles the call-to-action button and
                    // shows the close button before requesting the ad.
                    View banner = this.bannerContainer;
                    if (banner!= null) {
                         banner.setVisibility(View.VISIBLE);
                    }

                    View nativeView = (ImageView) this.nativeContainer;
                    if (nativeView != null) {
                         nativeView.setBackground(ContextCompat.getDrawable(this.getContext(), com.garrilia.story.android.R.color.transparent));
                    }


                    AdViewUtils.applyBackgroundFromDefault(this.callToAction);

                    ImageView close = this.closeButton;
                    if (close!= null) {
                         close.setVisibility(View.VISIBLE);
                    }


                    // Removes any click listener on the native container. This view's own listener
                    // is cleared only after the request, at the end of the branch.
                    ViewGroup clickTarget = (ViewGroup) this.nativeAdContainer;
                    if (clickTarget != null) {
                        clickTarget.setOnClickListener(null);
                    }

                   ViewGroup adGroup = (ViewGroup) this.nativeAdContainer;

                    // The native request maps the title, summary, call-to-action, icon, AdChoices
                    // and media (card_content_bg) ids, with nativeAdContainer as mainView.
                    PlaceholderSubclass nativeRequest = new PlaceholderSubclass();
                    nativeRequest.titleViewId = com.garrilia.story.android.R.id.ads_title;
                    nativeRequest.bodyViewId = com.garrilia.story.android.R.id.ads_summary;
                    nativeRequest.callToActionViewId = com.garrilia.story.android.R.id.tv_ad_call_to_action;
                    nativeRequest.iconViewId = com.garrilia.story.android.R.id.iv_ad_icon;
                    nativeRequest.adChoicesContainerId = com.garrilia.story.android.R.id.ads_ad_choices;
                    nativeRequest.mainView = adGroup;
                    nativeRequest.mediaViewId = com.garrilia.story.android.R.id.card_content_bg;
                    this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, nativeRequest, null);
                    this.setOnClickListener(null);
                }
                return;
            }
            // Mode 1, which covers any non-zero mode: banner placements show bannerContainer and
            // hide nativeContainer, and native placements do the reverse.
            default: {
                this.setVisibility(View.VISIBLE);
                AdManager.getInstance();
                int bannerVisibility = AdManager.isBannerPlacement(this.unitId) ? View.VISIBLE : View.GONE;
                AdManager.getInstance();
                int nativeVisibility = AdManager.isBannerPlacement(this.unitId) ? View.GONE : View.VISIBLE;
                View banner = this.bannerContainer;
                if (banner != null) {
                    banner.setVisibility(bannerVisibility);
                }
                View adView = (AdContainer) this.nativeContainer;
                if (adView != null) {
                    adView.setVisibility(nativeVisibility);
                }
                AdManager.getInstance();
                boolean showBanner = AdManager.isBannerPlacement(this.unitId);
                ImageView close = this.closeButton;
                // The banner path hides the close button and sends a request whose only id is
                // banner_ad_container, with bannerContainer as mainView.
                if (showBanner) {
                    if (close != null) {
                        close.setVisibility(View.GONE);
                    }
                    FrameLayout bannerLayout = this.bannerContainer;
                    PlaceholderSubclass bannerRequest = new PlaceholderSubclass();
                    bannerRequest.titleViewId = 0;
                    bannerRequest.bodyViewId = 0;
                    bannerRequest.callToActionViewId = 0;
                    bannerRequest.iconViewId = 0;
                    bannerRequest.adChoicesContainerId = com.garrilia.story.android.R.id.banner_ad_container;
                    bannerRequest.mainView = bannerLayout;
                    bannerRequest.mediaViewId = 0;
                    this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, bannerRequest, null);
                } else {
                    // The native path shows the close button, hides the placeholder, reveals
                    // nativeAdContainer and styles the call-to-action before requesting the ad.
                    if (close != null) {
                        close.setVisibility(View.VISIBLE);
                    }
                    View placeholder = this.placeholderView;
                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                    View nativeAd = this.nativeAdContainer;
                    if (nativeAd != null) {
                        nativeAd.setVisibility(View.VISIBLE);
                    }
                    AdViewUtils.applyBackgroundFromDefault(this.callToAction);
                    AdContainer adContainer = (AdContainer) this.nativeContainer;
                    // Unlike mode 0, this request sets no icon id (0) and uses ads_image as the
                    // media view, with nativeContainer as mainView.
                    PlaceholderSubclass nativeRequest = new PlaceholderSubclass();
                    nativeRequest.titleViewId = com.garrilia.story.android.R.id.ads_title;
                    nativeRequest.bodyViewId = com.garrilia.story.android.R.id.ads_summary;
                    nativeRequest.callToActionViewId = com.garrilia.story.android.R.id.tv_ad_call_to_action;
                    nativeRequest.iconViewId = 0;
                    nativeRequest.adChoicesContainerId = com.garrilia.story.android.R.id.ads_ad_choices;
                    nativeRequest.mainView = adContainer;
                    nativeRequest.mediaViewId = com.garrilia.story.android.R.id.ads_image;
                    this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, nativeRequest, null);
                }
                return;
            }
        }
    }
}
