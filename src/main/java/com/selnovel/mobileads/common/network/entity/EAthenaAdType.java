package com.selnovel.mobileads.common.network.entity;

/**
 * The kind of an own-ads order, under the ad type number the strategy server sends for it
 * ({@link AdOrder#parseClassNameData}: 0 native, 1 interstitial, 2 banner 300x250, 3 reward,
 * 4 banner 320x50, 5 native banner, 8 app open; none known is -1).
 */
public enum EAthenaAdType {
    TYPE_UNKNOW("-1"),
    TYPE_NATIVE("0"),
    TYPE_INTERSTITIAL("1"),
    TYPE_BANNER_300X250("2"),
    TYPE_REWARD("3"),
    TYPE_BANNER_320X50("4"),
    TYPE_NATIVE_BANNER("5"),
    TYPE_APP_OPEN("8");

    public final String mKey;

    EAthenaAdType(String key) {
        this.mKey = key;
    }
}
