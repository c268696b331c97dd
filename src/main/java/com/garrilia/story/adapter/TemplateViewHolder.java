/*
 * Holds the views of a template feed card and hosts its video through toro's player-host
 * interface. attachToContainer builds an ExoPlayback from videoUri when first needed and
 * initializes it; prepare starts it and records a view of the story's template; pause and release
 * stop it. videoUri and story are public fields this class only reads, and while playerHelper is
 * null every playback method does nothing or returns a default.
 */
package com.garrilia.story.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;

import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.ClipOutlineProvider;
import renvolix.ConfigKey;
import renvolix.ExoPlayback;
import renvolix.PlaybackInfo;
import renvolix.StoryFeedDimens;
import renvolix.StoryTermJsonBuilder;
import renvolix.TemplateAnimationListener;
import renvolix.VideoPlayerHost;
import renvolix.ViewVisibility;

import im.ene.toro.widget.Container;

public final class TemplateViewHolder extends RecyclerView.ViewHolder implements VideoPlayerHost {

    public final ConfigKey containerProvider;
    public final ImageView coverImage;
    public final TextView hintText;
    public final TextView proMark;
    public final View flagLayout;
    public final ImageView flagImage;
    public final PlayerView playerView;
    public final CardView cardView;
    public final FrameLayout adContainer;
    public final TextView seeText;
    public final TextView titleText;
    public Uri videoUri;
    public ExoPlayback playerHelper;
    public TemplateAnimationListener playerListener;
    public Story story;


    public TemplateViewHolder(View itemView, ConfigKey containerProvider) {
        super(itemView);
        this.containerProvider = containerProvider;
        this.coverImage = itemView.findViewById(R.id.mIvTemplateCover);
        this.hintText = itemView.findViewById(R.id.mTvHintText);
        this.proMark = itemView.findViewById(R.id.mTvProMark);
        this.flagLayout = itemView.findViewById(R.id.cl_temp_flag);
        this.flagImage = itemView.findViewById(R.id.iv_flag);
        this.playerView = itemView.findViewById(R.id.playerView);
        this.adContainer = itemView.findViewById(R.id.fl_flow_ad_container);
        this.seeText = itemView.findViewById(R.id.mTvSee);
        this.titleText = itemView.findViewById(R.id.mTvTitle);
        this.cardView = itemView.findViewById(R.id.card_view);
        // One shared outline provider clips both the cover and the player view, so the video is
        // cut to the same shape as the image.
        ClipOutlineProvider outline = StoryFeedDimens.dispatcher;
        coverImage.setOutlineProvider(outline);
        coverImage.setClipToOutline(true);
        playerView.setOutlineProvider(outline);
        playerView.setClipToOutline(true);
    }

    // True once at least half of the item is visible.
    @Override
    public final boolean isAttached() {
        View itemView = this.itemView;
        // Exactly 0.5 counts: a card 50% on screen returns true, one at 49% returns false.
        return ViewVisibility.getVisibleRatio(this, itemView.getParent()) >= 0.5d;
    }

    @Override
    public final void prepare() {
        ExoPlayback playerHelper = this.playerHelper;
        if (playerHelper != null) {
            playerHelper.play();
        }
        // The scan is recorded whenever a story is set, even if there is no player to start.
        Story story = this.story;
        if (story != null) {
            long templateId = story.getId();
            StoryTermJsonBuilder.recordTemplateScan(templateId);
        }
    }

    @Override
    public final PlayerView getPlayerView() {
        return this.playerView;
    }

    @Override
    public final void attachToContainer(Container container, PlaybackInfo playbackInfo) {
        // The helper is built only once; with no videoUri it stays null, initialize is skipped,
        // and a later call after a URI is set will build it.
        if (this.playerHelper == null) {
            Uri uri = this.videoUri;
            this.playerHelper = uri != null ? new ExoPlayback(this, uri, this.containerProvider) : null;
        }
        ExoPlayback playerHelper = this.playerHelper;
        if (playerHelper != null) {
            playerHelper.initialize(container, playbackInfo);
        }
        // The listener is reused, but release drops the helper, so it must be added again to
        // whichever helper is current.
        if (this.playerListener == null) {
            this.playerListener = new TemplateAnimationListener(this);
        }
        TemplateAnimationListener listener = this.playerListener;
        if (listener != null) {
            ExoPlayback playerHelper2 = this.playerHelper;
            if (playerHelper2 != null) {
                playerHelper2.getListeners().add(listener);
            }
        }
    }

    /** The container orders its players by their place in the list. */
    @Override
    public final int getPlayerOrder() {
        // This is RecyclerView.NO_POSITION (-1) when RecyclerView cannot say where the holder is,
        // such as during a pending update.
        return getAdapterPosition();
    }

    @Override
    public final PlaybackInfo getPlaybackInfo() {
        ExoPlayback playerHelper = this.playerHelper;
        // Without a player a fresh PlaybackInfo is returned rather than null.
        return playerHelper != null ? playerHelper.copyState() : new PlaybackInfo();
    }

    @Override
    public final boolean isPlaying() {
        ExoPlayback playerHelper = this.playerHelper;
        if (playerHelper != null) {
            // A helper whose underlying player is absent counts as not playing.
            SimpleExoPlayer player = playerHelper.playable.player;
            if (player != null) {
                return player.isPlaying();
            }
            return false;
        }
        return false;
    }

    @Override
    public final void pause() {
        ExoPlayback playerHelper = this.playerHelper;
        if (playerHelper != null) {
            SimpleExoPlayer player = playerHelper.playable.player;
            if (player != null) {
                // setPlayWhenReady(false) pauses without releasing, keeping the player and its
                // position for a later prepare.
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void release() {
        ExoPlayback helper = this.playerHelper;
        if (helper != null) {
            helper.release();
        }
        // Dropping the helper makes the next attachToContainer build a new one; alpha 0 hides the
        // player view until something raises it again.
        this.playerHelper = null;
        this.playerView.setAlpha(0.0f);
    }

}
