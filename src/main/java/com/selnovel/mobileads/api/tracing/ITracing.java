package com.selnovel.mobileads.api.tracing;

public interface ITracing {

    /***
     * Reports impression tracing.
     */
    void reportImpressTracing();

    /**
     * Reports click tracing.
     */
    void reportClickTracing();
}
