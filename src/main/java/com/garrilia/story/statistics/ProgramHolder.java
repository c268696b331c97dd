package com.garrilia.story.statistics;

import org.zenlatec.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class ProgramHolder {
    private static final AnalyticsLogger instance;
    private static final String tag = StringDecoder.decode("");

    static {
        AnalyticsLogger createNamed = AnalyticsLogger.getLogger(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(createNamed, StringDecoder.decode(""));
        instance = createNamed;
    }

    public static final AnalyticsLogger getInstance() {
        return instance;
    }
}
