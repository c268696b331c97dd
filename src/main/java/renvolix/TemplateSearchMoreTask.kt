package renvolix

import com.garrilia.story.fragment.SearchResultFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The search result page's load-more for a template search (the page's template-search
 * presenter): the next page of the page's keyword, loaded as the page's result presenter loads
 * one (SearchStoryTask's next-page mode; both ask the template search).
 */
class TemplateSearchMoreTask(private val presenter: BasePresenter<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.getView() as? SearchResultFragment ?: return
        val results = fragment.resultPresenter ?: return
        SearchStoryTask(fragment.keyword, results, null, 1).execute()
    }
}
