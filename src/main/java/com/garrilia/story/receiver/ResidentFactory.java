package com.garrilia.story.receiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResidentFactory extends Lambda implements Function0 {
    public static final ResidentFactory INSTANCE = new ResidentFactory();

    ResidentFactory() {
        super(0);
    }

    public final ResidentNotification create() {
        return new ResidentNotification(null);
    }

    @Override
    public Object invoke() {
        return create();
    }
}
