package com.garrilia.story.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.ad.AdController;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.android.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    private AdController controller;
    private View adView;
    private View container;

    public AdViewHolder(AdController ad, View container) {
        super(container);
        Intrinsics.checkNotNullParameter(container, StringDecoder.decode(""));
        this.controller = ad;
        this.container = container;
        this.adView = container.findViewById(R.id.xy);
    }

    public final View getAdView() {
        return this.adView;
    }

    public final void updateAdVisibility() {
        if (AppConfig.DEBUG) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), container));
        }
        AdController ad = controller;
        if (ad != null) {
            ad.setShowCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (AppConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    getAdView().setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
            });
        }
        AdController ad1 = controller;
        if (ad1 != null) {
            ad1.setHideCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (AppConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    getAdView().setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
            });
        }
        AdController ad2 = controller;
        if (ad2 != null) {
            ad2.load();
        }
    }
}
