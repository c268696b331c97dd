package com.selnovel.mobileads.config;

import com.selnovel.mobileads.common.network.request.AdStrategyParamsHelper;

import renvolix.AppContext2;

public class AmConfig {
    public static long getDBTimeOut() {
        return 2000L;
    }

    public static String getOfferURL() {
        return AdStrategyParamsHelper.getAdOfferServerUrl(AppContext2.getContext());
    }

    public static String getStrategyURL() {
        return AdStrategyParamsHelper.getAdStrategyServerUrl(AppContext2.getContext());
    }
}
