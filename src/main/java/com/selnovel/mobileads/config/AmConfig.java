package com.selnovel.mobileads.config;

import com.selnovel.mobileads.common.network.request.AdStrategyParamsHelper;

import org.interlaken.core.ContextHolder;

public class AmConfig {
    public static long getDBTimeOut() {
        return 2000L;
    }

    public static String getOfferURL() {
        return AdStrategyParamsHelper.getAdOfferServerUrl(ContextHolder.getContext());
    }

    public static String getStrategyURL() {
        return AdStrategyParamsHelper.getAdStrategyServerUrl(ContextHolder.getContext());
    }
}
