/*
 * Keeps a tab strip or category list in step with a ViewPager by mirroring the selected page
 * position onto the owner given to the constructor. The action code decides how that owner is cast
 * and updated. Action 0 updates a FilterParentFragment's tab layout and 1 a StickerNewFragment's
 * category adapter. Action 2 updates a StoryEditStickerStoreView's category adapter, and any other
 * value a TransitionParentFragment's secondary tabs.
 */
package renvolix;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.veltatix.myvideo.fragment.StickerNewFragment;
import com.veltatix.myvideo.fragment.TransitionParentFragment;
import com.veltatix.myvideo.fragment.adapter.StickerCategoryAdapter;
import com.garrilia.story.zennovik.widget.StoryEditStickerStoreView;

public final class TabPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final int action;
    public final Object fragment;

    @Override
    public final void onPageSelected(int position) {
        // fragment must have the type its action expects, or the cast throws ClassCastException.
        switch (this.action) {
            case 0: {
                FilterParentFragment filterParentFragment = (FilterParentFragment) this.fragment;
                FragmentField[] propertyDelegates = FilterParentFragment.propertyDelegates;
                TabLayout.Tab tab = filterParentFragment.getBinding().tabLayout.getTabAt(position);
                // getTabAt returns null for a position out of range, and then nothing is selected.
                if (tab != null) {
                    tab.select();
                }
                return;
            }
            case 1: {
                StickerCategoryAdapter stickerCategoryAdapter = ((StickerNewFragment) this.fragment).categoryAdapter;
                // The adapter may not be set yet, and positions outside its categories are
                // ignored. A valid position becomes selectedIndex, and the whole list is redrawn.
                if (stickerCategoryAdapter != null && position >= 0 && position < stickerCategoryAdapter.categories.size()) {
                    stickerCategoryAdapter.selectedIndex = position;
                    stickerCategoryAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                StickerCategoryAdapter stickerCategoryAdapter2 = ((StoryEditStickerStoreView) this.fragment).categoryAdapter;
                if (stickerCategoryAdapter2 != null && position >= 0 && position < stickerCategoryAdapter2.categories.size()) {
                    stickerCategoryAdapter2.selectedIndex = position;
                    stickerCategoryAdapter2.notifyDataSetChanged();
                }
                return;
            }
            default: {
                TransitionParentFragment transitionParentFragment = (TransitionParentFragment) this.fragment;
                FragmentField[] propertyRefs = TransitionParentFragment.propertyRefs;
                TabLayout.Tab tab2 = transitionParentFragment.getBinding().secondaryContent.getTabAt(position);
                if (tab2 != null) {
                    tab2.select();
                }
                return;
            }
        }
    }

    public TabPageListener(Object fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
