package renvolix

import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.AutoStoryData
import com.garrilia.story.bean.MediaResource
import com.garrilia.story.bean.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Response
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The one-tap build (the first commit's CoroutineTask kind 0, in CoroutineTaskLeftOut) that the
 * album's "next" and the share screen's "smart" start on the auto-build presenter: the picked
 * media are classified, the server matches templates to them, the first template is downloaded
 * when it is not on disk, and the screen (its ListTransitionListener: onRelease shows the
 * recognition tip, onNetError and onStop2 the failures, mergeResults the result) gets the stories
 * with the media. A failed download still shows the stories.
 */
class OneTapBuildBlock(
    private val resources: ArrayList<MediaResource>,
    private val loader: StoryListLoader,
    completion: Continuation<*>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch { build() }
        return Unit
    }

    private fun view() = loader.getView() as ListTransitionListener?

    @Suppress("UNCHECKED_CAST")
    private suspend fun build() {
        if (resources.isEmpty()) return
        view()?.onRelease()
        try {
            val images = withContext(Dispatchers.IO) { loader.classifyImages(resources) }
            if (!NetworkUtils.isNetworkAvailable(view()?.getViewContext())) {
                view()?.onNetError()
                return
            }
            val response = withContext(Dispatchers.IO) { StoryTaskCoroutine2(1, images as JSONArray).invokeSuspend() as Response<*> }
            if (!response.isSuccessful) {
                view()?.onStop2()
                return
            }
            val body = response.body().toString()
            val netData = withContext(Dispatchers.IO) {
                StoryHelper.parseJson(body, loader.jsonParser, loader.storyListType) as NetData<*>?
            }
            val stories = (netData?.takeIf { it.code == 1 }?.data as AutoStoryData?)?.list
            if (stories.isNullOrEmpty()) {
                view()?.onStop2()
                return
            }
            val story = stories[0] as Story
            story.isPayed = 0
            val context = view()?.getViewContext()
            val url = story.templateUrl
            if (context != null && (url.isNullOrEmpty() || !File(AdUtils.getConfigPath(url)).exists())) {
                try {
                    loader.downloadStory(context, story)
                } catch (e: Throwable) {
                    // the stories are shown all the same
                }
            }
            view()?.mergeResults(stories as ArrayList<Any>, resources as ArrayList<Any>)
        } catch (e: Exception) {
            if (loader.debug) e.printStackTrace()
            view()?.onStop2()
        }
    }
}
