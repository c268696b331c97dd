/*
 * Assembles the home page's NewMainSet rows for a NewMainFragment view and loads story data for
 * it. getNewMainList runs loadNewMainData, insertPromotions, loadRecommendData and insertFeedAds
 * in order inside a launched coroutine, and all of them add to one shared ArrayList, so each
 * position picked by a later step counts the rows added before it. Each loader either parses a
 * cached JSON file or makes a network call, chosen through canRefresh, and writes a fetched body
 * back to its cache file. IOExceptions climb to getNewMainList and show the error state; other
 * failures are logged or dropped inside the loader.
 */
package renvolix

import com.google.gson.GsonBuilder
import android.os.SystemClock
import android.util.Log
import com.garrilia.story.BaseApplication
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.base.net.ApiRequester
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.FeedAd
import com.garrilia.story.bean.NewMainSet
import com.garrilia.story.bean.NewMainSetList
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.bean.StoryJsonDeserializer
import com.garrilia.story.bean.SubjectData
import com.garrilia.story.fragment.NewMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException
import kotlin.coroutines.Continuation
import retrofit2.Call
import com.google.gson.reflect.TypeToken

/**
 * 新内容结构的Presenter
 * 新风格 + 老风格
 */
class NewMainPresenter : BasePresenter<HostFragment>() {
    val logTag = "NewMainPresenter"
    val recommendListKey = "story_recommend_list_key"
    /**
     * Experiment value with default 5, passed as the third argument of requestIds in
     * loadNewMainData.
     */
    val configCount: Int = run {
        SystemClock.elapsedRealtime()
        ExperimentConfig.getInt("MHmKkHY", 5)
    }
    val newMainSetKey = "new_main_set"
    /**
     * Parser for network and cached responses; Story objects go through StoryJsonDeserializer, and
     * lenient mode accepts slightly malformed JSON.
     */
    val gson = GsonBuilder().run {
        registerTypeAdapter(Story::class.java, StoryJsonDeserializer(BaseApplication.instance))
        setLenient()
        create()
    }
    val gsonCopy = GsonBuilder().run {
        registerTypeAdapter(Story::class.java, StoryJsonDeserializer(BaseApplication.instance))
        setLenient()
        create()
    }

    init {
        GsonBuilder().run {
            registerTypeAdapter(Story::class.java, StoryJsonDeserializer(BaseApplication.instance))
            setLenient()
            create()
        }
        TypeToken.getParameterized(NetData::class.java, SubjectData::class.java).type
    }

    /**
     * Both Types describe NetData<StoryData>: storyResponseType serves loadRecommendData and
     * recommendResponseType serves loadStoryList.
     */
    val storyResponseType =
        TypeToken.getParameterized(NetData::class.java, StoryData::class.java).type
    val recommendResponseType =
        TypeToken.getParameterized(NetData::class.java, StoryData::class.java).type
    val mainSetListType =
        TypeToken.getParameterized(NetData::class.java, NewMainSetList::class.java).type

    /**
     * Paging cursor: loadRecommendData replaces it with each response's nextFrom and keeps the old
     * value when that is null, and buildRequestCall sends it in new-style requests.
     */
    var nextFrom = 0

    /**
     * Experiment value read once at construction, default 10.
     */
    val loadLimit: Int = run {
        SystemClock.elapsedRealtime()
        ExperimentConfig.getInt("1GXU1Ym", 10)
    }

