package com.selnovel.mobileads.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnovel.mobileads.api.ui.IAthenaAdRender;
import com.selnovel.mobileads.common.lifecycler.ActivityTracker;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.entity.AthenaAdSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdViewRender implements IAthenaAdRender {
    public AdViewHolder mAdViewHolder;

    @Override
    public void createAdView(ViewGroup adView, AdViewBinder adViewBinder) {
        mAdViewHolder = AdViewHolder.Companion.fromViewBinder(adView, adViewBinder);
    }

    @Override
    public void renderAdView(AdOrder adOrder, Function0<Unit> onAdClick) {
        AdViewRenderHelper.hasAdAdSource(adOrder, new Function1<AthenaAdSource, Unit>() {
            @Override
            public Unit invoke(AthenaAdSource athenaAdSource) {
                AdViewHolder adViewHolder = mAdViewHolder;
                TextView textView = adViewHolder.getMTitleTv();
                AdViewRenderHelper.addTextView(textView, athenaAdSource.getLabel());
                textView = adViewHolder.getMTextTv();
                AdViewRenderHelper.addTextView(textView, athenaAdSource.getDesc());
                Activity activity = ActivityTracker.INSTANCE.tryGetTopActivity();
                ImageView imageView = adViewHolder.getMIconIv();
                String imageUrl = athenaAdSource.getIcon();
                AdViewRenderHelper.addImageView(activity, imageView, imageUrl);
                imageView = adViewHolder.getMMainIv();
                imageUrl = athenaAdSource.getItemImageSource();
                AdViewRenderHelper.addImageView(activity, imageView, imageUrl);
                AdViewRenderHelper.renderNativeViewClick(adViewHolder.getViewList(), new NativeViewClickAction(onAdClick));
                Button button = adViewHolder.getMCallToActionTv();
                AdViewRenderHelper.addCallToActionBtn(button, athenaAdSource.getCta(), CallToActionClickAction.INSTANCE);
                return Unit.INSTANCE;
            }
        });
    }
}
