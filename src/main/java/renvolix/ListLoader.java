package renvolix;

import com.garrilia.story.fragment.MusicListFragment;

/**
 * The music list page's presenter (MusicListFragment): the paging position its loads keep; its list
 * loads (refresh, load more, reload) start through BasePresenter3.launch on the page's scope.
 */
public final class ListLoader extends BasePresenter3<MusicListFragment> {
    public long nextFrom;
}
