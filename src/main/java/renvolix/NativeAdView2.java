/*
 * Shows an ad inside this view and switches which child views are visible according to the
 * placement type. loadAd asks AdManager whether unitId is a banner placement, shows either the
 * banner frame or the native container, builds a layout description of view ids for that branch,
 * and stores the key that showWithoutLogging returns in adKey. release2 later passes that same
 * adKey to destroyNativeAd, so it must follow loadAd. The view fields are public and are set from
 * outside, some through the getter and setter pairs at the end, and most visibility changes skip a
 * view that is null.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

public final class NativeAdView2 extends BaseAdView {
    /**
     * Host view for banner placements: loadAd shows it and passes it as mainView in the banner
     * branch, and hides it in the other branch; release nulls it.
     */
    public FrameLayout adContainerFrame;
    public ImageView adIconView;
    /**
     * Host view for non-banner placements, passed as mainView in that branch; release also nulls
     * it, and after that the null checks in loadAd skip it.
     */
    public AdContainer adContainer;
    public View contentLayout;
    public Button callActionButton;
    public ImageView coverImage;
    public TextView contentView;
    public BaseAttributeView bgView;
    public View normalAdLayout;
    public TextView titleView;
    public View placeholderLayout;

    public NativeAdView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void release() {
        super.release();
        adContainerFrame = null;
        adContainer = null;
    }

    @Override
    public final void loadAd() {
        // These four steps run in order, so the normal layout ends up visible and the placeholder
        // hidden; reordering the pairs changes which one shows.
        View adProtagnist = this.normalAdLayout;
        if (adProtagnist != null) {
            adProtagnist.setVisibility(View.VISIBLE);
        }
        View placeholderLayoutTemp = this.placeholderLayout;
        if (placeholderLayoutTemp != null) {
            placeholderLayoutTemp.setVisibility(View.GONE);
        }
        View placeholderLayoutTemp2 = this.placeholderLayout;
        if (placeholderLayoutTemp2 != null) {
            placeholderLayoutTemp2.setVisibility(View.GONE);
        }
        View normalAdLayoutTemp = this.normalAdLayout;
        if (normalAdLayoutTemp != null) {
            normalAdLayoutTemp.setVisibility(View.VISIBLE);
        }
        this.setVisibility(View.VISIBLE);
        // The placement type picks the branch: banner placements render into adContainerFrame, and
        // all others render into adContainer with each ad part mapped to an R.id view.
        boolean isBannerPlacement = AdManager.getInstance().isBannerPlacement(this.unitId);
        if (isBannerPlacement) {
            if (this.coverImage != null) {
                this.coverImage.setVisibility(View.GONE);
            }
            if (this.adContainer != null) {
                this.adContainer.setVisibility(View.GONE);
            }
            if (this.adContainerFrame != null) {
                this.adContainerFrame.setVisibility(View.VISIBLE);
            }
            Map extras = Collections.EMPTY_MAP;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            new HashMap<>();
            // Only the ad-choices container id and mainView are set in the banner description; the
            // title, body, call-to-action, icon and media ids are all 0.
            PlaceholderSubclass placeholder = new PlaceholderSubclass();
            placeholder.titleViewId = 0;
            placeholder.bodyViewId = 0;
            placeholder.callToActionViewId = 0;
            placeholder.iconViewId = 0;
            placeholder.adChoicesContainerId = R.id.banner_ad_container;
            placeholder.mainView = this.adContainerFrame;
            placeholder.mediaViewId = 0;
            // This key is the one release2 later passes to destroyNativeAd, and another loadAd
            // call overwrites it.
            this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, placeholder, null);
        } else {
            if (this.coverImage != null) {
                this.coverImage.setVisibility(View.VISIBLE);
            }
            if (this.adContainer != null) {
                this.adContainer.setVisibility(View.VISIBLE);
            }
            if (this.adContainerFrame != null) {
                this.adContainerFrame.setVisibility(View.GONE);
            }
            if (this.contentLayout != null) {
                this.contentLayout.setVisibility(View.VISIBLE);
            }
            // Runs only in the non-banner branch, before the layout description is built.
            AdViewUtils.applyBackgroundFromDefault(this.callActionButton);
            Map extras = Collections.EMPTY_MAP;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            new HashMap<>();
            // The native description maps the title, summary, call-to-action, icon, ad-choices and
            // media parts to their view ids in this layout, with adContainer as mainView.
            PlaceholderSubclass placeholder = new PlaceholderSubclass();
            placeholder.titleViewId = R.id.ads_title;
            placeholder.bodyViewId = R.id.ads_summary;
            placeholder.callToActionViewId = R.id.tv_ad_call_to_action;
            placeholder.iconViewId = R.id.iv_ad_icon;
            placeholder.adChoicesContainerId = R.id.ads_ad_choices;
            placeholder.mainView = this.adContainer;
            placeholder.mediaViewId = R.id.card_content_bg;
            this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, placeholder, null);
        }
    }

    /**
     * Tears down the shown ad in three steps: it destroys the ad stored under adKey, empties the
     * parent container, and then reports the close; adKey is only set by loadAd.
     */
    public final void release2() {
        AdManager.getInstance().destroyNativeAd(this.adKey);
        ViewParent parentTemp;
        // removeAllViews clears every child of the parent, not just this view, and the cast
        // requires the parent to be a ViewGroup or it throws.
        if (getParent() != null) {
            parentTemp = this.getParent();
            ((ViewGroup) parentTemp).removeAllViews();
        }
        // closeCallback must be a MultiTypeCallbackAdapter whose target is an AdEventListener2, or
        // the casts throw ClassCastException; a null target skips the notification.
        if (this.closeCallback != null) {
            AdEventListener2 adEventListener2Temp = (AdEventListener2) ((MultiTypeCallbackAdapter) this.closeCallback).target;
            if (adEventListener2Temp != null) {
                adEventListener2Temp.onAdClosed(false);
            }
        }
    }

    /**
     * The getter and setter pairs below read and write the public icon, background,
     * call-to-action, content and title fields directly, with no checks.
     */
    public final ImageView getMAdIconView() {
        return this.adIconView;
    }

    public final BaseAttributeView getMBgView() {
        return this.bgView;
    }

    public final Button getMCallActionBtn() {
        return this.callActionButton;
    }

    public final TextView getMContent() {
        return this.contentView;
    }

    public final TextView getMTitle() {
        return this.titleView;
    }

    public final void setMAdIconView(ImageView imageViewTemp) {
        this.adIconView = imageViewTemp;
    }

    public final void setMBgView(BaseAttributeView baseAttributeViewTemp) {
        this.bgView = baseAttributeViewTemp;
    }

    public final void setMCallActionBtn(Button buttonTemp) {
        this.callActionButton = buttonTemp;
    }

    public final void setMContent(TextView textViewTemp) {
        this.contentView = textViewTemp;
    }

    public final void setMTitle(TextView textViewTemp) {
        this.titleView = textViewTemp;
    }
}
