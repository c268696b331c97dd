/*
 * Holds one-instance-per-type hooks plus static helpers that share no in-memory state, only values
 * in MmkvStore and ChannelHolder.config. The static side reacts to bit flags in a Bundle, pads a
 * decoded image to a target aspect ratio, and gates a rating dialog on counters that
 * shouldShowSaveDialog and showRateDialog both read and update. It also percent-encodes and
 * decodes URL components and splits and joins query strings as a flat name/value list. The
 * instance side adapts a one-character response body, media sources, list copies, an executor
 * lookup and base64 data URLs. uploadAndCutout suspends on an upload, then composites the returned
 * mask onto the image.
 */
package renvolix

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.garrilia.story.zennovik.util.StoryUtil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import com.garrilia.story.base.utils.BitmapUtil
import com.garrilia.story.statistics.logShow
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Buffer
import okhttp3.internal.parseHexDigit

/**
 * The type field is only set through the constructor; no method here reads it, and the type
 * parameter of uploadAndCutout shadows it inside that method.
 */
class CutoutHelper(@JvmField val type: Int) : ConfigChangeListener, DataSourceSetter,
    retrofit2.Converter<Any, Any?>, ListCopier,
    Transformer2<Any?> {

    /**
     * The three presets are shared instances built once when the companion is initialised.
     */
    companion object {

        @JvmField
        val KIND_ONE = CutoutHelper(1)

        @JvmField
        val KIND_TWO = CutoutHelper(2)

        @JvmField
        val KIND_THREE = CutoutHelper(3)

        /**
         * 根据 bundle 中的标志位执行对应的后台任务
         * @param bundle Bundle
         */
        @JvmStatic
        fun handleBackgroundFlags(bundle: Bundle) {
            // All six loaders and the scheduler are fetched before any flag is tested, so they are
            // read even when the flags value is 0.
            val registry = ChannelHolder.config
            val firstLoader = registry.primaryBuffer
            val secondLoader = registry.secondaryBuffer
            val thirdLoader = registry.firstCounter
            val fourthLoader = registry.secondCounter
            val fifthLoader = registry.thirdCounter
            val sixthLoader = registry.fourthCounter
            val scheduler = registry.heartbeatScheduler
            // A missing key gives 0, so nothing runs. Each bit is tested on its own and actions
            // run in the written order. For example, 0x802 (2050) schedules 2 and then preloads
            // all six loaders.
            val flags = bundle.getInt("a_bg_cad_key", 0)
            if ((flags and 2) == 2) {
                scheduler.schedule(2)
            }
            if ((flags and 4) == 4) {
                EventReporter.reportEvent(AppHolder.instance.context, registry.delegatingAppInfo, "process_start")
            }
            if ((flags and 0x40) == 64) {
                AdLoader.reset()
            }
            if ((flags and 0x100000) == 1048576) {
                EventReporter.reportEvent(AppHolder.instance.context, registry.delegatingAppInfo, "app_background")
            }
            if ((flags and 0x200000) == 2097152) {
                EventReporter.reportEvent(AppHolder.instance.context, registry.delegatingAppInfo, "app_foreground")
            }
            // All six loaders get the same "back" tag and 500L argument.
            if ((flags and 0x800) == 2048) {
                firstLoader.preload("back", 500L)
                secondLoader.preload("back", 500L)
                thirdLoader.preload("back", 500L)
                fourthLoader.preload("back", 500L)
                fifthLoader.preload("back", 500L)
                sixthLoader.preload("back", 500L)
            }
        }

        /**
         * 自动补全图片
         * @param originRatio Float
         * @param [path] 当前抠像路径
         * @return String
         */
        @JvmStatic
        fun autoFillBitmap(originRatio: Float, path: String): String {
            //如果宽大于高，宽度超出了
            val bitmap = BitmapFactory.decodeFile(path) ?: return path
            // Width over height of the decoded file, for example 1000x500 gives 2.0.
            val cRatio = 1F * bitmap.width / bitmap.height
            // The tolerance is absolute. A target of 0.75 against 0.755 counts as a match and
            // returns the input path without writing a new file.
            if (abs(originRatio - cRatio) <= 0.01) {
                Log.e("CutoutHelper", "autoFillBitmap 说明源文件和需要的尺寸比例几乎一样，不用处理")
                return path
            }
            val p = Paint()
            val newBitmap: Bitmap
            // The image is wider than the target, so the width is kept and the height is grown.
            // For 1000x500 with target 1.0, iH is 1000, the canvas is 1000x1000 and the image is
            // drawn at y = 250, leaving empty bands above and below. toInt truncates fractional
            // sizes.
            if (cRatio > originRatio) {
                val iH = bitmap.width / originRatio
                newBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    iH.toInt(),
                    Bitmap.Config.ARGB_8888
                )
                Canvas(newBitmap).drawBitmap(
                    bitmap,
                    0F,
                    (iH - bitmap.height) / 2,
                    p
                )
            } else {
                //如果高大于宽，高度超出了
                val iw = bitmap.height * originRatio
                // The mirror case for a taller image. For 500x1000 with target 1.0, iw is 1000 and
                // the image is drawn at x = 250.
                newBitmap = Bitmap.createBitmap(
                    iw.toInt(),
                    bitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                Canvas(newBitmap).drawBitmap(
                    bitmap,
                    (iw - bitmap.width) / 2,
                    0F,
                    p
                )
            }
            // If saving yields null or an empty string, the caller gets the original path back
            // instead of a padded copy.
            val text = BitmapUploader.saveBitmapFile(newBitmap)
            if (text.isNullOrEmpty()) {
                return path
            }
            return text
        }

        /**
         * 展示评分弹窗
         * @param context Context
         * @param [tag] 意图来源
         */
        @JvmStatic
        fun showRateDialog(context: Context, tag: String, aw: ZeroArgFunction<*>? = null) {
            // For every tag except "set", each call made before the save threshold is met bumps
            // the same counter that shouldShowSaveDialog reads. Calls alone can therefore
            // eventually satisfy that threshold.
            if (!tag.equals("set")) {
                if (!shouldShowSaveDialog()) {
                    //足够次数的限制
                    val saveVideoCount =
                        MmkvStore.getInt("video_share_page_click_back_source1", 0).inc().also {
                            MmkvStore.putValue(it, "video_share_page_click_back_source1")
                            if (RateStarDialog.debug) Log.d(
                                "RateStarDialog",
                                "the $it number save"
                            )
                        }
                }
            }
            // Once this flag is true, nothing is shown for any tag, "set" included.
            val hasGoGp = MmkvStore.getBoolean("sp_key_has_go_gp", false)
            if (hasGoGp) return

            // A tag of "set" skips the tablet check and both count limits below, and goes straight
            // to showing the dialog.
            if (!tag.equals("set")) {
                if (DeviceUtil.isTablet(context)) {
                    if (RateStarDialog.debug) Log.d(
                        "RateStarDialog",
                        "is tablet device,no show 5 star"
                    )
                    return
                }
                //展示次数的限制
                val ritItUpCount =
                    MmkvStore.getInt("five_star_dialog_show_count", 0)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The maximum number of displays comes from ExperimentConfig. Negative values fall
                // back to 5, while 0 is kept and blocks every display.
                val v5FiveStartMaxShowCount =
                    ExperimentConfig.getInt("TahtOne", 5).let {
                        if (it < 0) 5 else it
                    }.apply {
                        if (RateStarDialog.debug) Log.d(
                            "RateStarDialog",
                            "showCount:$ritItUpCount,v5FiveStartMaxShowCount:$this"
                        )
                    }
                // With the default of 5, the sixth and later calls return here.
                if (ritItUpCount >= v5FiveStartMaxShowCount) {
                    return
                }
                // The second check runs again after the increment above. If the save threshold is
                // met and the dialog has never been shown, the first display skips the guide
                // count. After that, every display also needs "rip_it_up_count_for_star" to reach
                // the configured value.
                if (!shouldShowSaveDialog() || MmkvStore.getBoolean(
                        "five_star_first_has_show",
                        false
                    )
                ) {
                    //引导次数的限制
                    val ritItUpCountForStart =
                        MmkvStore.getInt("rip_it_up_count_for_star", 0)
                    val elapsedRealtime2 = SystemClock.elapsedRealtime()
                    // Non-positive config values fall back to 30. With 30, a stored count of 29
                    // still returns early.
                    val v5RitItUpCount =
                        ExperimentConfig.getInt("OGS33EZ", 30).let {
                            if (it > 0) it else 30
                        }
                    if (RateStarDialog.debug) {
                        Log.d(
                            "RateStarDialog",
                            "v5RitItUpCount:$v5RitItUpCount,ritItUpCount:$ritItUpCountForStart"
                        )
                    }
                    if (ritItUpCountForStart < v5RitItUpCount) {
                        return
                    }
                }
            }

            // The dismiss listener wraps the optional aw callback, so it is tied to the dialog's
            // dismissal rather than to this call.
            context.run {
                logShow("rate_popup", tag)
                val dialog = RateStarDialog(context, TaskDispatcher(tag, false, context, 17)).apply {
                    setOnDismissListener(DismissDispatcher(aw, 2))
                }
                dialog.show()
                val type = tag

                //展示次数的限制
                if (!type.equals("set")) {
                    MmkvStore.getInt(
                        "five_star_dialog_show_count", 0
                    ).inc().apply {
                        MmkvStore.putValue(this, "five_star_dialog_show_count")
                        if (RateStarDialog.debug) Log.d(
                            "RateStarDialog",
                            "FIVE_STAR_DIALOG_SHOW_COUNT the $this number save"
                        )
                    }
                    //把任务清空为0吧
                    MmkvStore.putValue(true, "five_star_first_has_show")
                    MmkvStore.putValue(0, "rip_it_up_count_for_star")
                }
            }
        }

        /**
         * 保存视频次数是否达到展示条件
         * @return Boolean
         */
        @JvmStatic
        fun shouldShowSaveDialog(): Boolean {

            // The threshold defaults to 1, and non-positive values become 0, which makes any
            // stored count pass.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val canShowDialogSaveCount =
                ExperimentConfig.getInt("Ya5HRy2", 1).let {
                    if (it > 0) it else 0
                }
            val saveVideoCount =
                MmkvStore.getInt("video_share_page_click_back_source1", 0).apply {
                    if (RateStarDialog.debug) Log.d(
                        "RateStarDialog",
                        "saveVideoCount:$this,canShowDialogSaveCount:$canShowDialogSaveCount"
                    )
                }
            // With the default of 1, a count of 0 returns false; after one increment from
            // showRateDialog it returns true.
            return saveVideoCount >= canShowDialogSaveCount
        }

        // encode utils
        @JvmStatic
        fun encodeUrlComponent(
            pos: Int,
            limit: Int,
            encodeMode: Int,
            source: String,
            safeCharacters: String
        ): String {
            // Bit 1 ignores pos and starts at 0; bit 2 ignores limit and ends at the source
            // length. Bits 8, 16, 32 and 64 work as described below.
            val mask = encodeMode

            var start = pos
            var end = limit

            // 标志位被设置时对应选项关闭
            val alreadyEncoded = (mask and 8) == 0
            val strict = (mask and 16) == 0
            val plusIsSpace = (mask and 32) == 0
            val unicodeAllowed = (mask and 64) == 0

            if ((mask and 1) != 0) {
                start = 0
            }

            if ((mask and 2) != 0) {
                end = source.length
            }

            // The first pass only scans. If no code point needs changing, the substring is
            // returned without allocating a buffer.
            var i = start
            while (i < end) {
                val codePoint = source.codePointAt(i)
                // A code point triggers encoding when it is: a control character, DEL, non-ASCII
                // with unicode disallowed, a character listed in safeCharacters, '%' that must be
                // escaped, or '+' when plusIsSpace is on.
                if (codePoint < 0x20 || codePoint == 0x7f || codePoint >= 0x80 && !unicodeAllowed
                    || codePoint.toChar() in safeCharacters || codePoint == '%'.code && (!alreadyEncoded || strict && !isPercentEncodedAt(
                        source,
                        i,
                        end
                    )) || codePoint == '+'.code && plusIsSpace
                ) {

                    // The untouched prefix is copied as-is. The rest of the range, from the first
                    // code point that needs work, is handled one code point at a time.
                    val encodedBuffer = okio.Buffer()
                    encodedBuffer.writeUtf8(source, start, i)
                    var byteBuffer: okio.Buffer? = null
                    while (i < end) {
                        val temp = source.codePointAt(i)
                        // 已编码时丢弃制表符与换行符
                        if (!alreadyEncoded || temp != '\t'.code && temp != '\n'.code && temp != '\u000c'.code && temp != '\r'.code) {
                            when {
                                // When alreadyEncoded is on, '+' stays literal; otherwise it
                                // becomes "%2B".
                                temp == '+'.code && plusIsSpace -> {
                                    if (alreadyEncoded) {
                                        encodedBuffer.writeUtf8("+")
                                    } else {
                                        encodedBuffer.writeUtf8("%2B")
                                    }
                                }

                                // This is the inverse of the trigger test above. Code points that
                                // pass are written unchanged, including a '%' already followed by
                                // two hex digits when alreadyEncoded is on.
                                temp >= 0x20 && temp != 0x7f && (temp < 0x80 || unicodeAllowed)
                                        && temp.toChar() !in safeCharacters
                                        && (temp != '%'.code || alreadyEncoded && (!strict || isPercentEncodedAt(
                                    source,
                                    i,
                                    end
                                ))) -> {
                                    encodedBuffer.writeUtf8CodePoint(temp)
                                }

                                else -> {
                                    // The byte buffer is created lazily and reused. Each code
                                    // point is written as UTF-8 and every byte is emitted as an
                                    // uppercase %XX. For example, U+00E9 gives bytes C3 A9,
                                    // written as "%C3%A9".
                                    if (byteBuffer == null) {
                                        byteBuffer = okio.Buffer()
                                    }
                                    byteBuffer.writeUtf8CodePoint(temp)

                                    while (!byteBuffer.exhausted()) {
                                        val byte = byteBuffer.readByte().toInt()
                                        encodedBuffer.writeByte('%'.code)
                                        encodedBuffer.writeByte("0123456789ABCDEF"[(byte and 0xff) shr 4 and 0xf].code) // From high byte.
                                        encodedBuffer.writeByte("0123456789ABCDEF"[byte and 0xf].code) // From low byte.
                                    }
                                }
                            }
                        }
                        // This advances by one or two chars, so surrogate pairs are read as a
                        // single code point.
                        i += Character.charCount(temp)
                    }
                    return encodedBuffer.readUtf8()
                }
                i += Character.charCount(codePoint)
            }
            return source.substring(start, end)
        }

        @JvmStatic
        fun isPercentEncodedAt(source: String, index: Int, limit: Int): Boolean {
            // Both hex digits must lie strictly before limit, and parseHexDigit returning -1 means
            // "not hex". "%2F" with limit 3 passes; "%2" with limit 2 fails.
            return index + 2 < limit && source[index] == '%'
                    && source[index + 1].parseHexDigit() != -1
                    && source[index + 2].parseHexDigit() != -1
        }

        // decode utils
        @JvmStatic
        fun decodeUrlComponent(
            source: String,
            pos: Int,
            limit: Int,
            decodeMode: Int
        ): String {
            // Bits 1 and 2 widen the range as in encodeUrlComponent. Setting bit 4 keeps '+'
            // literal.
            val mask = decodeMode
            val decodePlus = (mask and 4) == 0
            var start = pos
            var end = limit
            if ((mask and 1) != 0) {
                start = 0
            }
            if ((mask and 2) != 0) {
                end = source.length
            }
            // Only the first '%' or decodable '+' matters here. Everything before it is copied
            // once, and the loop below takes over from that index.
            for (i in start until end) {
                val c = source[i]
                if (c == '%' || c == '+' && decodePlus) {
                    val out = Buffer()
                    out.writeUtf8(source, start, i) // Copy characters that do not need decoding.
                    var j = i
                    while (j < end) {
                        val codePoint = source.codePointAt(j)
                        // Escapes become raw bytes in the buffer, so multi-byte UTF-8 sequences
                        // join up when readUtf8 runs. For example, "a%C3%A9+b" decodes to "aé b".
                        if (codePoint == '%'.code && j + 2 < end) {
                            val d1 = source[j + 1].parseHexDigit()
                            val d2 = source[j + 2].parseHexDigit()
                            if (d1 != -1 && d2 != -1) {
                                out.writeByte((d1 shl 4) + d2)
                                // Together with the charCount step below, this skips all three
                                // chars of the escape. An invalid escape such as "%zz" is kept as
                                // a literal '%' followed by "zz".
                                j += 2
                            } else {
                                out.writeUtf8CodePoint(codePoint)
                            }
                        } else if (codePoint == '+'.code && decodePlus) {
                            out.writeByte(' '.code)
                        } else {
                            out.writeUtf8CodePoint(codePoint)
                        }
                        j += Character.charCount(codePoint)
                    }
                    return out.readUtf8()
                }
            }
            // Fast path: no characters in [pos..limit) required decoding.
            return source.substring(start, end)
        }

        // query Utils
        @JvmStatic
        fun parseQueryParams(queryString: String): ArrayList<String?> {
            // The result alternates name and value, with null meaning the pair had no '='. Because
            // the loop runs while start <= length, "" gives ["", null], and a trailing '&' adds an
            // empty name. For example, "a=1&b" gives ["a", "1", "b", null].
            val result = ArrayList<String?>()
            var start = 0
            while (start <= queryString.length) {
                var ampersandIndex =
                    queryString.indexOf('&', start)
                if (ampersandIndex == -1) ampersandIndex =
                    queryString.length

                val equalsIndex =
                    queryString.indexOf('=', start)
                // An '=' found after the next '&' belongs to a later pair, so the current segment
                // is a name with no value.
                if (equalsIndex == -1 || equalsIndex > ampersandIndex) {
                    result.add(queryString.substring(start, ampersandIndex)) // Name without value.
                    result.add(null)
                } else {
                    result.add(
                        queryString.substring(
                            start,
                            equalsIndex
                        )
                    ) // Name.
                    result.add(
                        queryString.substring(
                            equalsIndex + 1,
                            ampersandIndex
                        )
                    ) // Value.
                }
                // Moving past the '&' can set start to length + 1, which ends the loop.
                start = ampersandIndex + 1
            }
            return result
        }

        @JvmStatic
        fun appendQueryParams(list: List<String?>, out: StringBuilder) {
            // This reads the list as name/value pairs in steps of 2, the same layout
            // parseQueryParams builds. A null value writes only the name, an empty value writes
            // "name=", and no escaping is applied.
            for (i in 0 until list.size step 2) {
                val name = list[i]
                val value = list[i + 1]
                if (i > 0) out.append('&')
                out.append(name)
                if (value != null) {
                    out.append('=')
                    out.append(value)
                }
            }
        }

    }

    override fun onConfigChanged(map: Map<*, *>) {
        // The reset runs only when the changed map contains this key.
        // removeCallbacksAndMessages(null) clears every pending callback and message on that
        // handler.
        if (map.containsKey("jaokkTn")) {
            ResultUtils.initConfig()
            HandlerHolder.INSTANCE.handler.removeCallbacksAndMessages(null)
        }
    }

    override fun convert(body: Any): Any? {
        // The whole body is read into a String. A body that is not an okhttp3.ResponseBody fails
        // the cast with ClassCastException.
        val source = (body as okhttp3.ResponseBody).string()
        // Only a one-char body converts, and it is returned boxed as a Char. Any other length goes
        // to Logger2.failWithValue and then returns null.
        return if (source.length == 1) {
            source[0]
        } else {
            Logger2.failWithValue(source.length, "Expected body of length 1 for Character conversion but was ")
            return null
        }
    }

    override fun setExtractorSource(extractor: MediaExtractor, value: Any?) {
        // value must be a ByteBuffer; anything else fails the cast before the extractor is
        // touched.
        val byteBuffer = value as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(byteBuffer))
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, value: Any?) {
        // Same cast rule as setExtractorSource, applied to the metadata retriever.
        val byteBuffer = value as ByteBuffer
        retriever.setDataSource(
            ByteBufferDataSource(
                byteBuffer
            )
        )
    }

    override fun copyList(list: ArrayList<Any?>): Collection<Any?> {
        val size = list.size
        // An empty input returns Collections.emptyList(), which cannot be modified. Otherwise the
        // result is a new ArrayList holding the same element references in the same order.
        return if (size < 1) {
            Collections.emptyList()
        } else {
            val result: MutableList<Any?> =
                ArrayList()
            for (i in 0 until size) {
                result.add(list[i])
            }
            result
        }
    }

    override fun transform(container: ServiceLocator2): Any {
        // The Executor is looked up under a ComponentKey pairing ExecutorMarker with Executor,
        // then wrapped by asCoroutineDispatcher so coroutines run on that executor.
        return (
            container.resolveService(
                ComponentKey(
                    ExecutorMarker::class.java,
                    Executor::class.java
                )
            ) as Executor
        ).asCoroutineDispatcher()
    }

    fun decodeDataUrl(str: String): ByteArrayInputStream? {
        // Three checks run in order: the "data:image" prefix, a comma, and a header ending in
        // ";base64". Each failure goes to Logger2.fail and returns null. Base64 flag 0 is DEFAULT,
        // and malformed payloads make Base64.decode throw IllegalArgumentException.
        if (str.startsWith("data:image")) {
            val i = str.indexOf(',')
            if (i != -1) {
                if (str.substring(0, i).endsWith(";base64")) {
                    val decode = Base64.decode(str.substring(i + 1), 0)
                    return ByteArrayInputStream(decode)
                }
                Logger2.fail("Not a base64 image data URL.")
                return null
            }
            Logger2.fail("Missing comma in data URL.")
            return null
        }
        Logger2.fail("Not a valid image data URL.")
        return null

    }

    suspend fun uploadAndCutout(type: Int, f: String): String {
        val uploader = BitmapUploader()
        // Only type 2 is processed. Any other type returns f without decoding the file.
        if (type != 2) {
            return f
        }
        val bitmap = try {
            val options = BitmapFactory.Options()
            // The first decode reads only the dimensions, so no pixel memory is allocated.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(f, options)

            // 按内存占用(MB)估算采样率
            val byte = 1024f
            // For 4000x3000 this gives 12,000,000 * 2 / 8 / 1048576 ≈ 2.86, so inSampleSize
            // becomes (5.72).toInt() = 5. A 1000x1000 image gives about 0.24 and is decoded at
            // full size.
            val size = options.outWidth * options.outHeight * 2 / 8.0f / byte / byte
            if (size > 2) {
                val sampleOptions = BitmapFactory.Options()
                sampleOptions.inSampleSize = (size * 2).toInt()
                BitmapFactory.decodeFile(f, sampleOptions)
            } else {
                BitmapFactory.decodeFile(f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception, or a decode that yields null, returns f unchanged before any upload
            // starts.
            null
        } ?: return f

        // BitmapUploader.saveBitmap runs these steps (no network: failure -1 and no upload; else the
        // bitmap is saved on a background task and uploaded), and CutoutRequestCallback resumes
        // with the CutoutResult, as the Java copy PhotoCutoutHelper.fetchCutout does.
        val result = suspendCancellableCoroutine<CutoutResult> { ct ->
            uploader.saveBitmap(bitmap, 2, CutoutRequestCallback(ct))
        }

        // These are the dimensions of the decoded, possibly subsampled, source. They are used to
        // build maskAlpha below.
        val w = bitmap.width
        val h = bitmap.height

        var resultPath = f
        // A null material means no cutout was returned, so resultPath stays f.
        result.material?.let {
            var newPath: String? = null
            val mask = BitmapUtil.decodeBase64Str(it.maskUrl)
            if (null != mask) {
                val pix: IntArray = IntArray(mask.width * mask.height)
                mask.getPixels(pix, 0, mask.width, 0, 0, mask.width, mask.height)
                // The mask's blue channel becomes alpha over black. For example, blue 200 gives
                // alpha 200, while blue 20 is at or below 32 and becomes fully transparent.
                for (i in pix.indices) {
                    //这里对透明度的值做些调整，让透明效果好些
                    var blue = android.graphics.Color.blue(pix[i])
                    if (blue <= 32) blue = 0
                    pix[i] = android.graphics.Color.argb(blue, 0, 0, 0)
                }
                val maskAlpha: Bitmap = Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888)
                val newBitmap = Bitmap.createBitmap(
                    mask.width,
                    mask.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(newBitmap)
                val paint = Paint()
                // The source is first stretched to the mask's size. DST_IN then keeps source
                // pixels only where maskAlpha has alpha, scaled by that alpha, so everything
                // outside the mask turns transparent.
                canvas.drawBitmap(
                    bitmap,
                    null,
                    RectF(
                        0f,
                        0f,
                        mask.width.toFloat(),
                        mask.height.toFloat()
                    ),
                    paint
                )
                paint.xfermode =
                    PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                canvas.drawBitmap(
                    maskAlpha,
                    null,
                    RectF(
                        0f,
                        0f,
                        mask.width.toFloat(),
                        mask.height.toFloat()
                    ),
                    paint
                )
                // The xfermode is cleared before the next step. The composite is trimmed by
                // cutStickerBitmap and saved, and the intermediates are recycled only after
                // saving.
                paint.xfermode = null
                newPath = BitmapUploader.saveBitmapFile(BitmapUtil.cutStickerBitmap(newBitmap))

                maskAlpha.recycle()
                newBitmap.recycle()
            }
            // The decoded mask is recycled whether or not compositing ran.
            mask?.recycle()
            // A failed save, giving null or empty, keeps f as the result.
            if (!newPath.isNullOrEmpty()) {
                resultPath = newPath
            }
        }

        // The source bitmap is recycled only after every draw that reads it has finished.
        bitmap.recycle()
        // When no new file replaced f, StoryUtil.getMediaFile is called with f before f is
        // returned.
        if (resultPath == f) {
            StoryUtil.getMediaFile(f)
        }
        return resultPath
    }
}
