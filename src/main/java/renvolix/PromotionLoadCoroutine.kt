/*
 * Runs one of four background jobs, chosen by kind: a 500 ms pause, a sync of one banner type from
 * the server into the Room store and banner files, a resource list fetch, or a login step. The
 * sync posts bannerType and editorVersion as JSON and parses the reply as NetData<PromotionData>.
 * It then reconciles that reply with the rows stored for the type. Stored rows the reply no longer
 * has lose their banner file and their database record. Listed banners take over the stored row's
 * id and display counters, then are downloaded and inserted.
 */
package renvolix

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.PromotionData
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.database.StoryDatabase
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import org.json.JSONObject
import retrofit2.Response

class PromotionLoadCoroutine(
    private val state: Int,
    completion: Continuation<*>? = null,
    private val kind: Int = 0,
    flag: Boolean = false
) : suspend (CoroutineScope) -> Any? {

    // The coroutine form's continuation and flag select nothing.
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    // kind selects the task; state is the banner type or resource id it works on
    suspend fun run(): Any? = when (this.kind) {
        0 -> delay(500L)
        // Kinds 0 and 1 finish with Unit, so only kinds 2 and 3 give the caller a usable value.
        1 -> loadTopicDetail(this.state)
        2 -> fetchResourceList()
        else -> installation()
    }

    private suspend fun loadTopicDetail(i: Int) {
        try {
            // Without a network the sync stops here and leaves stored rows and files as they are.
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                if (PromotionManager.DEBUG) {
                    Log.d(PromotionManager.TAG, "loadTopicDetail no net")
                }
                return
            }
            val json = JSONObject().apply {
                put("bannerType", i)
                put("editorVersion", 8)
            }.toString()
            // execute() is a blocking call on the current thread. A transport failure throws
            // IOException, caught at the end. A non-2xx response skips the whole sync and changes
            // nothing.
            val loadTopicDetail: Response<String> = StoryApi.createApiCall("/ace/getBannerInfo", json, false, false).execute()
            if (loadTopicDetail.isSuccessful) {
                val str = loadTopicDetail.body()!!.toString()
                if (PromotionManager.DEBUG) {
                    Log.d(PromotionManager.TAG, "type:" + i + " from net content:" + str)
                }
                val type = TypeToken.getParameterized(NetData::class.java, PromotionData::class.java).type
                @Suppress("UNCHECKED_CAST")
                val promotionData = StoryHelper.parseJson(str, Gson(), type) as NetData<PromotionData>?
                val list = promotionData?.data?.list
                val storyDatabase = StoryDatabase.companion.getInstance(AppHolder.instance.application)
                val store = storyDatabase.promotionDao()
                // A failed parse, a missing data object and an empty list all land here, and each
                // is handled the same way.
                if (list == null || list.isEmpty()) {
                    performBlocking(storyDatabase as RoomDatabase, false, true, DbQuery(i, 6))
                    // Only types 0 and 1 also drop their banner directory; other types keep
                    // theirs.
                    if (i == 0 || i == 1) {
                        PromotionManager.getBannerDir(i).delete()
                    }
                } else {
                    val stored = store.getByType(i)
                    val database = storyDatabase as RoomDatabase
                    // When getByType returns null, existing stays null. Then nothing is deleted
                    // below, and every listed banner is inserted with only the server's fields.
                    val existing: ArrayList<PromotionInfo>? = if (stored == null) {
                        null
                    } else {
                        ArrayList(stored.asList())
                    }
                    // Drop stored banners that the server no longer lists
                    if (existing != null) {
                        for (info in existing) {
                            // Rows match on the pair (bannerActivityId, bannerType). For example,
                            // a stored id 7 of type 1 that is absent from the reply counts as
                            // unmatched.
                            val match = list.find {
                                it.bannerActivityId == info.bannerActivityId && it.bannerType == info.bannerType
                            }
                            if (match == null) {
                                if (PromotionManager.DEBUG) {
                                    Log.d(PromotionManager.TAG, "type:" + i + " delete invalid name:" + info.title + " id:" + info.bannerActivityId)
                                }
                                val bannerUrl = info.bannerUrl
                                // The file is removed only when the row has a URL and
                                // getBannerFile resolves it to a non-null file. The database
                                // record is removed in either case.
                                if (bannerUrl != null) {
                                    val bannerFile = PromotionManager.getBannerFile(info.bannerType, bannerUrl)
                                    if (bannerFile != null) {
                                        bannerFile.delete()
                                    }
                                }
                                val bannerType = info.bannerType
                                val bannerActivityId = info.bannerActivityId
                                performBlocking(database, false, true, StoryRecordQuery2(bannerType, bannerActivityId, 1))
                            }
                        }
                    }
                    // Store the server list, keeping the local display state of known banners
                    for (info in list) {
                        val firstOrNull = existing?.firstOrNull {
                            it.bannerActivityId == info.bannerActivityId && it.bannerType == info.bannerType
                        }
                        // Copying the stored id, hasShowNum and lastDisplayTime means insert
                        // carries the stored row's id. It also keeps the show count and last
                        // display time from being reset to what the server sent.
                        if (firstOrNull != null) {
                            info.id = firstOrNull.id
                            info.hasShowNum = firstOrNull.hasShowNum
                            info.lastDisplayTime = firstOrNull.lastDisplayTime
                        }
                        if (PromotionManager.DEBUG) {
                            Log.d(PromotionManager.TAG, "type:" + i + " insertOrUpdate database name:" + info.title + " id:" + info.bannerActivityId + " url:" + info.bannerUrl)
                        }
                        // Each banner is downloaded before its row is written, one banner at a
                        // time.
                        PromotionManager.downloadBanner(info)
                        store.insert(info)
                    }
                }
            }
        } catch (e: IOException) {
            if (PromotionManager.DEBUG) {
                e.printStackTrace()
            }
        }
    }

    fun fetchResourceList(): Response<*> {
        // state is passed as the request argument, and the raw Response is returned unchecked,
        // whatever its status.
        return StoryApi.INSTANCE.resourceList(this.state).execute()
    }

    private suspend fun installation(): Any? {
        return StoryAccountHelper.instance.handleLogin(AppHolder.instance.application)
    }
}
