package com.selnovel.mobileads.common.network;

/**
 * 网络请求策略接口
 */
public interface IAdNetworkRequest {
    /**
     * 向Athene请求策略
     */
    void requestAd(String adUrl);

}
