package com.selnovel.mobileads.common.network.loader;

import com.selnovel.mobileads.common.network.IAdNetworkRequest;
import com.garrilia.story.android.StringResolver;

import g.f.b.n_2;
import g.p_2;

public abstract class AbsNetAdLoader implements IAdNetworkRequest {
    @Override
    public void requestAd(String unitId) {
        n_2.d(unitId, StringResolver.resolve(""));
        throw new p_2(StringResolver.resolve("") + StringResolver.resolve(""));
    }
}
