package com.selnovel.mobileads.model.ad;

public final class RewardAd {
}
