package com.garrilia.story.base.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetrofitHelper$CreatorLambda extends Lambda implements Function0 {
    public static final RetrofitHelper$CreatorLambda INSTANCE = new RetrofitHelper$CreatorLambda();

    RetrofitHelper$CreatorLambda() {
        super(0);
    }

    public final RetrofitHelper createInstance() {
        return new RetrofitHelper(null);
    }

    @Override
    public Object invoke() {
        return createInstance();
    }
}
