/*
 * Wraps a StoryVideoCardView as a RecyclerView holder and pauses or resumes its video when the
 * page's visibility changes. Hiding stores the current wall-clock time in the card's
 * totalDuration, saves the player position and releases the player. Showing turns that stored time
 * into the time spent hidden, kept in pauseTime. It then either resumes the existing player or
 * replays the saved path and seeks to the saved position.
 */
package com.garrilia.story.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.widget.StoryVideoCardView;
import com.garrilia.story.widget.VideoPlayerView;
import com.garrilia.story.widget.VideoRatioFrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class StoryDetailHolder extends RecyclerView.ViewHolder {
    /**
     * Default state constant referenced by StoryDetailAdapter's payload bind.
     */
    public static final int DEFAULT_STATE = 0;
    public final StoryVideoCardView view;

    public StoryDetailHolder(StoryVideoCardView cardViewViewModel) {
        super(cardViewViewModel.getView());
        this.view = cardViewViewModel;
    }

    /**
     * 页面可见时恢复视频播放，不可见时记录播放位置并停止播放
     */
    public final void setPageVisible(boolean isVisible) {
        StoryVideoCardView cardView = this.view;
        // Nothing happens while the recommend layout is visible. Playback is then
        // left exactly as it was.
        if (cardView.recommendLayout == null || cardView.recommendLayout.getVisibility() != View.VISIBLE) {
            if (isVisible) {
                // totalDuration holds the time the page was hidden, so this is the hidden span in
                // ms: hidden at 1,000,000 and shown at 1,005,000 gives 5000. With no stored time
                // it is 0.
                cardView.pauseTime = cardView.totalDuration > 0 ? System.currentTimeMillis() - cardView.totalDuration : 0;
                if (cardView.contentLayout != null) {
                    VideoPlayerView videoPlayerView = cardView.contentLayout.getPlayVideoView();
                    if (videoPlayerView != null) {
                        if (videoPlayerView.debug) {
                            Log.d(videoPlayerView.logTag, "pageResume");
                        }
                        videoPlayerView.isReleased = true;
                        SimpleExoPlayer player = videoPlayerView.player;
                        if (player != null) {
                            videoPlayerView.resume();
                        } else {
                            // With no player, the saved path is played again, and only if that
                            // produced a player is it moved to the position saved on hide.
                            String path = videoPlayerView.videoPath;
                            if (path != null) {
                                videoPlayerView.playVideo(path);
                                SimpleExoPlayer player2 = videoPlayerView.player;
                                if (player2 != null) {
                                    player2.seekTo(videoPlayerView.position);
                                }
                            }
                        }

                    }
                }
            } else {
                // 暂停时保存播放进度，恢复时从该位置继续
                cardView.totalDuration = System.currentTimeMillis();
                if (cardView.contentLayout != null) {
                    VideoPlayerView videoPlayerView = cardView.contentLayout.getPlayVideoView();
                    if (videoPlayerView != null) {
                        if (videoPlayerView.debug) {
                            Log.d(videoPlayerView.logTag, "pageStop");
                        }
                        videoPlayerView.isReleased = false;

                        SimpleExoPlayer player = videoPlayerView.player;
                        // The position is read before release so it records where playback
                        // stopped; without a player it is 0.
                        videoPlayerView.position = player != null ? player.getCurrentPosition() : 0;
                        videoPlayerView.release();
                    }
                }
            }
        }
    }
}
