package renvolix;

import com.garrilia.story.fragment.MusicListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MusicListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
   public final MusicListFragment fragment;
 
   public MusicListRefreshListener(MusicListFragment fragment) {
      this.fragment = fragment;
   }
 
   @Override
   public void onLoadMore(RefreshLayout refreshLayout) {
      MusicListFragment fragment = this.fragment;
      ListLoader viewModel = fragment.listLoader;
      if (viewModel != null) {
         long listId = fragment.categoryId;
         viewModel.launch(new StoryTaskCoroutine(viewModel, listId, null, 2));
      }
   }
 
   @Override
   public void onRefresh(RefreshLayout refreshLayout) {
      MusicListFragment fragment = this.fragment;
      ListLoader viewModel = fragment.listLoader;
      if (viewModel != null) {
         long listId = fragment.categoryId;
         String cacheKey = CacheKeys2.concat(listId, "music_list_key_");
         viewModel.launch(new MusicTemplateFetchCoroutine(viewModel, cacheKey, listId));
      }
   }
}
