package renvolix;

import com.garrilia.story.fragment.template_list.BaseTempListFragment;

/**
 * Forwards refresh and load-more events straight to the fragment and holds a strong reference to
 * it.
 */
public final class TempListRefreshListener implements RefreshListener, OnPageChangeListener2 {
    public final BaseTempListFragment fragment;

    public TempListRefreshListener(BaseTempListFragment baseTempListFragment) {
        this.fragment = baseTempListFragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadMore();
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh();
    }
}
