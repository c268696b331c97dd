package renvolix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrilia.story.adapter.NewBanner;

/**
 * Glide's listener for a promotion banner's image: once it has loaded, the flash placeholder
 * goes. A failed load keeps the placeholder. Neither consumes the result. The holder must be a
 * NewBanner.
 */
public final class BannerImageListener implements RequestListener<Drawable> {
    public final RecyclerView.ViewHolder holder;

    public BannerImageListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((NewBanner) holder).flashView.setVisibility(View.GONE);
        return false;
    }
}
