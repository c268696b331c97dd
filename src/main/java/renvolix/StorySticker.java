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
        // Shows the clicked category's page in the store view's pager, without smooth scrolling.
        this.storeView.binding.pagerSticker.setCurrentItem(position, false);
    }
}
