package renvolix;

import com.garrilia.story.fragment.MusicListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The music list page's presenter (MusicListFragment): the paging position its loads keep, and the
 * start of its list loads (refresh, load more, reload) on the page's scope.
 */
public final class ListLoader extends BasePresenter3<MusicListFragment> {
    public long nextFrom;

    public final Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return runOnUI(block);
    }
}
