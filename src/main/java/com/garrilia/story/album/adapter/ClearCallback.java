package com.garrilia.story.album.adapter;

import renvolix.AudioPreviewController;
import renvolix.ZeroArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCallback extends Lambda implements Function0, ZeroArgFunction {
    final AudioPreviewController controller;

    public ClearCallback(AudioPreviewController audioController) {
        super(0);
        this.controller = audioController;
    }

    public final void run() {
        this.controller.pause();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
