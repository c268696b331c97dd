/*
 * Playback callbacks for one template view holder. Only readiness acts: it mutes the holder's
 * player helper when one is set and shows the player view, and the other callbacks do nothing.
 */
package renvolix;

import com.garrilia.story.adapter.TemplateViewHolder;

public final class TemplateAnimationListener implements VideoPlayerHost.PlaybackCallbacks {

    public final TemplateViewHolder holder;

    public TemplateAnimationListener(TemplateViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPlaybackReady() {
        TemplateViewHolder viewHolder = holder;
        ExoPlayback playback = viewHolder.playerHelper;
        if (playback != null) {
            playback.mute();
        }
        // Full alpha is applied even when no player helper is set.
        viewHolder.playerView.setAlpha(1.0F);
    }

    @Override
    public void onPlaybackStarted() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onPlaybackPaused() {
    }

    @Override
    public void onPlaybackError() {
    }
}
