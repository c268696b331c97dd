package org.brilaria.saturn.stark.mediation.admob.adapter;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.garrilia.story.android.StringResolver;

import java.util.List;

public final class AdmobCustomEventAd extends Adapter implements CustomEventBanner, CustomEventInterstitial, CustomEventNative {

    AthenaCustomAdAdapter athenaCustomAdAdapter;

    public AdmobCustomEventAd() {
        athenaCustomAdAdapter = new AthenaCustomAdAdapter();
    }


    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle) {
        athenaCustomAdAdapter.requestBannerAd(context, listener, serverParameter, adSize, mediationAdRequest, bundle);
    }


    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle bundle) {
        athenaCustomAdAdapter.requestInterstitialAd(context, listener, serverParameter, mediationAdRequest, bundle);
    }

    @Override
    public void showInterstitial() {
        athenaCustomAdAdapter.showInterstitial();
    }


    @Override
    public void requestNativeAd(Context context, CustomEventNativeListener listener, String serverParameter, NativeMediationAdRequest mediationAdRequest, Bundle bundle) {
        athenaCustomAdAdapter.requestNativeAd(context, listener, serverParameter, mediationAdRequest, bundle);
    }

    @Override
    public void onDestroy() {
        athenaCustomAdAdapter.onDestroy();
    }

    @Override
    public void onPause() {
        athenaCustomAdAdapter.onPause();
    }

    @Override
    public void onResume() {
        athenaCustomAdAdapter.onResume();
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        initAthenaSDK(context);
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getVersionInfo() {
        String versionString = StringResolver.decode("");
        String[] splits = versionString.split(StringResolver.decode(""));

        if (splits.length >= 4) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3]);
            return new VersionInfo(major, minor, micro);
        }

        return new VersionInfo(0, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        String sdkVersion = StringResolver.decode("");
        String[] splits = sdkVersion.split(StringResolver.decode(""));

        if (splits.length >= 3) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]);
            return new VersionInfo(major, minor, micro);
        }

        return new VersionInfo(0, 0, 0);
    }

    private void initAthenaSDK(Context context) {
    }

}
