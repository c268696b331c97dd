/*
 * Drives playback and item scaling in the album preview list from scroll events. When scrolling
 * comes to rest, the dialog plays the centred item. Any other scroll state pauses the player. Each
 * scroll step rescales the items around the centre.
 */
package com.garrilia.story.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class AlbumDetailDialog$initRV$3 extends RecyclerView.OnScrollListener {
    public final AlbumDetailDialog dialog;

    public AlbumDetailDialog$initRV$3(AlbumDetailDialog albumDetailDialog) {
        super();
        this.dialog = albumDetailDialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Playback restarts only once the snap has
        // settled, and dragging or settling pauses the player without releasing it.
        if (newState == 0) {
            AlbumDetailDialog.playCurrentItem(this.dialog);
        } else {
            SimpleExoPlayer exoPlayer = this.dialog.player;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(this.dialog.getBinding().recyclerView, dx, dy);
        // Runs on every scroll step, which keeps currentPosition in step with the snapped view
        // before the idle state triggers playCurrentItem.
        AlbumDetailDialog.updateItemScales(this.dialog);
    }
}
