package renvolix;

import android.view.View;

import com.garrilia.story.adapter.NewMainBanner;
import com.garrilia.story.adapter.NewMainSetStoryAdapter;

import kotlin.Unit;

/**
 * A home cover that has loaded (VkFlowImageView.loadImage's ready function): the cover shows and
 * the flash placeholder that stood in for it goes. Kind 0 is a banner row (NewMainBanner), kind 1
 * a story card (NewMainSetStoryAdapter's holder).
 */
public final class ImageLoadCallback implements ParamFunction<Object, Object> {
    public final Object holder;
    public final int kind;

    public ImageLoadCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resource) {
        if (kind == 0) {
            NewMainBanner banner = (NewMainBanner) holder;
            banner.coverImage.setVisibility(View.VISIBLE);
            banner.flashView.setVisibility(View.GONE);
        } else {
            NewMainSetStoryAdapter.NewMainStoryViewHolder card = (NewMainSetStoryAdapter.NewMainStoryViewHolder) holder;
            card.coverView.setVisibility(View.VISIBLE);
            card.flashView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
