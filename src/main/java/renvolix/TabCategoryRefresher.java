/*
 * Runnable that refreshes the visible item holders of a category tab's list. Both mode branches do
 * the same work: with an adapter present they refresh holders in the fragment's recycler view, and
 * with none they do nothing.
 */
package renvolix;

import com.garrilia.story.adapter.CategoryContentAdapter;
import com.garrilia.story.fragment.TabCategoryFragment;

public final class TabCategoryRefresher implements Runnable {
    public final int mode;
    public final TabCategoryFragment fragment;

    public TabCategoryRefresher(TabCategoryFragment tabCategoryFragment, int i) {
        this.mode = i;
        this.fragment = tabCategoryFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CategoryContentAdapter categoryContentAdapter = this.fragment.adapter;
                if (categoryContentAdapter != null) {
                    // requireBinding is reached only when an adapter exists, so a null adapter
                    // never touches the binding.
                    categoryContentAdapter.refreshVisibleHolders(this.fragment.requireBinding().recyclerView);
                    return;
                }
                return;
            default:
                CategoryContentAdapter categoryContentAdapter2 = this.fragment.adapter;
                if (categoryContentAdapter2 != null) {
                    categoryContentAdapter2.refreshVisibleHolders(this.fragment.requireBinding().recyclerView);
                    return;
                }
                return;
        }
    }
}
