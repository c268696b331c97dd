/*
 * Presents category tabs for a TabCategoryFragment and builds feed lists by splicing ad entries
 * into story lists. Experiment config supplies the ad interval and the ad slot layout. Two lenient
 * Gson instances with custom deserializers decode stories and categories, and categoryType
 * describes the NetData<CategoryData> envelope. loadCategories works out the index mode and starts
 * fetchTabs in a coroutine; insertAds moves to the IO dispatcher only to build promotion ads.
 */
package renvolix

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import android.os.SystemClock
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.CategoryData
import com.garrilia.story.bean.CategoryJsonDeserializer
import com.garrilia.story.bean.FeedAd
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryJsonDeserializer
import com.garrilia.story.fragment.TabCategoryFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.util.ArrayList
import kotlin.coroutines.Continuation

class StoryListViewModel : BasePresenter3<TabCategoryFragment>() {

    companion object {
        @JvmField
        val DEBUG = AppConfig.DEBUG

        private const val CONTROL_TYPE = "tG8QXlm"

        private const val AD_POSITION = "9atcL5z"

    }

    @JvmField
    val adInterval: Int = run {
        SystemClock.elapsedRealtime()
        // Read once when the presenter is built, with 5 passed as the fallback.
        ExperimentConfig.getInt("MHmKkHY", 5)
    }

    @JvmField
    val storyGson = GsonBuilder().apply {
        registerTypeAdapter(
            Story::class.java,
            StoryJsonDeserializer(AppContext.getApplication())
        )
        setLenient()
    }.create()

    @JvmField
    val categoryGson = GsonBuilder().apply {
        registerTypeAdapter(
            CategoryData::class.java,
            CategoryJsonDeserializer(AppContext.getApplication())
        )
        setLenient()
    }.create()

    /**
     * getParameterized builds the full generic type NetData<CategoryData>, so Gson keeps the type
     * argument that a plain class literal would lose.
     */
    @JvmField
    val categoryType: Type = TypeToken.getParameterized(NetData::class.java, CategoryData::class.java).type



    fun loadCategories() {
        SystemClock.elapsedRealtime()
        // This flag, true when the experiment value is 1 or a session id exists, decides in
        // insertAds whether configured indexes are used as given or shifted down by one.
        val insertAdWithJson =
            ExperimentConfig.getInt(CONTROL_TYPE, 0) == 1 || AppEnvironment.sessionId.isNotEmpty()

        val task: suspend CoroutineScope.() -> Unit = { fetchTabs(insertAdWithJson) }
        // The cast lets the suspend lambda pass to launch, which takes a raw Function2 that
        // receives a Continuation.
        @Suppress("UNCHECKED_CAST")
        launch(task as Function2<CoroutineScope, Continuation<Unit>, Any?>)
    }


    fun notifyTabs(isError: Boolean) {
        // When no view is attached, the ?. call skips both branches.
        if (isError) {
            (getView() as TabCategoryFragment?)?.showNoNet()
        } else {
            (getView() as TabCategoryFragment?)?.showError()
        }
    }

    suspend fun insertAds(
        origin: ArrayList<Story>,
        insertAdWithJson: Boolean,
    ): ArrayList<Any?> {
        val insert = arrayListOf<Any?>()
        // Works on a copy, so origin keeps its order and size.
        insert.addAll(origin)
        SystemClock.elapsedRealtime()
        val position = ExperimentConfig.getString(AD_POSITION, "") ?: ""
        if (position.isEmpty()) {
            return insert
        }

        try {
            // The value is a list of "type,index" entries separated by ";". For example, with 5
            // stories and "1,3;2,8" with the flag false, the promotion goes to 2; then 8 clamps to
            // 5 and, shifted down to 4, the FeedAd lands in a list that has already grown to 6.
            val split = position.split(";")

            for (it in split) {

                val splitNode = it.split(",")

                if (splitNode.isEmpty()) {
                    continue
                }

                val type = splitNode[0]

                // An entry without a comma throws IndexOutOfBoundsException and a non-numeric
                // index throws NumberFormatException. Either way, ads inserted before that entry
                // stay in the list.
                val index = splitNode[1].toInt()


                // Clamping uses origin.size, not the growing list size, so an oversized index
                // lands before any ads already appended at the end.
                var target = if (index > origin.size) {
                    origin.size
                } else {
                    index
                }

                if (type == "1") {
                    //插入vip广告
                    val success = withContext(Dispatchers.IO) {
                        // When no promotion ad can be built, the null result skips this entry.
                        PromotionInfo.createAdNativeCache(
                            AdUnitIds.PROMOTION,
                            true,
                            getView()
                        )
                    } ?: continue

                    if (!insertAdWithJson) {
                        // Without the flag, indexes count from one: "1,1" inserts at position 0.
                        target--
                    }

                    insert.add(target, success)
                } else {
                    // Any type other than "1" inserts a FeedAd placeholder, unless the user has
                    // the remove-ads VIP state.
                    if (!SubHelper.INSTANCE.isRemoveAdVip()) {

                        if (!insertAdWithJson) {
                            target--
                        }
                        insert.add(target, FeedAd())
                    }

                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops, instead of the exception
            // being treated as bad config.
            if (e is CancellationException) throw e
            // a malformed entry stops further insertion
        }
        return insert
    }

}
