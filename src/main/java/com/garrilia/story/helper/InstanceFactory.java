package com.garrilia.story.helper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    public final PromptScheduler create() {
        return new PromptScheduler((DefaultConstructorMarker) null);
    }

    @Override
    public Object invoke() {
        return create();
    }
}