    /**
     * 插入广告
     */
    fun insertFeedAds(list: ArrayList<NewMainSet>) {
        // Users with the ad-removal VIP get no ad rows at all.
        if (SubHelper.instance.isRemoveAdVip()) return
        SystemClock.elapsedRealtime()
        // The config holds comma-separated list indexes where ads go.
        val indexStr = ExperimentConfig.getString("uGp8Z4W", "2")
        val indexList = indexStr?.split(",")
        val sortedIndexList = ArrayList<Long>()
        if (indexList != null) {
            // The try wraps the whole loop, so a value that is not a number stops parsing there
            // and keeps only the indexes read before it.
            try {
                for (index in indexList) {
                    sortedIndexList.add(index.toLong())
                }
            } catch (e: Exception) {
            }
        }
        // Ascending order lets each later index count the ads already inserted. Example: "5,2" on
        // a 3-row list inserts at index 2 (size becomes 4), then 5 is not below 4, so the second
        // ad is appended.
        sortedIndexList.sort()
        sortedIndexList.forEach {
            if (it < list.size) {
                list.add(
                    it.toInt(),
                    NewMainSet(1, "", 0L, ArrayList<Any>(), FeedAd())
                )
            } else {
                list.add(
                    NewMainSet(1, "", 0L, ArrayList<Any>(), FeedAd())
                )
            }
        }
    }

    /**
     * Builds the home sets (subject rows, promotions, then the For You row, and feed ads once any
     * set loaded) and hands them to the home page, or shows its empty or error state. Caches are
     * read when canRefresh says so (offline or refresh); otherwise the sets are fetched.
     */
    fun getNewMainList(refresh: Boolean) {
        // Order matters: promotions are placed by position among the subject rows, the For You row
        // is appended after them, and ads go in last so their indexes count every other row.
        val task: suspend CoroutineScope.() -> Unit = {
            val sets = ArrayList<NewMainSet>()
            try {
                // True when offline or refreshing; both loaders then read their cached files
                // instead of requesting.
                val cached = canRefresh(refresh)
                loadNewMainData(cached, sets)
                insertPromotions(sets)
                loadRecommendData(cached, sets)
                // Ads are added only when at least one real set loaded, so an empty result still
                // reaches updateEmptyState.
                if (sets.isNotEmpty()) {
                    insertFeedAds(sets)
                }
                val fragment = getView() as NewMainFragment?
                if (sets.size > 0) {
                    @Suppress("UNCHECKED_CAST")
                    fragment?.showNewMainData(sets as ArrayList<Any>, refresh)
                } else {
                    fragment?.updateEmptyState(cached)
                }
            } catch (e: IOException) {
                // Only IOExceptions rethrown by the loaders arrive here, for example an empty
                // recommend body.
                e.printStackTrace()
                (getView() as NewMainFragment?)?.showError()
            }
        }
        @Suppress("UNCHECKED_CAST")
        launch(task as Function2<CoroutineScope, Continuation<Unit>, Any?>)
    }

    /**
     * The day-recommend load (TemplateFetchCoroutine.loadNewMain), which hands its templates to the
     * fragment and then builds the sets with getNewMainList(refresh).
     */
    fun getDayRecommendList(refresh: Boolean) {
        val task: suspend CoroutineScope.() -> Unit = { TemplateFetchCoroutine().loadNewMain(this@NewMainPresenter, refresh) }
        @Suppress("UNCHECKED_CAST")
        launch(task as Function2<CoroutineScope, Continuation<Unit>, Any?>)
    }

    /*
        * 加载首页列表数据
       */
    suspend fun loadStoryList(): List<Story> {
        // Reads the recommend list cache file on the IO dispatcher; a null parse result or missing
        // data gives an empty list.
        val list = withContext(Dispatchers.IO) {
            gsonCopy.fromJson<NetData<StoryData>?>(
                StoryHelper.readNetFile(AppHolder.instance.context, recommendListKey),
                recommendResponseType
            )?.data?.templateList
        }
        return list ?: ArrayList()
    }

