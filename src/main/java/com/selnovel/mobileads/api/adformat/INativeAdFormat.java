package com.selnovel.mobileads.api.adformat;

import android.view.ViewGroup;

import com.selnovel.mobileads.ui.AdViewBinder;

public interface INativeAdFormat extends IAdFormat {

    void createAdViewBinder(ViewGroup containerView, AdViewBinder viewBinder);

}
