/*
 * Pull-to-refresh and load-more handler for TemplateChildFragment that chooses a repository by
 * categoryId. A categoryId of -1000 selects the favorites repository, and any other id selects the
 * category feed. Each event launches one job on the chosen repository and does nothing if that
 * repository is null.
 */
package renvolix;

import com.garrilia.story.fragment.TemplateChildFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TemplateChildRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final TemplateChildFragment fragment;

    public TemplateChildRefreshListener(TemplateChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A favorites refresh launches StoryLoadJob with 0 as its last argument, where load-more
        // uses 2. A feed refresh first builds a cache key from categoryId via
        // ExportTask.buildCacheKey and then launches StoryListFetcher.
        final long categoryId = this.fragment.categoryId;
        if (categoryId == -1000L) {
            if (this.fragment.favoriteRepository != null) {
                this.fragment.favoriteRepository.launch(new StoryLoadJob(this.fragment.favoriteRepository, null, 0));
            }
        } else if (this.fragment.feedRepository != null) {
            String buildCacheKey = ExportTask.buildCacheKey(categoryId);
            this.fragment.feedRepository.launch(new StoryListFetcher(categoryId, this.fragment.feedRepository, buildCacheKey, null));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        final long categoryId = this.fragment.categoryId;
        if (categoryId == -1000L) {
            if (this.fragment.favoriteRepository != null) {
                this.fragment.favoriteRepository.launch(new StoryLoadJob(this.fragment.favoriteRepository, null, 2));
            }
        } else if (this.fragment.feedRepository != null) {
            // Load-more passes the story list already held by the feed adapter, or null when the
            // fragment has no feed adapter.
            this.fragment.feedRepository.launch(new StoryLoadContinuation(this.fragment.feedRepository, categoryId, this.fragment.getFeedAdapter() != null ? this.fragment.getFeedAdapter().getStoryList() : null, null, 0));
        }
    }
}
