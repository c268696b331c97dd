package com.selnovel.mobileads.api.loader;

import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;

public interface IAdLoader<T> {

    T loadAd(String placementId);

    boolean showAd();

    boolean isAdLoaded();

    void destroyAd();

    T setAdLoadCallback(IAdFormat.AdLoadCallback callback);

    T setEventReporterListener(IAdEventListener<AthenaBaseAd> reportEventListener);

}
