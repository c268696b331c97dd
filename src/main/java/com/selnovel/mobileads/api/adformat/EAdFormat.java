package com.selnovel.mobileads.api.adformat;

/**
 * @Title: EAdFormat
 * @Package com.selnovel.mobileads.api.adformat
 */
public enum EAdFormat {
    INTERSTITIAL,
    NATIVE,
    Normal_Banner,
    Small_Banner
}
