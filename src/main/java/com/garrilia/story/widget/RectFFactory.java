package com.garrilia.story.widget;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RectFFactory extends Lambda implements Function0 {
    public static final RectFFactory INSTANCE = new RectFFactory();

    RectFFactory() {
        super(0);
    }

    RectF create() {
        return new RectF();
    }

    public Object invoke() {
        return create();
    }
}
