package renvolix

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.facebook.FacebookSdk
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zznz
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.veltatix.third.adpater.BaseViewHolder
import com.garrilia.story.base.net.NetData
import com.selnovel.mobileads.common.glide.GlideRequests
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance per variant; the variant only changes which supplier zza() reads. The TYPE_
 * constants in the companion are the shared instances.
 */
public class M3u8Parser(@JvmField val variant: Int) : ConfigChangeListener, FadeModeEvaluator, EncoderConfigurator,
    Continuation<Any?, Any?>, ValueSupplier, DataLoaderFactory, BodyConverter, TrackOutputSink, ResourceConverter,
    InstanceFactory, IndicatorInterpolator, RequestManagerRetriever.RequestManagerFactory {

    /**
     * Keeps the payloads of custom events whose checksum matches and whose flag the app settings
     * allow. Returns null when this instance is disabled in FailureGuard, when the list is null,
     * or when anything throws, including an element that is not an event. Every throw is reported
     * first.
     */
    fun filterCustomEvents(appId: String, list: List<Any?>?): JSONArray? {
        val disabled = ExceptionGuard.crashingObjects
        if (disabled.contains(this)) {
            return null
        }
        val array: JSONArray
        val events: ArrayList<Any?>
        var flaggedAllowed: Boolean
        val size: Int
        try {
            array = JSONArray()
            // Reordering a copy leaves the caller's list untouched.
            events = ArrayList(list!!)
            ListOps.reorder(events)
            flaggedAllowed = false
            if (!disabled.contains(this)) {
                try {
                    // If the app has no settings, or the lookup throws, flagged events are treated
                    // as not allowed.
                    val settings = com.facebook.internal.FetchedAppSettingsManager.queryAppSettings(appId, false)
                    flaggedAllowed = settings?.a ?: false
                } catch (e2: Throwable) {
                    ExceptionGuard.handleThrowable(this, e2)
                    flaggedAllowed = false
                }
            }
            size = events.size
        } catch (e2: Throwable) {
            ExceptionGuard.handleThrowable(this, e2)
            return null
        }
        var i = 0
        while (true) {
            val event: com.facebook.appevents.g
            val checksum: String?
            try {
                // The loop only ends here, with every accepted payload, possibly as an empty
                // array.
                if (i >= size) {
                    return array
                }
                val item = events[i]
                i++
                event = item as com.facebook.appevents.g
                checksum = event.f
            } catch (e2: Throwable) {
                ExceptionGuard.handleThrowable(this, e2)
                return null
            }
            val payload = event.b
            try {
                // An event without a checksum is accepted as is. Otherwise the hash of its payload
                // text must equal the stored checksum.
                val valid = if (checksum == null) {
                    true
                } else {
                    val json = payload.toString()
                    com.facebook.appevents.e.b(json) == checksum
                }
                if (valid) {
                    val flagged = event.c
                    // This reduces to "flagged and not allowed", so flagged events are dropped
                    // unless the settings allow them, while unflagged events always pass.
                    if (flagged && (!flagged || !flaggedAllowed)) {
                        continue
                    }
                    array.put(payload)
                    continue
                }
                // A mismatched event is described and skipped, not added; the loop goes on with
                // the next one.
                ObjectChecks.describe(event, "Event with invalid checksum: ")
                val sdk = FacebookSdk.a
            } catch (e2: Throwable) {
                ExceptionGuard.handleThrowable(this, e2)
                return null
            }
        }
    }

    override fun buildLoader(registry: LoaderRegistry): DataLoader {
        return DelegatingLoader(RequestHelper(14), 0)
    }

    override fun build(
        glide: com.bumptech.glide.Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context
    ): GlideRequests {
        return GlideRequests(glide, lifecycle, treeNode, context)
    }

    /**
     * The two keys are checked independently, so a map carrying both triggers both the sync and
     * the refresh.
     */
    override fun onConfigChanged(map: Map<*, *>) {
        if (map.containsKey("SayjNPj")) {
            val current = FlagDefaults.current
            FlagSync.INSTANCE.sync()
        }
        if (map.containsKey("8YPxif")) {
            RemoteFlags.INSTANCE.refresh()
        }
    }

    /**
     * Each encoder is registered for both a type and its Value counterpart, so either form is
     * written by the same encoder.
     */
    override fun configure(config: EncoderConfig) {
        val batchEncoder = ReportBatchEncoder.INSTANCE
        val registry = config as EncoderRegistry
        registry.registerEncoder(ReportBatch::class.java, batchEncoder)
        registry.registerEncoder(ReportBatchValue::class.java, batchEncoder)
        val requestEncoder = ReportRequestEncoder.INSTANCE
        registry.registerEncoder(ReportRequest::class.java, requestEncoder)
        registry.registerEncoder(ReportRequestValue::class.java, requestEncoder)
        val clientEncoder = ClientDetailsEncoder.INSTANCE
        registry.registerEncoder(ClientDetails::class.java, clientEncoder)
        registry.registerEncoder(ClientDetailsValue::class.java, clientEncoder)
        val deviceEncoder = DeviceDetailsEncoder.INSTANCE
        registry.registerEncoder(DeviceDetails::class.java, deviceEncoder)
        registry.registerEncoder(DeviceDetailsValue::class.java, deviceEncoder)
        val eventEncoder = ReportEventEncoder.INSTANCE
        registry.registerEncoder(ReportEvent::class.java, eventEncoder)
        registry.registerEncoder(ReportEventValue::class.java, eventEncoder)
        val connectionEncoder = ConnectionDetailsEncoder.INSTANCE
        registry.registerEncoder(ConnectionDetails::class.java, connectionEncoder)
        registry.registerEncoder(ConnectionDetailsValue::class.java, connectionEncoder)
    }

    @Throws(IOException::class)
    override fun convert(value: Any?): Any {
        // The whole body must be a decimal number within -32768..32767, so "42" gives 42. Anything
        // else, including surrounding whitespace, throws NumberFormatException.
        return (value as HttpBody).string().toShort()
    }

    fun resetLoadMoreViews(holder: BaseViewHolder) {
        holder.h(com.garrilia.story.android.R.id.load_more_loading_view, false)
        holder.h(com.garrilia.story.android.R.id.load_more_load_fail_view, false)
        holder.h(com.garrilia.story.android.R.id.load_more_load_end_view, false)
    }

    /**
     * Seeking is not supported here; any call throws.
     */
    override fun setSeekIndex(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    fun openGetConnection(url: String): ConnectionHandle {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // Connecting before returning makes unreachable hosts and failed connections surface as
        // IOException from this call.
        connection.connect()
        return ConnectionHandle(connection)
    }

    override fun newInstance(): Any {
        return DefaultInstance()
    }

    /**
     * Sets the drawable's bounds to match the selected tab's position or running animation's
     * updated position.
     */
    fun updateIndicator(
        layout: TabLayout, startTitle: View?, endTitle: View?, positionOffset: Float,
        drawable: Drawable
    ) {
        val startRect = getTabIndicatorRect(layout, startTitle)
        val endRect = getTabIndicatorRect(layout, endTitle)

        val startLeft = startRect.left.toInt()
        val endLeft = endRect.left.toInt()

        // Linear interpolation between the two tabs' left edges: startLeft 0, endLeft 200 and
        // offset 0.25 give 50. The right edge follows the same rule, while top and bottom keep the
        // drawable's current values.
        val left = Math.round((endLeft - startLeft) * positionOffset) + startLeft
        val top = drawable.bounds.top
        val startRight = startRect.right.toInt()
        val right = Math.round(positionOffset * (endRect.right.toInt() - startRight)) + startRight
        drawable.setBounds(left, top, right, drawable.bounds.bottom)
    }

    override fun evaluate(progress: Float, start: Float, end: Float): FadeResult {
        // Alpha falls from 255 to 0 as progress moves from start to end.
        val alpha = FadeMath.interpolateAlpha(255, 0, start, end, progress)
        return FadeResult(alpha, 255, false)
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun transcode(resource: ResourceHandle, options: LoadOptions): ResourceHandle {
        // Working on a read-only duplicate leaves the decoder buffer's own position and limit as
        // they were.
        val buffer = ((((resource.get() as GifDrawable).b.b) as GifFrameDecoder).source.buffer).asReadOnlyBuffer()
        val pool = BufferPool.reusable
        val slice: ArraySlice?
        if (!buffer.isReadOnly && buffer.hasArray()) {
            val bytes = buffer.array()
            val arrayOffset = buffer.arrayOffset()
            val limit = buffer.limit()
            slice = ArraySlice()
            slice.data = bytes
            slice.offset = arrayOffset
            slice.limit = limit
        } else {
            slice = null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            val readOnly = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return BytesResource(bytes)
    }

    override fun then(task: Task<Any?>): Any? {
        // On success the result must be a Bundle, or the cast throws.
        if (task.isSuccessful) {
            return task.result as Bundle
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".plus(task.exception.toString()))
        }
        // A failed task is reported as SERVICE_NOT_AVAILABLE with the task's exception attached.
        // The debug line only appears when the Rpc tag is loggable at debug level.
        IoFailures.fail("SERVICE_NOT_AVAILABLE", task.exception)
        return null
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun zza(): Any {
        // Variants 6 to 11 each read their own supplier, and two of them convert the value to Int.
        // Every other variant, including all the TYPE_ constants, reads zzok.zzd().
        return when (variant) {
            6 -> zzna.zzaw()
            7 -> zzny.zza()
            8 -> zzna.zzi().toInt()
            9 -> zznz.zzc()
            10 -> zzpi.zzb()
            11 -> zzna.zzaj().toInt()
            else -> zzok.zzd()
        }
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
         * Normalises one value before storing it under its key; keys other than r3 to r6 are
         * stored unchanged.
         */
        @JvmStatic
        fun sanitizeValue(key: String, value: String, map: HashMap<String, String>) {
            // For r3, a value starting with "m", "b" or "ge" becomes "m" and anything else becomes
            // "f".
            val sanitizedValue: String = when (key) {
                "r3" -> if (value.startsWith("m", false) || value.startsWith("b", false) ||
                    value.startsWith("ge", false)
                ) "m" else "f"

                "r4", "r5" -> {
                    // Strips every character outside a to z, so "Ab-1c" becomes "bc".
                    Pattern.compile("[^a-z]+").matcher(value).replaceAll("")
                }

                "r6" -> {
                    // Keeps only the text before the first hyphen, so "en-US" becomes "en".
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
         * Builds the request bundle with the event name and app id. Custom app events also need a
         * non-empty filtered event list, and an empty one gives null. Null is also returned when
         * this class is disabled or anything throws.
         */
        @JvmStatic
        fun buildEventBundle(md: EventRequestType, appId: String, list: List<Any?>?): Bundle? {
            val contains = ExceptionGuard.crashingObjects.contains(M3u8Parser::class.java)
            return try {
                if (!contains) {
                    val bundle = Bundle()
                    bundle.putString("event", md.eventName)
                    bundle.putString("app_id", appId)
                    if (EventRequestType.CUSTOM_APP_EVENTS != md) {
                        return bundle
                    }
                    val array = TYPE_0.filterCustomEvents(appId, list)
                    // A null array from filtering throws here and ends in the catch, so it also
                    // yields null.
                    if (array!!.length() != 0) {
                        bundle.putString("custom_events", array.toString())
                        return bundle
                    }
                }
                null
            } catch (t: Throwable) {
                ExceptionGuard.handleThrowable(M3u8Parser::class.java, t)
                null
            }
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
        ): ArrayList<PlaylistSegment?>? {
            if (!TextUtils.isEmpty(playList)) {
                // Trailing empty pieces are dropped, so text ending right after a tag adds no
                // empty block.
                val blocks =
                    playList?.split("#EXTINF:".toRegex())?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()

                if (blocks != null && blocks.size > 1) {
                    val list =
                        ArrayList<PlaylistSegment?>(blocks.size - 1)
                    // Index 0 holds the header before the first #EXTINF: tag, so segments start at
                    // 1.
                    for (i in 1 until blocks.size) {
                        val lines =
                            blocks[i].split("\n".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()

                        // A block needs a duration line and a URI line. Shorter blocks add null so
                        // positions still match the #EXTINF: entries. For example, "9.5,\nseg1.ts"
                        // gives a 9.5 second segment at seg1.ts, resolved against playListUrl.
                        val segment = if (lines.size >= 2) {
                            val url = UrlPaths.resolve(playListUrl, lines[1].trim { it <= ' ' })
                            // Trimming every character up to the space also removes the carriage
                            // return of CRLF line endings.
                            val rawDuration = lines[0].trim { it <= ' ' }
                            val sDuration =
                                if (rawDuration.endsWith(",")) TextSlices.cutEnd(1, 0, rawDuration) else rawDuration
                            // An unreadable duration becomes 0 rather than failing the whole
                            // playlist.
                            val duration = try {
                                sDuration.toFloat()
                            } catch (e: NumberFormatException) {
                                0f
                            }
                            PlaylistSegment(url, duration)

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

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fetchHotWords(): List<Any?> {
            val defaultList = EmptyCollections.EMPTY
            val jSONObject = JSONObject().apply {
                put("num", 10)
            }
            val execute =
                StoryApi.request("/api/search/word/list", jSONObject.toString(), false, false).execute()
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
                    // The raw body is cached for loadCachedHotWords unless it is the literal
                    // "null". It is cached even when it carries no word list.
                    JsonStore.putString(AppContextHolder.getContext(), body, "story_search_hot_word")
                }
                val words = data?.data as List<Any?>?
                if (words != null) {
                    return words
                }
            }
            return defaultList
        }


        @JvmStatic
        fun loadCachedHotWords(): List<Any?> {
            val defaultList = EmptyCollections.EMPTY
            val cache = JsonStore.getString(AppContextHolder.getContext(), "story_search_hot_word")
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


        @JvmStatic
        public fun getTabIndicatorRect(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }
            if (layout.B || view !is TabItemView) {
                return RectF(
                    view.left.toFloat(), view.top.toFloat(),
                    view.right.toFloat(), view.bottom.toFloat()
                )
            }
            val tabView = view

            val contentWidth = tabView.contentWidth
            val contentHeight = tabView.contentHeight
            // The indicator is centred on the tab, as tall as the content and never narrower than
            // MIN_INDICATOR_WIDTH after dpToPx. A tab from 100 to 300 with 40px of content gives
            // 180 to 220.
            val minIndicatorWidth: Int =
                CoroutineLauncher.dpToPx(tabView.context, MIN_INDICATOR_WIDTH.toFloat()).toInt()
            val width = if (contentWidth < minIndicatorWidth) minIndicatorWidth else contentWidth
            val compatLeft: Int = tabView.left
            val compatRight: Int = tabView.right

            val centerX: Int = (compatLeft + compatRight) / 2
            val compatTop: Int = tabView.top
            val compatBottom: Int = tabView.bottom

            val centerY: Int = (compatTop + compatBottom) / 2
            // Integer halving drops a pixel from odd sizes, so a width of 41 spans 40.
            return RectF(
                (centerX - width / 2).toFloat(), (centerY - contentHeight / 2).toFloat(),
                ((centerX + width / 2)).toFloat(), (centerY + contentHeight / 2).toFloat()
            )
        }


        private val MIN_INDICATOR_WIDTH = 24

        @JvmStatic
        fun attachFocusListener(activity: Activity) {
            val hashCode = activity.hashCode()
            val map = if (ExceptionGuard.crashingObjects.contains(FocusChangeTracker::class.java)) null else {
                try {
                    FocusChangeTracker.trackers
                } catch (e2: Throwable) {
                    ExceptionGuard.handleThrowable(FocusChangeTracker::class.java, e2)
                    null
                }
            }
            var tracker = map!![hashCode] as FocusChangeTracker?
            if (tracker == null) {
                tracker = FocusChangeTracker(activity)
                map[hashCode] = tracker
            }
            val disabled = ExceptionGuard.crashingObjects
            if (disabled.contains(FocusChangeTracker::class.java)) {
                return
            }
            try {
                if (!disabled.contains(tracker)) {
                    try {
                        // getAndSet lets only the first call start the tracker, even when called
                        // again for the same activity.
                        if (!tracker.started.getAndSet(true)) {
                            val view = ViewFinder.rootView(tracker.activityRef.get() as Activity?)
                            // The listener is only added while a root view exists and its tree
                            // observer is alive.
                            if (view != null) {
                                val viewTreeObserver = view.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalFocusChangeListener(tracker)
                                }
                            }
                        }
                    } catch (e2: Throwable) {
                        ExceptionGuard.handleThrowable(tracker, e2)
                    }
                }
            } catch (e2: Throwable) {
                ExceptionGuard.handleThrowable(FocusChangeTracker::class.java, e2)
            }
        }
    }
}
