package com.garrilia.story.base.net;

import renvolix.cyn;
import renvolix.czx;

final class RetrofitHelper$CreatorLambda extends czx implements cyn {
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
