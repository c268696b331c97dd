/*
 * Receives playback events for a template row's video and acts only when playback becomes ready;
 * the other four events are ignored.
 */
package com.garrilia.story.adapter;

import renvolix.ExoPlayback;
import renvolix.VideoPlayerHost;

public final class TemplateHolderCallback implements VideoPlayerHost.PlaybackCallbacks {

    public final TemplateFeedAdapter.TemplateViewHolder holder;

    @Override
    public final void onPlaybackReady() {
        TemplateFeedAdapter.TemplateViewHolder holder = this.holder;
        ExoPlayback helper = holder.getPlayer();
        if (helper != null) {
            // Muting happens only if the holder has a player; the view is made fully opaque either
            // way, so it shows once ready.
            helper.mute();
        }
        holder.getPlayer_view().setAlpha(1.0f);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onPlaybackError() {
    }

    @Override
    public final void onPlaybackPaused() {
    }

    @Override
    public final void onPlaybackStarted() {
    }

    public TemplateHolderCallback(TemplateFeedAdapter.TemplateViewHolder templateViewHolder) {
        this.holder = templateViewHolder;
    }
}
