/*
 * Refreshes a music template list for one keyword and category, comparing the network response
 * with a cached copy stored under the keyword before rebinding the list. It reads the cache,
 * checks connectivity, requests templates through the presenter, turns the response into a JSON
 * string and, unless that matches the cache, parses it, updates the presenter's nextFrom and binds
 * the templates to the view. File and network work runs on Dispatchers.IO, while view calls run in
 * the caller's context. Every exit, including an IOException, ends the refresh layout's refresh so
 * the pull indicator stops.
 */
package renvolix

import android.text.TextUtils
import android.util.Log
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.MusicTemplate
import com.garrilia.story.bean.MusicTemplateData
import com.garrilia.story.fragment.MusicListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * Implementing a suspend function type lets an instance be passed directly wherever a suspending
 * block on a CoroutineScope is expected.
 */
class MusicTemplateFetchCoroutine(val presenter: ListLoader, val keyword: String, val categoryId: Long) : suspend (CoroutineScope) -> Unit {

    /** The music list's pull-to-refresh, launched as a block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The view is fetched from the presenter at each use and may be null, so each view call is a
     * null-checked chain that does nothing once the view is gone.
     */
    suspend fun run() {
        // The cache is read before the network check, so it is read even when offline.
        val cacheJson: String? = withContext(Dispatchers.IO) {
            StoryHelper.readNetFile(AppHolder.instance.context, keyword)
        }

        if (MusicListFragment.debug) {
            Log.e("MusicTemplatePresenter", "cacheJson = $cacheJson")
        }

        // When offline, the refresh stops and whatever list is already shown stays.
        if (!NetworkUtils.isNetworkAvailable((presenter.getView() as BaseMVPFragment?)?.activity)) {
            (presenter.getView() as MusicListFragment?)?.binding?.refreshLayout?.finishRefresh()
            return
        }

        try {
            val call: Response<*> = withContext(Dispatchers.IO) {
                presenter.requestTemplates(categoryId)
            }

            // A response outside the 2xx range ends the refresh without touching the list or the
            // cache.
            if (!call.isSuccessful) {
                (presenter.getView() as MusicListFragment?)?.binding?.refreshLayout?.finishRefresh()
                return
            }

            val fromNetJson: String = withContext(Dispatchers.IO) {
                ParseResponseCoroutine(call).run()
            }

            if (MusicListFragment.debug) {

                Log.e("MusicTemplatePresenter", "fromNetJson = $fromNetJson")
            }

            // identical content apart from logId means the cached list is still current
            if (!cacheJson.isNullOrEmpty() && fromNetJson.isNotEmpty()) {
                // Malformed JSON counts as a difference, so the response is parsed as usual.
                val same = try {
                    val net = JSONObject(fromNetJson)
                    val netCache = JSONObject(cacheJson)
                    // With logId removed, {"logId":7,"list":[…]} and {"logId":9,"list":[…]} give
                    // equal strings, so the shown list is kept.
                    net.remove("logId")
                    netCache.remove("logId")
                    TextUtils.equals(net.toString(), netCache.toString())
                } catch (e: JSONException) {
                    false
                }
                if (same) {
                    (presenter.getView() as MusicListFragment?)?.binding?.refreshLayout?.finishRefresh()
                    return
                }
            }

            val tempResp = withContext(Dispatchers.IO) {
                presenter.parseTemplates(fromNetJson)
            }

            // nextFrom is set before the code check, so a null response or one without data resets
            // it to 0 even though the refresh then stops.
            presenter.nextFrom = ((tempResp?.data as MusicTemplateData?)?.nextFrom ?: 0).toLong()



            if (tempResp == null || tempResp.code != 1) {
                (presenter.getView() as MusicListFragment?)?.binding?.refreshLayout?.finishRefresh()
                return
            }

            val templateData = tempResp.data as MusicTemplateData?
            val data: ArrayList<MusicTemplate>? = templateData?.templateList
            // An empty or missing list leaves the current list shown and writes no cache.
            if (data == null || data.isEmpty()) {
                (presenter.getView() as MusicListFragment?)?.binding?.refreshLayout?.finishRefresh()
                return
            }

            (presenter.getView() as MusicListFragment?)?.binding?.refreshLayout?.finishRefresh()
            (presenter.getView() as MusicListFragment?)?.bindData((data as ArrayList<MusicTemplate>), if ((tempResp.data as MusicTemplateData?)?.isEnd == 1) true else false)

            // The cache is written only after a successful bind, so the next refresh compares
            // against the list last bound.
            withContext(Dispatchers.IO) {
                StoryHelper.saveTextToFile(AppHolder.instance.context, fromNetJson, keyword)
            }
            return

        } catch (e: IOException) {
            // Only IOException is caught here; its stack trace prints only when
            // MusicListFragment.debug is set.
            if (MusicListFragment.debug) {
                e.printStackTrace()
            }
            (presenter.getView() as MusicListFragment?)?.binding?.refreshLayout?.finishRefresh()
        }
    }
}
