package renvolix

import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.bean.StoryJsonDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The topic (subject) story list's presenter, for the topic page and the resident notification:
 * it pages a subject's stories from [nextFrom], [pageSize] at a time, parses them with [parser] as
 * [type], reports to its [ClipEditListener] view, and runs the loads in its own main-thread scope
 * until released.
 */
class StoryEventBus : BasePresenter2<ClipEditListener>() {
    val isDebug = AppConfig.DEBUG
    val logTag = "TopicTempListPresenter"

    /** Where the next page starts: 0 for the first page, then the server's nextFrom. */
    @JvmField
    var nextFrom = 0

    @JvmField
    val pageSize = 20

    @JvmField
    val parser: Gson = GsonBuilder()
        .registerTypeAdapter(Story::class.java, StoryJsonDeserializer(AppContextHolder.getApplication()))
        .create()

    @JvmField
    val type: Type = TypeToken.getParameterized(NetData::class.java, StoryData::class.java).type

    private val scope = MainScope()

    fun execute(task: StoryLoadCoroutine): Job = scope.launch { task.run() }

    fun post(task: StoryLoadCoroutine): Job = execute(task)

    fun post(task: suspend (CoroutineScope) -> Unit): Job = scope.launch { task(this) }

    override fun release() {
        scope.cancel()
    }
}
