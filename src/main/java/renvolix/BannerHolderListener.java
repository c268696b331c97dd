package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.NewMainBanner;

public final class BannerHolderListener implements Callbacks.Listener {
    public final RecyclerView.ViewHolder holder;

    public BannerHolderListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(int i, boolean z) {
        // Only states 2 and 3 hide the cover; holder must be a NewMainBanner or the cast throws.
        if (i == 2 || i == 3) {
            ((NewMainBanner) holder).coverImage.setVisibility(View.GONE);
        }
    }
}
