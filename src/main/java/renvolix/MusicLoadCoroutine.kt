package renvolix

import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.MusicCategory
import com.garrilia.story.bean.MusicTemplate
import com.garrilia.story.fragment.MusicListFragment
import com.garrilia.story.utils.StoryUtils
import com.liulishuo.okdownload.DownloadTask
import java.io.File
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
 * Made with the music list's presenter, a template and its row, it is the list item's download
 * (MultiRoleAdapter's click on a template not yet downloaded): the file is fetched to the path
 * that MusicTemplateJsonDeserializer marks as downloaded, and the list's second presenter
 * (FragmentRef) shows its start, failure and end on that row (MusicTemplateUpdater 2, 0, 1).
 */
class MusicLoadCoroutine private constructor(
    private val owner: Any,
    private val item: MusicTemplate?,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    @JvmOverloads
    constructor(presenter: ClassifyParams, completion: Continuation<*>? = null, kind: Int = 0) : this(presenter as Any, null as MusicTemplate?, 0)

    constructor(loader: ListLoader, item: MusicTemplate, position: Int, completion: Continuation<*>?) : this(loader, item, position)

    private val presenter: ClassifyParams
        get() = owner as ClassifyParams

    override suspend fun invoke(scope: CoroutineScope) {
        if (item != null) download(owner as ListLoader, item) else loadCategories()
    }

    private fun download(loader: ListLoader, template: MusicTemplate) {
        val fragment = loader.getView() as MusicListFragment? ?: return
        val ref = fragment.extraLoader ?: return
        val context = fragment.activity ?: return
        val url = template.templateUrl
        if (url.isNullOrEmpty()) {
            updateRow(ref, template, 0)
            return
        }
        StoryUtils.downloadFile(context, File(AdUtils.getMusicTemplatePath(url)), url, object : DownloadCallback2 {
            override fun onStart(task: DownloadTask) {
                template.status = 3
                updateRow(ref, template, 2)
            }

            override fun onProgress(progress: Int) {}

            override fun onError(task: DownloadTask, exp: Exception?, errorCode: String?) {
                template.status = 1
                updateRow(ref, template, 0)
            }

            override fun onComplete(task: DownloadTask, filePath: String) {
                template.isDownload = true
                template.musicSavePath = filePath
                template.status = 2
                updateRow(ref, template, 1)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateRow(ref: FragmentRef, template: MusicTemplate, case: Int) {
        ref.launch(MusicTemplateUpdater(ref, template, position, null, case) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadCategories() {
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
