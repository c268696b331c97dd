package com.garrilia.story.album.select;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE;


    public final void perform() {
    }

    NoOpCallback() {
        super(0);
    }

    static {
        INSTANCE = new NoOpCallback();
    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
