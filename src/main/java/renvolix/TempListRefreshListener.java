/*
 * Serves as both the pull-to-refresh and the load-more listener of a SmartRefreshLayout. A refresh
 * calls the fragment's refreshData and a load-more calls its loadNextPage; the layout argument is
 * not used.
 */
package renvolix;

import com.garrilia.story.fragment.template_list.BaseTempListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TempListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final BaseTempListFragment fragment;

    public TempListRefreshListener(BaseTempListFragment baseTempListFragment) {
        this.fragment = baseTempListFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.fragment.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.refreshData();
    }
}
