package renvolix

import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.MusicCategory
import com.garrilia.story.fragment.MusicNetFragment
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The online music page's category load (MusicNetFragment on start and on reload), cache first as
 * its music list sibling (MusicTemplateLoader): cached categories are shown and nothing is
 * requested; else the category list is requested, shown and cached. Its steps are the tree's:
 * AppStartupTask 10 (cache read) and 11 (request), MusicCategoryFetcher 0 (parse), CacheKeyWriter 0
 * (cache write under the key that AppStartupTask 10 reads).
 */
class MusicLoadCoroutine @JvmOverloads constructor(
    private val presenter: ClassifyParams,
    completion: Continuation<*>? = null,
    kind: Int = 0
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.showLoading()
        val cached = withContext(Dispatchers.IO, AppStartupTask(2, null, 10) as suspend CoroutineScope.() -> Any?) as String?
        val cachedList = withContext(Dispatchers.IO, MusicCategoryFetcher(cached, presenter, null, 0) as suspend CoroutineScope.() -> Any?) as ArrayList<MusicCategory>?
        if (!cachedList.isNullOrEmpty()) {
            show(cachedList)
            return
        }
        if (!NetworkUtils.isNetworkAvailable((presenter.view as BaseMVPFragment?)?.activity)) {
            presenter.view?.showNoNet()
            return
        }
        try {
            val response = withContext(Dispatchers.IO, AppStartupTask(2, null, 11) as suspend CoroutineScope.() -> Any?) as Response<*>
            if (!response.isSuccessful) {
                presenter.view?.showError()
                return
            }
            val body = withContext(Dispatchers.IO) { ParseResponseCoroutine(response).run() }
            val list = withContext(Dispatchers.IO, MusicCategoryFetcher(body, presenter, null, 0) as suspend CoroutineScope.() -> Any?) as ArrayList<MusicCategory>?
            if (list.isNullOrEmpty()) {
                presenter.view?.showEmpty()
                return
            }
            show(list)
            withContext(Dispatchers.IO, CacheKeyWriter(body, "category_music_key", null, 0) as suspend CoroutineScope.() -> Any?)
        } catch (e: IOException) {
            presenter.view?.showError()
        }
    }

    private fun show(list: ArrayList<MusicCategory>) {
        presenter.view?.showData()
        (presenter.view as MusicNetFragment?)?.onBindData(list)
    }
}
