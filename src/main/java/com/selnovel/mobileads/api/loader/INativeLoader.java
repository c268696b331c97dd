package com.selnovel.mobileads.api.loader;

import android.view.ViewGroup;

import com.selnovel.mobileads.api.adformat.NativeAdapterEventListener;
import com.selnovel.mobileads.ui.AdViewBinder;

public interface INativeLoader<T> extends IAdLoader<T> {

    T setContainerAndBinder(ViewGroup containerView, AdViewBinder viewBinder);

    T setNativeEventAdapterListener(NativeAdapterEventListener nativeAdapterEventListener);

}
