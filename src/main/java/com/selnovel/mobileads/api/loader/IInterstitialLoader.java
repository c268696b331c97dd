package com.selnovel.mobileads.api.loader;

import com.selnovel.mobileads.api.adformat.InterstitialAdapterEventListener;

public interface IInterstitialLoader<T> extends IAdLoader<T> {

    T setInterstitialAdapterEventListener(InterstitialAdapterEventListener interstitialAdapterEventListener);

}
