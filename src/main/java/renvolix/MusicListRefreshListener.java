package renvolix;

import com.garrilia.story.fragment.MusicListFragment;

public final class MusicListRefreshListener implements RefreshListener, OnPageChangeListener2 {
   public final MusicListFragment fragment;
 
   public MusicListRefreshListener(MusicListFragment fragment) {
      this.fragment = fragment;
   }
 
   @Override
   public void onLoadMore() {
      MusicListFragment fragment = this.fragment;
      BaseViewModel viewModel = fragment.viewModel;
      if (viewModel != null) {
         long listId = fragment.listId;
         viewModel.launch(new ViewModelTask(viewModel, listId, null, 2));
      }
   }
 
   @Override
   public void onRefresh() {
      MusicListFragment fragment = this.fragment;
      MusicListViewModel viewModel = fragment.viewModel;
      if (viewModel != null) {
         long listId = fragment.listId;
         String cacheKey = StringHelper.join(listId, "music_list_key_");
         viewModel.launch(new RefreshMusicListTask(viewModel, cacheKey, listId, null));
      }
   }
}
