package com.selnovel.mobileads.api.loader;

import android.view.ViewGroup;

import com.selnovel.mobileads.api.adformat.BannerAdapterEventListener;
import com.selnovel.mobileads.api.adformat.EAdFormat;

public interface IBannerLoader<T> extends IAdLoader<T> {

    T setContainerView(ViewGroup containerView);

    T setViewSize(int width, int height);

    T setFormatType(EAdFormat formatBackgroundType);

    T setBannerAdapterEventListener(BannerAdapterEventListener bannerAdapterEventListener);

}
