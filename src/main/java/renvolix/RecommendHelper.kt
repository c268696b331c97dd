/*
 * Fetches a template list for a key, returning a cached copy when one exists. Otherwise it
 * requests the list on the IO dispatcher and parses the body with a Gson that uses
 * StoryJsonDeserializer for Story. It caches only non-empty lists from a response whose code is 1.
 * Every failure returns null, except cancellation, which is rethrown.
 */
package renvolix

import android.os.SystemClock
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.bean.StoryJsonDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

object RecommendHelper {
    @JvmField val gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(Story::class.java, StoryJsonDeserializer(AppContext.getApplication()))
        serializeNulls()
    }.create()

    /**
     * Describes NetData<StoryData> at runtime, so parseJson can rebuild the generic wrapper
     * instead of an untyped map.
     */
    @JvmField val templateListType: Type = TypeToken.getParameterized(
        NetData::class.java, StoryData::class.java
    ).type

    /**
     * Nothing in this object removes entries, and only non-empty lists are stored, so an empty or
     * failed result is fetched again on the next call.
     */
    val templateCache = HashMap<Long, Collection<*>>()

    suspend fun fetchTemplateList(cloudType: Int, key: Long?): Collection<*>? {
        try {
            // With cloudType 100, the fetch goes on only when the experiment value is 1. The
            // default of 0 makes it return null.
            if (cloudType == 100) {
                SystemClock.elapsedRealtime()
                if (ExperimentConfig.getInt("Va5DFK", 0) != 1) {
                    return null
                }
            }

            // A null key returns null before any cache lookup or request.
            key ?: return null
            if (templateCache.containsKey(key)) {
                return templateCache[key]
            }

            val response: Response<*> = withContext(Dispatchers.IO) {
                AccountRequestTask(key, null, 0).invokeSuspend(Unit) as Response<*>
            }
            if (!response.isSuccessful) {
                return null
            }

            val responseContent = withContext(Dispatchers.IO) {
                renvolix.ParseResponseCoroutine(response).run()
            }

            val networkResponse = withContext(Dispatchers.IO) {
                StoryHelper.parseJson(responseContent, gson, templateListType) as NetData<*>?
            }

            // For example, code 1 with an empty templateList returns null and leaves the cache
            // unchanged.
            if (networkResponse != null && networkResponse.code == 1) {
                (networkResponse.data as StoryData?)?.templateList?.let {
                    if (it.isNotEmpty()) {
                        templateCache[key] = it
                        return it
                    }
                }
            }

            return null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (AppConfig.DEBUG) {
                Log.e("RecommendHelper", "获取推荐模版失败：$e")
            }
            return null
        }
    }
}
