package renvolix;

import com.veltatix.myvideo.fragment.StickerNewFragment;
import com.veltatix.myvideo.fragment.adapter.StickerCategoryAdapter;

public final class StickerCategoryListener implements StickerCategoryAdapter.OnCategoryClickListener {
    public final StickerNewFragment fragment;

    public StickerCategoryListener(StickerNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategoryClick(int position) {
        final StickerNewFragment t = this.fragment;
        t.getBinding().viewPager.setCurrentItem(position, false);
    }
}
