package renvolix

import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.SearchDataSuggest
import com.garrilia.story.bean.SearchRecommendData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search pages' presenter: kind 0 the main page (history, hot words, recommendations), 1 the
 * keyword suggestions, 2 the results page. Its jobs run in [scope], which the pages cancel and the
 * suggestions replace for each keyword.
 */
class SearchPresenter(@JvmField val kind: Int) : BasePresenter2<Any?>() {
    @JvmField
    var keyword: String? = null

    // the recommendation page that the next request asks for
    @JvmField
    var page = 0

    // how many suggestions a keyword asks for
    @JvmField
    var suggestNum = 10

    // the parser of the replies
    @JvmField
    val agent: Gson = GsonBuilder().serializeNulls().create()

    // the reply types: suggestions, and recommended templates
    @JvmField
    val client: Type = TypeToken.getParameterized(NetData::class.java, SearchDataSuggest::class.java).type

    @JvmField
    val type: Type = TypeToken.getParameterized(NetData::class.java, SearchRecommendData::class.java).type

    @JvmField
    var scope: CoroutineScope = CoroutineScopes.createScope(Dispatchers.Main)

    // the main page's list state (EXTEND once its history and hot words are shown)
    var state: LoadState = LoadState.LOADING

    /** Runs the block on the main thread in [scope]. */
    fun launch(block: suspend (CoroutineScope) -> Any?): Job = scope.launch(Dispatchers.Main) { block(this) }

    /** Runs the block off the main thread (storage, network) in [scope]. */
    fun submit(block: suspend (CoroutineScope) -> Any?): Job = scope.launch(Dispatchers.IO) { block(this) }

    /** Hands a result back to the view: the block runs on the main thread in [scope]. */
    fun runTask(block: suspend (CoroutineScope) -> Any?): Job = launch(block)
}