    /*
    * 加载Recommend 数据
    */
    suspend fun loadRecommendData(isRefresh: Boolean, list: ArrayList<NewMainSet>) {
        // The cache key depends on style, so new-style and old-style responses are cached in
        // separate files.
        val recommendKey =
            if (isNewStyle()) "story_recommend_list_key-1001" else "story_list_key_-1001"
        try {
            var body = ""
            // A request is made only when not refreshing and online; otherwise the cached file is
            // parsed and body stays empty.
            val rawData = if (!isRefresh && NetworkUtils.isNetworkAvailable((getView() as BaseMVPFragment?)?.activity)) {
                val response = withContext(Dispatchers.IO) {
                    // refresh=false gives nextFlag 0 in new style, and a null personalList makes
                    // old style exclude the record ids.
                    buildRequestCall(false, null).execute()
                }
                body = (response.body() as String?).orEmpty()
                // Raising an IOException here makes getNewMainList show the error state instead of
                // an empty page.
                if (body.isEmpty()) throw IOException("Empty response body")
                withContext(Dispatchers.IO) {
                    gson.fromJson<NetData<StoryData>?>(body, storyResponseType)
                }
            } else {
                withContext(Dispatchers.IO) {
                    gson.fromJson<NetData<StoryData>?>(
                        StoryHelper.readNetFile(AppHolder.instance.context, recommendKey),
                        storyResponseType
                    )
                }
            }
            val recommendData = rawData?.data
            // The cursor moves even when the code check below rejects the response.
            nextFrom = recommendData?.nextFrom?.toInt() ?: nextFrom
            // Only code 1 with a non-empty template list adds the For You row, with id -1001.
            if (rawData == null || rawData.code != 1) return
            val templateList = rawData.data?.templateList
            if (templateList == null || templateList.isEmpty()) return
            list.add(
                NewMainSet(
                    5,
                    "For You",
                    -1001L,
                    templateList
                )
            )
            // Saving happens only when canRefresh is false, meaning online and not refreshing,
            // which is when the request branch filled body.
            if (canRefresh(isRefresh)) return
            withContext(Dispatchers.IO) {
                StoryHelper.saveTextToFile(AppHolder.instance.context, body, recommendKey)
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
        }
    }

    suspend fun loadNewMainData(isRefresh: Boolean, list: ArrayList<NewMainSet>) {
        try {
            var body = ""
            // The cache path returns the parsed data directly; the network path keeps body so it
            // can be saved below.
            val rawData = if (canRefresh(isRefresh)) {
                withContext(Dispatchers.IO) {
                    gson.fromJson<NetData<NewMainSetList>?>(
                        StoryHelper.readNetFile(AppHolder.instance.context, newMainSetKey),
                        mainSetListType
                    )?.data
                }
            } else {
                val response = withContext(Dispatchers.IO) {
                    // The blocked template ids, with 0 appended, go with the request.
                    val ids = SettingsStore.INSTANCE.blockedIds
                    ids.add(0L)
                    ApiRequester.instance.requestIds(0, 50, configCount, 3, ids.toTypedArray()).execute()
                }
                // A null body fails this cast, lands in the general catch and is only logged.
                body = (response.body() as String).toString()
                withContext(Dispatchers.IO) {
                    gson.fromJson<NetData<NewMainSetList>?>(body, mainSetListType)?.data
                }
            }
            if (rawData == null) return
            // Row order: Hot Topics first, from subjectListInfoVo, then one row per subject whose
            // templateList is non-null, titled by subjectName or left blank.
            rawData.subjectListInfoVo.subjectList?.let {
                list.add(NewMainSet(3, "Hot Topics", 0L, it))
            }
            rawData.subjectTemplateList?.forEach {
                it.templateList?.apply {
                    list.add(
                        NewMainSet(
                            0,
                            it.subjectName ?: "",
                            it.id,
                            this
                        )
                    )
                }
            }
            if (canRefresh(isRefresh)) return
            withContext(Dispatchers.IO) {
                StoryHelper.saveTextToFile(AppHolder.instance.context, body, newMainSetKey)
            }
        } catch (e: IOException) {
            Log.e(logTag, "loadNewMainData: ${e.message}")
            // Rethrowing makes getNewMainList show the error state and skip the promotion and
            // recommend steps.
            throw e
        } catch (e: Exception) {
            Log.e(logTag, "loadNewMainData: ${e.message}")
        }
    }

    suspend fun insertPromotions(list: ArrayList<NewMainSet>) {
        SystemClock.elapsedRealtime()
        // Entries are "tag,position" pairs separated by semicolons; each position is 1-based in
        // the list as it stands when that entry is handled.
        val promotionStr = ExperimentConfig.getString("IPlhzxw", "")
        try {
            val promotions =
                (promotionStr ?: "").split(";")
            for (str in promotions) {
                val promotion =
                    str.split(",")
                if (promotion.isEmpty()) continue

                val promotionTag = promotion[0]
                // An entry without a comma, or with a position that is not a number, throws here,
                // and the catch ends the whole method with earlier inserts kept.
                var promotionPosition = promotion[1].toInt()
                // Positions past the end become size+1, which inserts at index size and so
                // appends. Example: with 4 rows, position 2 inserts at index 1 and position 9
                // appends.
                if (promotionPosition > list.size) promotionPosition = list.size + 1
                // Only tag "1" is handled; entries with other tags are skipped.
                if (promotionTag == "1") {
                    val promotionData =
                        withContext(Dispatchers.IO, AppStartupTask(2, null, 8) as suspend CoroutineScope.() -> Any?) as PromotionInfo?
                    promotionData?.let {
                        val newMainSet =
                            NewMainSet(
                                2,
                                "",
                                0L,
                                arrayListOf(
                                    it
                                ),
                                null
                            )
                        list.add(promotionPosition - 1, newMainSet)
                    }
                }
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * 是否使用新风格
     */
    fun isNewStyle(): Boolean {
        SystemClock.elapsedRealtime()
        // New style needs this experiment value to be non-zero and DeviceFlagsProvider to report
        // disabled; every other combination keeps the old style.
        if (ExperimentConfig.getInt("7PYmHSB", 0) != 0) {
            if (!DeviceFlagsProvider.getInstance().isEnabled()) return true
        }
        return false
    }

    /**
     * 构建获取recommend数据的请求
     */
    @Throws(JSONException::class)
    fun buildRequestCall(refresh: Boolean?, personalList: ArrayList<*>?): Call<*> {
        // Returns the Call without executing it; loadRecommendData executes it on the IO
        // dispatcher.
        return ApiRequester.instance.run {
            // 获取页面数据
            if (isNewStyle()) {
                // New style pages by nextFrom and needs a non-null refresh; true sends flag 1.
                val nextFlag = if (refresh!!) 1 else 0
                requestTypedPaged(nextFrom, nextFlag)
            } else {
                // Old style sends term JSON, with ids excluded from personalList when one is given
                // and the record ids otherwise.
                val personalRequestJson = if (personalList != null) {
                    StoryTermJsonBuilder.getExcludedIds(personalList)
                } else {
                    StoryTermJsonBuilder.getRecordIds()
                }
                val stringRequestJson = StoryTermJsonBuilder.getShortTerm2(true)
                val filterRequestJson = StoryTermJsonBuilder.getLongTerm2(true)
                val requestContent = StoryTermJsonBuilder.getLatestTerm2(true)
                // Missing stored values fall back to defaults before the composite request is
                // built.
                val appLink = MmkvStore.getString("fb_app_link") ?: ""
                val strategy: Int? = MmkvStore.getIntOrNull("recommend_strategy")
                requestComposite(
                    stringRequestJson,
                    filterRequestJson,
                    requestContent,
                    personalRequestJson,
                    appLink,
                    strategy ?: 0
                )
            }
        }
    }

    fun canRefresh(boolean: Boolean): Boolean {
        // The loaders use this both to pick the cache over the network and to skip saving a
        // response.
        return !NetworkUtils.isNetworkAvailable((getView() as BaseMVPFragment?)?.activity) || boolean
    }
}
