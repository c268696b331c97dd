/*
 * Pushes category, subject and state results to a SelectionCallbacks view. load starts the main
 * loading coroutine, and the companion's static helpers take the presenter as an argument and
 * update its view. Network and cache work runs in coroutine objects on Dispatchers.IO, while JSON
 * comparison, state updates and list rebuilding run on the caller's thread. The instance Gson
 * objects parse leniently, one with a custom category deserializer, and the two type tokens
 * describe the NetData wrappers for categories and subjects.
 */
package renvolix

import android.os.SystemClock
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.CategoryData
import com.garrilia.story.bean.CategoryJsonDeserializer
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.bean.SubjectData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class StoryRepository : BasePresenter<SelectionCallbacks>() {
    companion object {
        /**
         * Read from AppConfig.DEBUG once, when the companion is initialised, not on each use.
         */
        @JvmField val isDebug = AppConfig.DEBUG

        suspend fun loadCategories(presenter: StoryRepository) {
            val data = withContext(Dispatchers.IO,
                StoryTaskCoroutine2(presenter, null, 19) as (suspend CoroutineScope.() -> List<*>?))

            // Case 19 gives the home banner promotions; a null result leaves the view unchanged.
            if (data != null) {
                presenter.getView()?.onItemsRemoved(data)
            }
        }

        /**
         * Compares both pairs of JSON payloads with their "logId" removed; shows the content
         * and returns true when both pairs are equal.
         */
        fun compareResponses(presenter: StoryRepository, willCompare: Boolean, oldContent: String,
                             oldCContent: String?, newContent: String, newCContent: String?): Boolean {
            // willCompare must be true and all four strings non-empty; otherwise the method
            // returns false without parsing anything.
            if (willCompare && oldContent.isNotEmpty() && oldCContent != null && oldCContent.isNotEmpty() && newContent.isNotEmpty() && newCContent != null && newCContent.isNotEmpty()) {
                try {
                    val o1 = JSONObject(oldContent)
                    val o2 = JSONObject(oldCContent)
                    // Dropping logId lets payloads that differ only in it compare equal; for
                    // example {"logId":1,"a":2} and {"logId":9,"a":2} both become {"a":2}.
                    o1.remove("logId")
                    o2.remove("logId")

                    val o3 = JSONObject(newContent)
                    val o4 = JSONObject(newCContent)
                    o3.remove("logId")
                    o4.remove("logId")

                    // The first pair compares the two old payloads and the second pair the two new
                    // ones; old is never compared with new.
                    val result1 = TextUtils.equals(o1.toString(), o2.toString())
                    val result2 = TextUtils.equals(o3.toString(), o4.toString())

                    if (result1 && result2) {
                        presenter.getView()?.showContent()
                        return true
                    }

                    return false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return false
        }

        /**
         * A failure here shows the empty state, whereas updateState shows the error state for a
         * failure.
         */
        fun updateLoading(presenter: StoryRepository, success: Boolean) {
            if (success) {
                presenter.getView()?.showContent()
                return
            }
            presenter.getView()?.showEmpty()
        }

        fun updateState(presenter: StoryRepository, success: Boolean) {
            if (success) {
                presenter.getView()?.showContent()
                return
            }
            presenter.getView()?.showError()
        }

        /**
         * Rebuilds the list with an "All" entry at the position given by the remote config;
         * the original list is returned if that fails.
         */
        fun insertAllCategory(presenter: StoryRepository, list: ArrayList<StoryCategory>): ArrayList<StoryCategory> {
            val processors = ArrayList<StoryCategory>()
            SystemClock.elapsedRealtime()

            // The value is a 1-based position for the All entry; 0 and -1 mean no All entry, as
            // does any other negative value, since i never matches it. The default of 1 puts All
            // first.
            val currentLocalType = ExperimentConfig.getInt("xGxl535", 1)
            // Two rounds beyond the one needed for All; rounds past the end of the list add
            // nothing.
            val iLen = list.size + 1 + 2
            val loopCount = currentLocalType - 1

            var index = 0
            for (i in 0 until iLen) {
                try {
                    // Example: list [A, B] with config 2 gives i=0 A, i=1 All, i=2 B, and i=3 and
                    // i=4 add nothing, so the result is [A, All, B].
                    if (i == loopCount && currentLocalType != -1 && currentLocalType != 0) {
                        val allItem = StoryCategory(-1002L, "All")
                        // Example: list [A, B] with config 4 reaches i=3 while only two items are
                        // held, so add throws and the original list comes back without All.
                        processors.add(i, allItem)
                    } else {
                        val next = index + 1
                        if (next <= list.size) {
                            processors.add(i, list[index])
                            index = next
                        }
                    }
                } catch (e: Exception) {
                    return list
                }
            }

            return processors
        }

        suspend fun requestStories(presenter: StoryRepository, content: String, response: String) {
            // Suspends until CacheKeyWriter, given content and response with branch 5, finishes on
            // the IO dispatcher; its result is ignored.
            withContext(Dispatchers.IO,
                CacheKeyWriter(content, response, null, 5) as (suspend CoroutineScope.() -> Any?))
        }
    }

    @JvmField
    val gson = GsonBuilder().apply { setLenient() }.create()
    @JvmField
    val categoryGson = GsonBuilder()
            .registerTypeAdapter(CategoryData::class.java,
                    CategoryJsonDeserializer(AppContextHolder.getApplication()))
            .apply {
                setLenient()
            }.create()

    @JvmField
    val categoryType = TypeToken.getParameterized(NetData::class.java, CategoryData::class.java).type
    val subjectType = TypeToken.getParameterized(NetData::class.java, SubjectData::class.java).type

    fun load() {
        SystemClock.elapsedRealtime()
        // The local engine is used when the config flag equals 1 or a session id is set; both are
        // read again on each call.
        val useLocalEngine = ExperimentConfig.getInt("tG8QXlm", 0) == 1 || AppEnvironment.sessionId.length > 0
        // Passes the flag to the main loading coroutine, which is started through the presenter's
        // launch.
        launch(TemplateMainLoadCoroutine(this, useLocalEngine, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
    }
}
