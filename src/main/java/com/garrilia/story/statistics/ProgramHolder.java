package com.garrilia.story.statistics;

import renvolix.EventTracker;
import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class ProgramHolder {
    private static final EventTracker instance;
    private static final String tag = StringDecoder.decode("");

    static {
        EventTracker createNamed = EventTracker.createNamed(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(createNamed, StringDecoder.decode(""));
        instance = createNamed;
    }

    public static final EventTracker getInstance() {
        return instance;
    }
}
