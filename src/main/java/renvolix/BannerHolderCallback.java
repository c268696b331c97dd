package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.NewBanner;
import com.google.android.exoplayer2.Player;

/**
 * A promotion banner's video player: once it buffers or is ready (states 2 and 3), the cover
 * image under it is hidden, as BannerHolderListener does for the story banners. The holder must
 * be a NewBanner.
 */
public final class BannerHolderCallback implements Player.Listener {
    public final RecyclerView.ViewHolder holder;

    public BannerHolderCallback(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == 2 || state == 3) {
            ((NewBanner) holder).coverView.setVisibility(View.GONE);
        }
    }
}
