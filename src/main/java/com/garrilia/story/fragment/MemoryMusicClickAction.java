package com.garrilia.story.fragment;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class MemoryMusicClickAction extends Lambda implements Function0 {

    public static final MemoryMusicClickAction INSTANCE = new MemoryMusicClickAction();

    MemoryMusicClickAction() {
        super(0);
    }

    public final void reportMusicClick() {
        EventLogger.logFullEvent(
                StringDecoder.decode(""),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    @Override
    public Object invoke() {
        reportMusicClick();
        return Unit.INSTANCE;
    }
}
