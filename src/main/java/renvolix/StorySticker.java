package renvolix;

import com.veltatix.myvideo.fragment.adapter.StickerCategoryAdapter;
import com.garrilia.story.zennovik.widget.StoryEditStickerStoreView;

public final class StorySticker implements StickerCategoryAdapter.OnCategoryClickListener {

    public final StoryEditStickerStoreView storeView;

    public StorySticker(StoryEditStickerStoreView storeView) {
        this.storeView = storeView;
    }

    @Override
    public final void onCategoryClick(int position) {
        // Selects the clicked category in the store view's presenter, always passing false as the
        // second argument.
        this.storeView.binding.categoryPresenter.selectCategory(position, false);
    }
}
