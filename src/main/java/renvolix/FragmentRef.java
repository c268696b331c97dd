package renvolix;

import com.garrilia.story.fragment.MusicListFragment;

/**
 * The music list's second presenter (MusicListFragment.extraLoader, beside ListLoader): it holds
 * the fragment for the music download coroutines (MusicTemplateUpdater), which read it through
 * getView() and do nothing once the fragment is gone.
 */
public final class FragmentRef extends BasePresenter3<MusicListFragment> {
}
