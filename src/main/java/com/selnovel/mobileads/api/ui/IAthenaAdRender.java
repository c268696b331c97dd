package com.selnovel.mobileads.api.ui;

import android.view.ViewGroup;

import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.ui.AdViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IAthenaAdRender {
    /**
     * Renders the ad view for the given ad data.
     *
     * @param adData adData
     */
    void renderAdView(AdOrder adData , Function0<Unit> dataHandled);

    /**
     * Creates the ad view in the given container.
     */
    void createAdView(ViewGroup container , AdViewBinder viewBinder);
}
