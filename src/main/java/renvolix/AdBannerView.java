/*
 * Shows an ad for the view's unit id in one of two layouts, chosen by AdManager.isBannerPlacement:
 * a plain banner frame, or a native ad container whose title, call-to-action, icon, AdChoices and
 * media views are found by resource id. loadAd sets the visibility of the two containers so that
 * only the chosen one shows. It then fills a PlaceholderSubclass with the view ids and passes it
 * to AdManager.showWithoutLogging with an AdCallbackAdapter that wraps this view. The adapter gets
 * 0 on the banner path and 1 on the native path.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.ads_bus.weight.AdContainer;
import com.garrilia.story.ads_bus.weight.BaseAdView;
import com.garrilia.story.android.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdBannerView extends BaseAdView {
    /**
     * Listener reached through getCallback and setCallback; no method in this class invokes it.
     */
    public AdEventListener2 callback;
    /**
     * Root of the native ad layout; each visibility change on it is null-checked.
     */
    public AdContainer adContainer;
    public Button ctaButton;
    public TextView titleView;
    /**
     * Frame that receives ads on the banner path and is hidden on the native path.
     */
    public FrameLayout bannerContainer;

    public final AdEventListener2 getCallback() {
        return this.callback;
    }

    public final void setCallback(AdEventListener2 callback) {
        this.callback = callback;
    }


    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Banner placements render into the banner container; others use the native ad layout.
    @Override
    public final void loadAd() {
        // Made visible first and hidden again on the banner path, so the final state depends only
        // on which branch runs.
        View v = adContainer;
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
        if (AdManager.getInstance().isBannerPlacement(unitId)) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.VISIBLE);
            }
            View v2 = adContainer;
            if (v2 != null) {
                v2.setVisibility(View.GONE);
            }
            FrameLayout container = this.bannerContainer;
            Map map = Collections.EMPTY_MAP;
            ImageView.ScaleType type = ImageView.ScaleType.CENTER_CROP;
            new HashMap<>();
            // On the banner path every view id except the AdChoices container stays 0, and the
            // banner frame itself is the main view.
            PlaceholderSubclass options = new PlaceholderSubclass();
            options.titleViewId = 0;
            options.bodyViewId = 0;
            options.callToActionViewId = 0;
            options.iconViewId = 0;
            options.adChoicesContainerId = R.id.banner_ad_container;
            options.mainView = container;
            options.mediaViewId = 0;
            AdManager.getInstance().showWithoutLogging(unitId, options, new AdCallbackAdapter(this, 0));
        } else {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            View v2 = adContainer;
            if (v2 != null) {
                v2.setVisibility(View.VISIBLE);
            }
            // Styles the call-to-action button before the ad is bound into the native layout.
            AdViewUtils.applyBackgroundFromDefault(ctaButton);
            AdContainer container = this.adContainer;
            Map map = Collections.EMPTY_MAP;
            ImageView.ScaleType type = ImageView.ScaleType.CENTER_CROP;
            new HashMap<>();
            // The body id stays 0 here, so only the title, call-to-action, icon, AdChoices and
            // media views are bound inside the native container.
            PlaceholderSubclass options = new PlaceholderSubclass();
            options.titleViewId = R.id.ads_title;
            options.bodyViewId = 0;
            options.callToActionViewId = R.id.call_to_action;
            options.iconViewId = R.id.ads_icon;
            options.adChoicesContainerId = R.id.ads_ad_choices;
            options.mainView = container;
            options.mediaViewId = R.id.ads_image;
            AdManager.getInstance().showWithoutLogging(unitId, options, new AdCallbackAdapter(this, 1));
            // After the ad request is issued, the separate title view field is hidden if it is
            // set.
            TextView titleView = this.titleView;
            if (titleView == null) {
                return;
            }
            titleView.setVisibility(View.GONE);
        }
    }
}
