package com.garrilia.story.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    public final BillingManager create() {
        return new BillingManager();
    }

    @Override
    public Object invoke() {
        return create();
    }
}
