package com.garrilia.story.fragment;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class TrackOnlyAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final TrackOnlyAction INSTANCE = new TrackOnlyAction();

    TrackOnlyAction() {
        super(0);
    }

    public final void perform() {
        EventLogger.logEvent(StringDecoder.decode(""));
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
