package com.selnovel.mobileads.common.network.loader;

import com.selnovel.mobileads.common.network.IAdNetworkRequest;
import com.garrilia.story.android.StringResolver;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbsNetAdLoader implements IAdNetworkRequest {
    @Override
    public void requestAd(String unitId) {
        Intrinsics.checkNotNullParameter(unitId, StringResolver.resolve(""));
        throw new NotImplementedError(StringResolver.resolve("") + StringResolver.resolve(""));
    }
}
