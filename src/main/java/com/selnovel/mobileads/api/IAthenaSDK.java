package com.selnovel.mobileads.api;

import android.content.Context;
import android.view.ViewGroup;

import com.selnovel.mobileads.api.loader.IAdLoader;

public interface IAthenaSDK {

    void initSDK(Context context);

    <T extends IAdLoader<T>> T loadInterstitialAdLoader();

    <T extends IAdLoader<T>> T loadNativeAdLoader();

    <T extends IAdLoader<T>> T loadBannerAdLoader();

    <T extends IAdLoader<T>> T loadSmallBannerAdLoader(ViewGroup adContainer);

    <T extends IAdLoader<T>> T loadRewardAdLoader();

}
