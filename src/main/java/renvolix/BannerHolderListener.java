package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.NewMainBanner;
import com.google.android.exoplayer2.Player;

public final class BannerHolderListener implements Player.Listener {
    public final RecyclerView.ViewHolder holder;

    public BannerHolderListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Only states 2 and 3 (buffering, ready) hide the cover; holder must be a NewMainBanner or the cast throws.
        if (i == 2 || i == 3) {
            ((NewMainBanner) holder).coverImage.setVisibility(View.GONE);
        }
    }
}
