package org.brilaria.saturn.stark.mediation.admob.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.ad.NativeAd;
import com.selnovel.mobileads.ui.AdViewRenderHelper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.garrilia.story.android.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AthenaUnifiedNativeAdMapper extends UnifiedNativeAdMapper {

    private final NativeAd mNativeAd;

    public AthenaUnifiedNativeAdMapper(NativeAd nativeAd,
                                       final IAdEventListener<AthenaBaseAd> adEventListener) {
        mNativeAd = nativeAd;

        final AdOrder adOrder = mNativeAd.mAdOrder;
        if (adOrder == null) {
            return;
        }

        AdViewRenderHelper.hasAdAdSource(adOrder, adSource -> {
            setHeadline(adSource.getLabel());
            setBody(adSource.getDesc());
            setCallToAction(adSource.getCta());
            setStarRating(5d);

            com.google.android.gms.ads.formats.NativeAd.Image icon = new AthenaNativeMappedImage(null, Uri.parse(adSource.getIcon()), 1.0);
            setIcon(icon);

            List<com.google.android.gms.ads.formats.NativeAd.Image> images = new ArrayList<>();
            images.add(new AthenaNativeMappedImage(null, Uri.parse(adSource.getItemImageSource()), 1.0));
            setImages(images);

            Bundle extras = getExtras();
            extras.putBoolean(StringResolver.decode(""), true);

            if (adEventListener != null) {
                adEventListener.onAdMediationFill(StringResolver.decode(""), mNativeAd.adPlacementId, mNativeAd);
            }

            setOverrideClickHandling(false);
            setOverrideImpressionRecording(false);

            return null;
        });
    }

    @Override
    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                           Map<String, View> nonClickableAssetViews) {
        super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews);
    }

    @Override
    public void untrackView(View view) {
        super.untrackView(view);
    }

    @Override
    public void recordImpression() {
        mNativeAd.adImpressTracingReporter(mNativeAd.mAdOrder, null);
    }

    @Override
    public void handleClick(View view) {
        mNativeAd.adClickTracingReporter(mNativeAd.mAdOrder, null);
    }

}
