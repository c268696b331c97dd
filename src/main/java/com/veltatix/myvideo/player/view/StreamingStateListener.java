/*
 * Passes streaming engine callbacks on to the video fragment. A state change is stored in the
 * fragment's streamingState and then handed to its optional stateListener, and the first presented
 * frame notifies the EngineCallbackManager singleton's callbacks.
 */
package com.veltatix.myvideo.player.view;

import com.veltatix.myvideo.manager.EngineCallbackManager;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

public final class StreamingStateListener implements NvsStreamingContext.StreamingEngineCallback {
    public final VideoFragment fragment;

    public StreamingStateListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        // The state is stored before the listener runs, so a listener that reads the fragment
        // already sees the new state.
        fragment.streamingState = state;
        VideoFragment.StateListener stateListener = fragment.stateListener;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
        EngineCallbackManager.getInstance().notifyCallbacks();
    }
}
