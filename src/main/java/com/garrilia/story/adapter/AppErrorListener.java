/*
 * Serves as one listener for both an ExoPlayer Player's playback-state changes and IO errors
 * reported through ProgressCallback; neither callback changes playback or passes the error on.
 */
package com.garrilia.story.adapter;

import com.garrilia.story.BaseApplication;

import com.google.android.exoplayer2.Player;

import renvolix.ProgressCallback;

import java.io.IOException;

public final class AppErrorListener implements ProgressCallback, Player.Listener {

    // Both callbacks only touch the application instance and do nothing else.
    @Override
    public final void onPlaybackStateChanged(int status) {
        BaseApplication instance = BaseApplication.instance;
    }

    @Override
    public final void onError(IOException error) {
        BaseApplication instance = BaseApplication.instance;
    }
}
