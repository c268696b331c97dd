package renvolix;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrilia.story.adapter.TemplateViewHolder;

/**
 * The cover load of a ForYouRecommendAdapter card: once the cover is shown its hint text is
 * hidden, as PromotionImageListener does for the feed's promotion cards. On failure the hint
 * stays.
 */
public final class CoverLoadListener implements RequestListener<Drawable> {
    public final TemplateViewHolder holder;

    public CoverLoadListener(TemplateViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.hintText.setVisibility(View.GONE);
        return false;
    }
}
