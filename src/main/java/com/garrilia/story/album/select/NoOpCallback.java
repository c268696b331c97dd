package com.garrilia.story.album.select;

import renvolix.Function0;
import renvolix.Lambda;
import renvolix.Unit;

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
