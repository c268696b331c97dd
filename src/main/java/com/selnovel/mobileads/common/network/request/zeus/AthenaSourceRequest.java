package com.selnovel.mobileads.common.network.request.zeus;

import com.selnovel.mobileads.common.network.request.am.AbstractAmStrategyRequest;
import com.selnovel.mobileads.config.AmConfig;

/**
 * Provide {@link #getServerUrl()} with actual server url.
 */
public class AthenaSourceRequest extends AbstractAmStrategyRequest {

    public AthenaSourceRequest(String requestJsonString, String... traceIds) {
        super(requestJsonString, traceIds);
    }

    @Override
    public String getServerUrl() {
        return AmConfig.getOfferURL();
    }
}
