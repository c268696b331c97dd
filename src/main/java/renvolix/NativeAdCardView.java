/*
 * Ad view that renders either a banner or a native card for its unit id, choosing by
 * AdManager.isBannerPlacement. loadAd first shows the empty and placeholder views and makes
 * visible only the container that matches the placement. It then builds a MediaViewBinder with
 * that layout's view ids and asks AdManager to show the ad without logging, keeping the returned
 * key in adKey. The getters and setters expose the title, body, call-to-action button and
 * background view for wiring from outside.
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

import com.garrilia.story.ads_bus.weight.BaseAdView;
import com.garrilia.story.android.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NativeAdCardView extends BaseAdView {
    public TextView title;
    public TextView content;
    public Button callActionBtn;
    public BaseAttributeView bgView;
    public FrameLayout bannerContainer;
    public ViewGroup mediaContainer;
    public View emptyView;
    public View contentView;
    public View placeholderView;

    public NativeAdCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final TextView getMTitle() {
        return this.title;
    }

    public final void setMTitle(TextView textView) {
        this.title = textView;
    }

    public final TextView getMContent() {
        return this.content;
    }

    public final void setMContent(TextView textView) {
        this.content = textView;
    }

    public final Button getMCallActionBtn() {
        return this.callActionBtn;
    }

    public final void setMCallActionBtn(Button button) {
        this.callActionBtn = button;
    }

    public final BaseAttributeView getMBgView() {
        return this.bgView;
    }

    public final void setMBgView(BaseAttributeView baseAttributeView) {
        this.bgView = baseAttributeView;
    }

    @Override
    public final void loadAd() {
        View view = this.emptyView;
        if (view != null) {
            // 0 is View.VISIBLE; the empty and placeholder views are shown before the placement
            // type is checked.
            view.setVisibility(0);
        }
        View view2 = this.placeholderView;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        boolean isBannerPlacement = AdManager.getInstance().isBannerPlacement(this.unitId);
        int i = 0;
        // Visibility pair, where 0 is VISIBLE and 8 is GONE: a banner placement shows
        // bannerContainer and hides mediaContainer, and a native placement does the reverse.
        int i2 = isBannerPlacement ? 0 : 8;
        if (AdManager.getInstance().isBannerPlacement(this.unitId)) {
            i = 8;
        }
        View view3 = this.bannerContainer;
        // bannerContainer is used without a null check, so after release clears it a new container
        // must be assigned before loadAd runs again.
        view3.setVisibility(i2);
        ViewGroup viewGroup = this.mediaContainer;
        if (viewGroup != null) {
            viewGroup.setVisibility(i);
        }
        // Banner path: the binder sets no title, text, action, icon or background ids, points the
        // ad choices id at the banner container, and returns before any native-card views change.
        if (AdManager.getInstance().isBannerPlacement(this.unitId)) {
            FrameLayout frameLayout = this.bannerContainer;
            Map map = Collections.EMPTY_MAP;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            new HashMap<>();
            MediaViewBinder placeholderSubclass = new MediaViewBinder();
            placeholderSubclass.titleId = 0;
            placeholderSubclass.textId = 0;
            placeholderSubclass.callToActionId = 0;
            placeholderSubclass.iconImageId = 0;
            placeholderSubclass.adChoiceContainerId = R.id.banner_ad_container;
            placeholderSubclass.parentView = frameLayout;
            placeholderSubclass.backgroundViewId = 0;
            this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, placeholderSubclass, null);
            return;
        }
        View view4 = this.contentView;
        if (view4 != null) {
            view4.setVisibility(0);
        }
        // Native path: the placeholder is hidden again, while the content view, this view, the
        // media container and the background become visible.
        View view5 = this.placeholderView;
        if (view5 != null) {
            view5.setVisibility(8);
        }
        NativeAdCardView nativeAdCardView = this;
        nativeAdCardView.setVisibility(0);
        View view6 = this.mediaContainer;
        if (view6 != null) {
            view6.setVisibility(0);
        }
        View view7 = this.bgView;
        if (view7 != null) {
            view7.setVisibility(0);
        }
        AdViewUtils.applyBackgroundFromDefault(this.callActionBtn);
        ViewGroup viewGroup2 = this.mediaContainer;
        Map map = Collections.EMPTY_MAP;
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        new HashMap<>();
        // The binder maps the card's title, summary, call-to-action, ad choices and background ids
        // inside mediaContainer; no icon id is set.
        MediaViewBinder placeholderSubclass2 = new MediaViewBinder();
        placeholderSubclass2.titleId = R.id.ads_title;
        placeholderSubclass2.textId = R.id.ads_summary;
        placeholderSubclass2.callToActionId = R.id.tv_ad_call_to_action;
        placeholderSubclass2.iconImageId = 0;
        placeholderSubclass2.adChoiceContainerId = R.id.ads_ad_choices;
        placeholderSubclass2.parentView = viewGroup2;
        placeholderSubclass2.backgroundViewId = R.id.card_content_bg;
        this.adKey = AdManager.getInstance().showWithoutLogging(this.unitId, placeholderSubclass2, null);
    }

    @Override
    public final void release() {
        super.release();
        this.bannerContainer = null;
    }
}
