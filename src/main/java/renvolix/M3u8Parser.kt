/*
 * One class acts as four separate callbacks: a config-change listener, a Play services Task
 * continuation that unwraps a Bundle, a Retrofit converter that reads a body as a Short, and a
 * Glide request-manager factory. Its companion adds static helpers that turn m3u8 text into
 * segment entries, rewrite keyed values before storing them in a map, and load search hot words.
 * fetchHotWords writes the raw reply to the file "story_search_hot_word", and loadCachedHotWords
 * parses that same file the same way.
 */
package renvolix

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.veltatix.third.adpater.BaseViewHolder
import com.garrilia.story.base.net.NetData
import com.selnovel.mobileads.common.glide.GlideRequests
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import retrofit2.Converter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance per variant. The TYPE_ constants in the companion are the shared instances.
 */
public class M3u8Parser(@JvmField val variant: Int) : ConfigChangeListener,
    Continuation<Any?, Any?>, Converter<ResponseBody, Any>,
    RequestManagerRetriever.RequestManagerFactory {

    /**
     * Glide calls this factory when it needs a request manager for a lifecycle, and the four
     * arguments pass unchanged into GlideRequests.
     */
    override fun build(
        glide: com.bumptech.glide.Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context
    ): GlideRequests {
        return GlideRequests(glide, lifecycle, treeNode, context)
    }

    /**
     * Only the presence of each key matters, not its value. When both keys arrive in one map, the
     * shared-holder step runs before the cache-mode update.
     */
    override fun onConfigChanged(map: Map<*, *>) {
        if (map.containsKey("SayjNPj")) {
            // The same two steps as Branch's constructor: the default state, then the shared holder.
            val current = StateHolder.defaultState
            SharedHolder.instance.initialize()
        }
        if (map.containsKey("8YPxif")) {
            SharedInstances2.defaults.updateCacheMode()
        }
    }

    /**
     * The body text goes through toShort, so anything but a bare integer from -32768 to 32767
     * throws NumberFormatException rather than IOException, even when the only extra is a trailing
     * newline.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any {
        return value.string().toShort()
    }

    fun resetLoadMoreViews(holder: BaseViewHolder) {
        holder.setVisible(com.garrilia.story.android.R.id.load_more_loading_view, false)
        holder.setVisible(com.garrilia.story.android.R.id.load_more_load_fail_view, false)
        holder.setVisible(com.garrilia.story.android.R.id.load_more_load_end_view, false)
    }

    /**
     * A successful result is cast to Bundle, which throws ClassCastException if it is anything
     * else. A failure is logged only when the "Rpc" tag allows debug level, then rethrown as an
     * IOException with the task's exception as its cause.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return task.result as Bundle
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".plus(task.exception.toString()))
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    companion object {

        @JvmField
        val TYPE_0: M3u8Parser

        @JvmField
        val TYPE_1: M3u8Parser

        @JvmField
        val TYPE_3: M3u8Parser

        @JvmField
        val TYPE_4: M3u8Parser

        @JvmField
        val TYPE_5: M3u8Parser

        @JvmField
        var cachedHotWords: List<Any?>? = null

        @JvmField
        var searchHint: String = ""

        /**
         * Stores a key-specific rewrite of value, replacing any earlier entry. For "r3" the result
         * is only "m" or "f": the case-sensitive prefixes "m", "b" and "ge" give "m", so "Max"
         * gives "f". For "r4" and "r5" every character outside a-z is dropped, turning "Ab c1"
         * into "bc". For "r6" only the text before the first hyphen is kept, so "en-US" gives
         * "en".
         */
        @JvmStatic
        fun sanitizeValue(key: String, value: String, map: HashMap<String, String>) {
            val sanitizedValue: String = when (key) {
                "r3" -> if (value.startsWith("m", false) || value.startsWith("b", false) ||
                    value.startsWith("ge", false)
                ) "m" else "f"

                "r4", "r5" -> {
                    Pattern.compile("[^a-z]+").matcher(value).replaceAll("")
                }

                "r6" -> {
                    if (value.contains("-", false)) {
                        value.split("-").toTypedArray()[0]
                    } else {
                        value
                    }
                }

                else -> {
                    value
                }
            }

            map[key] = sanitizedValue
        }

        init {
            TYPE_0 = M3u8Parser(0)
            TYPE_1 = M3u8Parser(1)
            TYPE_3 = M3u8Parser(3)
            TYPE_4 = M3u8Parser(4)
            TYPE_5 = M3u8Parser(5)
        }

        /**
         * 解析 m3u8
         *
         * @param playListUrl 相关资源前缀路径
         * @param playList    ts 列表
         *
         * @return 片段列表, 内容为空或没有片段时返回 null
         */
        @JvmStatic
        public fun parseM3uPlaylist(
            playListUrl: String,
            playList: String?
        ): ArrayList<M3uEntry?>? {
            // Splitting on "#EXTINF:" leaves the header before the first tag in blocks[0], which
            // is skipped. With no tag there is only one block, and null is returned.
            if (!TextUtils.isEmpty(playList)) {
                val blocks =
                    playList?.split("#EXTINF:".toRegex())?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()

                if (blocks != null && blocks.size > 1) {
                    val list =
                        ArrayList<M3uEntry?>(blocks.size - 1)
                    for (i in 1 until blocks.size) {
                        // lines[0] holds the duration and lines[1] the segment URI. Trimming
                        // characters <= ' ' also removes a carriage return left by CRLF line
                        // endings.
                        val lines =
                            blocks[i].split("\n".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()

                        // A block with fewer than two lines still adds a null entry, keeping list
                        // positions aligned with the tags in the playlist.
                        val segment = if (lines.size >= 2) {
                            val url = Encryptor.resolveVariantUrl(playListUrl, lines[1].trim { it <= ' ' })
                            val rawDuration = lines[0].trim { it <= ' ' }
                            // For "9.009," the comma is dropped and 9.009 is parsed. Text that
                            // still fails to parse, such as a duration with a title after the
                            // comma, becomes 0f instead of aborting the whole parse.
                            val sDuration =
                                if (rawDuration.endsWith(",")) rawDuration.dropLast(1) else rawDuration
                            val duration = try {
                                sDuration.toFloat()
                            } catch (e: NumberFormatException) {
                                0f
                            }
                            M3uEntry(url, duration)

                        } else {
                            null
                        }
                        list.add(segment)
                    }
                    return list
                }
            }
            return null
        }

        /**
         * execute() runs synchronously and blocks the calling thread. A failed response, or a
         * reply without a data list, yields the shared EmptyCollections.EMPTY.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fetchHotWords(): List<Any?> {
            val defaultList = EmptyCollections.EMPTY
            val jSONObject = JSONObject().apply {
                put("num", 10)
            }
            val execute =
                StoryApi.createApiCall("/api/search/word/list", jSONObject.toString(), false, false).execute()
            if (execute.isSuccessful) {
                val body = execute.body() as String
                val parser = GsonBuilder().create()
                val data =
                    StoryHelper.parseJson(
                        body,
                        parser,
                        TypeToken.getParameterized(
                            NetData::class.java, TypeToken.getParameterized(
                                MutableList::class.java,
                                String::class.java
                            ).type
                        ).type
                    ) as NetData<*>?
                if (!"null".equals(body, ignoreCase = true)) {
                    // The raw body is cached even if it parsed to no data; only the literal text
                    // "null" is not saved.
                    StoryHelper.saveTextToFile(AppContextHolder.getContext(), body, "story_search_hot_word")
                }
                val words = data?.data as List<Any?>?
                if (words != null) {
                    return words
                }
            }
            return defaultList
        }

        /**
         * A missing or blank cache file, or one without a data list, returns the empty default.
         */
        @JvmStatic
        fun loadCachedHotWords(): List<Any?> {
            val defaultList = EmptyCollections.EMPTY
            val cache = StoryHelper.readNetFile(AppContextHolder.getContext(), "story_search_hot_word")
            if (cache != null && !cache.isBlank()) {
                val parser = GsonBuilder().create()
                val data =
                    StoryHelper.parseJson(
                        cache, parser, TypeToken.getParameterized(
                            NetData::class.java, TypeToken.getParameterized(
                                MutableList::class.java,
                                String::class.java
                            ).type
                        ).type
                    ) as NetData<*>?
                val words = data?.data as List<Any?>?
                if (words != null) {
                    return words
                }
            }
            return defaultList
        }

    }
}
