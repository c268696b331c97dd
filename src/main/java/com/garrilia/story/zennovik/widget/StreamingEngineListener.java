package com.garrilia.story.zennovik.widget;

import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class StreamingEngineListener implements NvsStreamingContext.StreamingEngineCallback {
    final NvsStreamingContext context;
    final MakeClipVideoWindow window;

    StreamingEngineListener(NvsStreamingContext streamingContext,MakeClipVideoWindow makeClipVideoWindow ) {
        this.context = streamingContext;
        this.window =makeClipVideoWindow;
    }


    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
        if (MakeClipVideoWindow.debug) {
            Log.d(MakeClipVideoWindow.companion.getLogTag(), StringDecoder.decode(""));
        }
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        if (MakeClipVideoWindow.debug) {
            Log.d(MakeClipVideoWindow.companion.getLogTag(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(state)));
        }
        if (MakeClipVideoWindow.debug) {
            Log.d(MakeClipVideoWindow.companion.getLogTag(), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(this.context.isCompilingPaused())));
        }
        MakeClipVideoWindow.refreshPlayStateOf(window);
    }
}
