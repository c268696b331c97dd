/*
 * Defines an abstract lifecycle base class whose companion holds static helpers for Java callers.
 * The helpers load a story template from JSON and rewrite its asset paths to absolute ones, check
 * each resource the template names and install any that is not yet valid, and rebuild a draft
 * timeline with draft-folder paths. Template work runs in two steps: loadAndDecodeTemplate parses
 * the file and prefixes clip paths, then decodeTemplateResources walks the parsed object, calling
 * decodeResource for each name and stopping at the first failure. The resource steps report a Pair
 * of success flag and optional Throwable instead of throwing. Other helpers cover subscription
 * resources, launch statistics, cached text files, JSON building, push-message status, and
 * computeBreakType, which with minCeilValue picks one of six modes for the rest of a text.
 */
package renvolix

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import com.veltatix.engine.bean.MeicamAudioClip
import com.veltatix.engine.bean.MeicamCaptionClip
import com.veltatix.engine.bean.MeicamStickerClip
import com.veltatix.engine.bean.MeicamVideoClip
import com.veltatix.engine.bean.TimelineData
import com.garrilia.story.transition.TransitionManager
import com.garrilia.story.android.R
import com.garrilia.story.bean.BackgroundTypeJsonDeserializer
import com.garrilia.story.bean.BaseBackgroundType
import com.garrilia.story.bean.BaseKeyFrameCurve
import com.garrilia.story.bean.KeyFrameCurveJsonDeserializer
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.bean.StickerTemplate
import com.garrilia.story.database.ResourceDaoImpl
import com.garrilia.story.database.StoryDatabase
import java.io.File
import java.lang.reflect.Type
import java.util.LinkedHashMap
import kotlin.math.ceil

abstract class StoryHelper {
    /**
     * Subclasses must implement onPrepare and onRelease; every other hook has an empty default
     * body, so overriding it is optional.
     */
    abstract fun onPrepare()
    abstract fun onRelease()
    open fun onEnter() {}
    open fun onExit() {}
    open fun onReset() {}
    /** A reward ad's reward (AdListener3), and a reward ad that could not be played. */
    open fun onReward(rewarded: Boolean) {}
    open fun onFinished(rewarded: Boolean) {}

    companion object {
        @JvmField
        @Volatile
        var enabled: Boolean = true

        /**
         * Returns null instead of throwing on any failure, including an unreadable file or bad
         * JSON. The returned template has its name and id taken from story and its clip content
         * names made absolute under unzippedPath.
         */
        @JvmStatic
        fun loadAndDecodeTemplate(
            templateFile: File,
            unzippedPath: String,
            story: Story
        ): StoryTemplate? {
            return try {
                val jsonStr = templateFile.readText()

                // Dedicated parser with the polymorphic deserializers registered
                val gson = GsonBuilder().apply {
                    // Without these adapters Gson could not pick a concrete subclass for fields
                    // declared as the abstract background or key-frame curve types.
                    registerTypeAdapter(BaseBackgroundType::class.java, BackgroundTypeJsonDeserializer())
                    registerTypeAdapter(BaseKeyFrameCurve::class.java, KeyFrameCurveJsonDeserializer())
                    // Lenient mode lets Gson accept JSON that strict parsing rejects, such as
                    // unquoted names or single-quoted strings.
                    setLenient()
                }.create()

                // Gson returns null for empty input, so the cast throws in that case and the catch
                // below turns it into a null result.
                val template = gson.fromJson(jsonStr, StoryTemplate::class.java) as StoryTemplate
                // Sync some metadata from the Story entity
                story.name?.let { template.name = it }
                // The id is always overwritten, while the name is replaced only when the story has
                // a non-null one. For example, a story with id 7 and no name keeps the template's
                // own name but gets id 7.
                template.id = story.id

                // Update clip content paths to absolute paths
                template.clips.forEach { clip ->
                    clip.contentName =
                        "${unzippedPath}${File.separator}${clip.contentName}"
                }
                // Overlay clips are optional, so a template without them skips this step. Each
                // overlay's inner clipInfo gets the same directory prefix as the main clips.
                template.overlayClips?.forEach {
                    it.clipInfo.contentName =
                        "${unzippedPath}${File.separator}${it.clipInfo.contentName}"
                }

                template
            } catch (e: Exception) {
                // Every failure, whether reading, parsing, the cast or a path rewrite, collapses
                // into the same null result, so callers cannot tell the causes apart.
                null
            }
        }

        /**
         * Reports success as the first element and any error from installation as the second. A
         * null or empty path and an already valid name both count as success without any install
         * work.
         */
        @JvmStatic
        suspend fun decodeResource(path: String?, type: Long): Pair<Boolean, Throwable?> {
            if (DebugConfig.isDebug()) {
                Log.d(
                    "StoryDownLoadPresenter",
                    "decodeResourceSuccess type:$type, name:$path"
                )
            }
            // A missing resource name means there is nothing to install, so it is treated as
            // success rather than as failure.
            if (path.isNullOrEmpty()) {
                return true to null
            }
            // When the name is already valid for this type, installation is skipped entirely.
            if (ResourceHelper2.isNameValid(
                    type,
                    path
                )
            ) {
                return true to null
            }
            // Success depends only on whether the install returned a non-null first value. Its
            // error, if any, is passed through unchanged for the caller to report.
            return ResourceHelper2.installAndQueryPath(path, type).let {
                (it.first != null) to it.second
            }
        }

        /**
         * 解码模板资源数据
         */
        @JvmStatic
        suspend fun decodeTemplateResources(
            story: Story,
            temp: StoryTemplate
        ): Pair<Boolean, Throwable?> {
            // Everything below runs inside one try, so any exception, including a malformed
            // sticker config, ends the call as false paired with that Throwable.
            try {
                // Without a template URL there is no base directory, and the call returns false
                // with a null error, so callers must handle a failure that carries no exception.
                val unzippedPathBase = story.templateUrl?.let { AdUtils.getStoryTemplateDir(it) } ?: return false to null
                val logTag = "StoryDownLoadPresenter"
                if (DebugConfig.isDebug()) {
                    Log.d(
                        logTag,
                        "decodeTemplateResource"
                    )
                }

                // Transitions
                temp.transitions.forEach {
                    // Each step returns the first failing pair at once. Later steps are then never
                    // run, and fields rewritten by earlier steps keep their new values.
                    val r = decodeResource(it.type, 4)
                    if (!r.first) {
                        return r
                    }
                }

                // Global filters & effects
                temp.filters?.forEach {
                    val r = decodeResource(it.filter, 3)
                    if (!r.first) {
                        return r
                    }
                }
                temp.effects?.forEach {
                    val r = decodeResource(it.filter, 3)
                    if (!r.first) {
                        return r
                    }
                }

                // Stickers & Text
                temp.textStickers?.forEach {
                    val r = decodeResource(it.styleData.fontName, 2)
                    if (!r.first) {
                        return r
                    }
                }
                temp.animTextStickers?.forEach {
                    val r = decodeResource(it.data.textData.style.fontName, 2)
                    if (!r.first) {
                        return r
                    }
                }

                // Clips
                temp.clips.forEach { clip ->
                    // Only the first usable of intro, outro and whole effect is decoded; its result is not checked
                    if (!clip.introEffect.isNullOrEmpty() && clip.introEffect != "OR") {
                        decodeResource(clip.introEffect, 4)
                    } else if (!clip.outroEffect.isNullOrEmpty() && clip.outroEffect != "OR") {
                        decodeResource(clip.outroEffect, 4)
                    } else if (!clip.wholeEffect.isNullOrEmpty() && clip.wholeEffect != "OR") {
                        decodeResource(clip.wholeEffect, 4)
                    }

                    // Mask
                    clip.maskData?.let {
                        ResourceHelper2.decodeMaskResource(it.type)
                    }

                    // Filters
                    var r = decodeResource(clip.filter, 3)
                    // A null or empty filter or effect name passes, because decodeResource treats
                    // it as success.
                    if (!r.first) return r

                    // Effects
                    r = decodeResource(clip.effect, 3)
                    if (!r.first) return r
                }

                // Music
                temp.music?.let {
                    // This and the sticker rewrites below change the template in place by
                    // prefixing paths. A second call on the same template would prefix them again,
                    // so each decoded template should go through this only once.
                    val name = it.name
                    it.name =
                        "${unzippedPathBase}${File.separator}${name}"
                }

                temp.imageStickers?.forEach {
                    // Each image sticker reads config.json from its own content folder under the
                    // template directory. The file must exist, because readText throws otherwise
                    // and the whole call fails.
                    val jsonFile = File(
                        BufferUtils.concat(
                            unzippedPathBase.contentDir(it.contentID),
                            File.separator,
                            "config.json"
                        )
                    )
                    val jsonStr = jsonFile.readText()
                    // The sticker's StickerTemplate is parsed with the shared Gson instance, not
                    // with the one built in loadAndDecodeTemplate, so no polymorphic adapters
                    // apply here.
                    it.stickerTemplate = try {
                        GsonHolder.instance.fromJson(jsonStr, StickerTemplate::class.java)
                    } catch (e: JsonSyntaxException) {
                        // The error is printed and rethrown, so the outer catch reports it as the
                        // failure cause.
                        e.printStackTrace();throw e
                    }
                    val introAnimation = it.stickerTemplate?.introAnimation
                    // With no intro animation, contentID is replaced by the full path of the
                    // sticker's background image. Its folder is computed from the old contentID
                    // before the assignment overwrites it.
                    if (introAnimation.isNullOrEmpty()) {
                        it.contentID =
                            "${unzippedPathBase.contentDir(it.contentID)}${File.separator}${it.stickerTemplate?.background}"
                    } else {
                        // Otherwise each animation frame name is made absolute in place inside the
                        // same list, and contentID stays unchanged.
                        introAnimation.forEachIndexed { i, s ->
                            introAnimation[i] =
                                "${unzippedPathBase.contentDir(it.contentID)}${File.separator}${s}"
                        }
                    }
                }

                // Overlay Clips
                temp.overlayClips?.forEach { overlayClip ->
                    val clip = overlayClip.clipInfo
                    // Only the first usable of intro, outro and whole effect is decoded; its result is not checked
                    if (!clip.introEffect.isNullOrEmpty() && clip.introEffect != "OR") {
                        decodeResource(clip.introEffect, 4)
                    } else if (!clip.outroEffect.isNullOrEmpty() && clip.outroEffect != "OR") {
                        decodeResource(clip.outroEffect, 4)
                    } else if (!clip.wholeEffect.isNullOrEmpty() && clip.wholeEffect != "OR") {
                        decodeResource(clip.wholeEffect, 4)
                    }

                    // Mask
                    clip.maskData?.let { maskData ->
                        ResourceHelper2.decodeMaskResource(maskData.type)
                    }

                    // Filters
                    var r = decodeResource(clip.filter, 3)
                    // The overlay checks mirror the main clip checks, so a failing overlay filter
                    // or effect ends the call with that pair.
                    if (!r.first) return r

                    // Effects
                    r = decodeResource(overlayClip.clipInfo.effect, 3)
                    if (!r.first) return r
                }
                // Reached only when every checked resource succeeded; music, sticker and clip
                // paths have all been rewritten by this point.
                return true to null
            } catch (e: Throwable) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace()
                }
                // The caught Throwable is returned as the error even when debug logging is off.
                return false to e
            }
        }

        /** The folder of an image sticker's content (its contentID) inside the unzipped template. */
        private fun String.contentDir(contentId: String?): String =
            BufferUtils.concat(this, File.separator, contentId)

        /**
         * Returns null when no resource row matches this id and type.
         */
        @JvmStatic
        fun getResourcePath(type: Long, id: String): String? {
            val database = StoryDatabase.companion.getInstance(AppHolder.instance.context)
            // The DAO is cast to its concrete class to reach getResource, so a different DAO
            // implementation would fail here with a ClassCastException.
            val record = (database.resourceDao() as ResourceDaoImpl).getResource(id, type)
            return record?.path
        }

        /**
         * Parses the draft JSON into the shared TimelineData instance, prefixes asset paths with
         * draftAssetsPath, and then checks every caption font. Errors come back as the second
         * element of the pair and are never thrown.
         */
        @JvmStatic
        suspend fun resolveDraftFilePaths(
            templateFile: File,
            draftAssetsPath: String
        ): Pair<Boolean, Throwable?> {
            return try {
                val unzippedDecodedJsonStr = templateFile.readText()
                // The parsed data goes into the instance that getInstance returns, and the next
                // line reads that same instance, so this call changes state other code can see.
                TimelineData.getInstance().fromJson(unzippedDecodedJsonStr)
                val timeline = TimelineData.getInstance()

                // Prefix asset paths with the draft directory
                timeline.meicamVideoTrackList.forEach { track ->
                    track.clipInfoList?.forEach {
                        // Only locked video clips whose videoType is not "holder" get the prefix;
                        // any other video clip keeps its path as stored.
                        if (it is MeicamVideoClip &&
                            it.isLocked &&
                            it.videoType != "holder"
                        ) {
                            it.filePath =
                                "${draftAssetsPath}${File.separator}${it.filePath}"
                        }
                    }
                }
                timeline.meicamAudioTrackList.forEach { track ->
                    track.clipInfoList?.forEach {
                        // Every audio clip is prefixed, without the lock or type filter used for
                        // video.
                        if (it is MeicamAudioClip) {
                            it.filePath =
                                "${draftAssetsPath}${File.separator}${it.filePath}"
                        }
                    }
                }
                timeline.meicamStickerCaptionTrackList.forEach { track ->
                    track.clipInfoList?.forEach {
                        if (it is MeicamStickerClip) {
                            it.customanimatedStickerImagePath =
                                "${draftAssetsPath}${File.separator}${it.customanimatedStickerImagePath}"
                        }
                    }
                }

                // Caption font checks
                timeline.meicamStickerCaptionTrackList.forEach { track ->
                    track.clipInfoList?.forEach {
                        if (it is MeicamCaptionClip) {
                            // The first caption whose font fails to install ends the call with
                            // that result. By then all path rewrites above have already been
                            // applied to the shared timeline.
                            val (tf, t) = decodeResource(it.fontFamily, 2)
                            if (!tf) return tf to t
                        }
                    }
                }
                // Success means every caption font passed the check; it says nothing about whether
                // the rewritten files exist.
                true to null
            } catch (e: Throwable) {
                false to e
            }
        }

        /**
         * Throws when the key is null, or when the key is set but the value is null; returns
         * normally only when both are present.
         */
        @JvmStatic
        fun checkNotNullEntry(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value != null) {
                return
            }
            val keyText = key.toString()
            // The capacity 26 is the 21 characters of "null value in entry: " plus the 5 of
            // "=null". A key "size" therefore yields "null value in entry: size=null".
            throw NullPointerException(StringBuilder(keyText.length + 26).append("null value in entry: ").append(keyText).append("=null").toString())
        }

        /**
         * Zero passes. For value -1 and message "count" the error text is "count cannot be
         * negative but was: -1".
         */
        @JvmStatic
        fun checkNonNegative(value: Int, message: String) {
            if (value >= 0) {
                return
            }
            throw IllegalArgumentException("$message cannot be negative but was: $value")
        }

        /**
         * Any id not listed, including an empty one, maps to the generic "more" icon.
         */
        @JvmStatic
        fun getSubsIconRes(id: String): Int = when (id) {
            "subs_yearly_ad" -> R.drawable.ic_comb_sub_ad
            "subs_yearly_watermark" -> R.drawable.ic_comb_sub_watermark
            "subs_yearly_template" -> R.drawable.ic_comb_sub_pro
            "subs_yearly_edit" -> R.drawable.ic_comb_sub_edit
            "subs_yearly_wallpaper" -> R.drawable.ic_comb_sub_wallpaper
            "subs_yearly_download" -> R.drawable.ic_comb_sub_download
            "subs_yearly_filter" -> R.drawable.ic_comb_sub_filter
            "subs_yearly_hd" -> R.drawable.ic_comb_sub_hd
            else -> R.drawable.ic_comb_sub_more
        }

        /**
         * Unknown ids fall back to the same sell-point string as "subs_yearly_template".
         */
        @JvmStatic
        fun getSubsSellPointRes(id: String): Int = when (id) {
            "subs_yearly_ad" -> R.string.iap_sell_point_no_ad
            "subs_yearly_watermark" -> R.string.iap_sell_point_watermark
            "subs_yearly_template" -> R.string.iap_sell_point_template_pro
            "subs_yearly_edit" -> R.string.iap_sell_point_edit
            "subs_yearly_wallpaper" -> R.string.iap_sell_point_wallpaper
            "subs_yearly_download" -> R.string.iap_sell_point_download
            "subs_yearly_filter" -> R.string.iap_sell_point_filter
            "subs_yearly_hd" -> R.string.iap_sell_point_hd
            else -> R.string.iap_sell_point_template_pro
        }

        /**
         * Always throws; it never returns normally.
         */
        @JvmStatic
        fun throwIllegalCharacter(ch: Char) {
            val hex = Integer.toHexString(ch.code)
            // Pads the hex code to four digits: for character code 0xE9, hex is "e9" and padded is
            // "00e9". A Char is 16-bit, so hex never exceeds four digits and the substring end
            // stays at or above zero.
            val padded = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $ch (0x$padded)")
        }

        @JvmStatic
        fun isDigit(ch: Char): Boolean = ch in '0'..'9'
        /**
         * Covers codes 0x80 through 0xFF inclusive, the range that the cost estimates below charge
         * extra for.
         */
        @JvmStatic
        fun isHighLatin1(ch: Char): Boolean = ch in '\u0080'..'\u00FF'
        /**
         * The set accepted is space, digits, uppercase A to Z, '*', '\r' and '>'; computeBreakType
         * uses it for the costs of mode 3.
         */
        @JvmStatic
        fun isCapsDigitOrSpace(ch: Char): Boolean = ch == ' ' || isDigit(ch) || ch in 'A'..'Z' || ch == '*' || ch == '\r' || ch == '>'

        /**
         * Fills ceilCount with the ceiling of each of the six costs and counts2 with a 1 at every
         * index holding the minimum, then returns that minimum. Both output arrays need at least
         * six slots. For example, costs [2, 2.5, 3, 1.2, 1.9, 3] give ceilings [2, 3, 3, 2, 2, 3],
         * a minimum of 2, and counts2 [1, 0, 0, 1, 1, 0].
         */
        @JvmStatic
        fun minCeilValue(count: FloatArray, ceilCount: IntArray, counts2: ByteArray): Int {
            var min = Int.MAX_VALUE
            counts2.fill(0)
            for (j in 0..5) {
                ceilCount[j] = ceil(count[j].toDouble()).toInt()
                if (min > ceilCount[j]) {
                    // found new min
                    counts2.fill(0)
                    // Clearing counts2 before recording the new minimum drops marks left by
                    // earlier, larger values, so only indexes tied at the final minimum stay set.
                    min = ceilCount[j]
                }
                if (min == ceilCount[j]) {
                    counts2[j]++
                }
            }
            return min
        }

        /**
         * Estimates, for six modes (0..5), the cost of the characters from [afterIndex] on
         * and returns the mode to use; [switchVal] is the current mode.
         */
        @JvmStatic
        fun computeBreakType(text: CharSequence, afterIndex: Int, switchVal: Int): Int {
            // At or past the end of the text there is nothing to estimate, so the current mode is
            // kept.
            if (afterIndex >= text.length) return switchVal
            val count = when (switchVal) {
                0 -> floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
                else -> floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f) // switchVal=1~5
            }.apply { set(switchVal, 0f) }
            var i = 0
            while (true) {
                if ((afterIndex + i) == text.length) {
                    // End of text: decide on the current estimates
                    val ceilCount = IntArray(6)
                    val counts2 = ByteArray(6)
                    val min = minCeilValue(count, ceilCount, counts2)
                    val minCount = counts2.sum()
                    if (ceilCount[0] == min) return 0
                    if (minCount == 1 && counts2[5] > 0) return 5
                    if (minCount == 1 && counts2[4] > 0) return 4
                    if (minCount == 1 && counts2[2] > 0) return 2
                    if (minCount == 1 && counts2[3] > 0) return 3
                    return 1
                }
                // i counts the characters consumed so far, so the end-of-text check above fires
                // once every character after afterIndex has been counted.
                val ch = text[afterIndex + i++]
                if (isDigit(ch)) {
                    count[0] += 0.5f
                } else if (isHighLatin1(ch)) {
                    // Mode 0 rounds its cost up before adding, so only consecutive digits can
                    // share a unit at 0.5 each. Tracing "AB" from mode 0, this cost goes 0, 1, 2
                    // while mode 5 goes 1.25, 2.25, 3.25, and at the end the ceilings [2, 3, 4, 3,
                    // 3, 4] make mode 0 the minimum, so 0 is returned.
                    count[0] = ceil(count[0].toDouble()).toFloat() + 2f
                } else {
                    count[0] = ceil(count[0].toDouble()).toFloat() + 1f
                }
                when (ch) {
                    ' ' -> {
                        count[1] += 2f / 3f
                    }
                    in '0'..'9' -> {
                        count[1] += 2f / 3f
                    }
                    in 'A'..'Z' -> {
                        count[1] += 2f / 3f
                    }
                    else -> {
                        if (isHighLatin1(ch)) count[1] += 8f / 3f
                        else count[1] += 4f / 3f
                    }
                }

                when (ch) {
                    ' ' -> {
                        count[2] += 2f / 3f
                    }
                    in '0'..'9' -> {
                        count[2] += 2f / 3f
                    }
                    in 'a'..'z' -> {
                        count[2] += 2f / 3f
                    }
                    else -> {
                        if (isHighLatin1(ch)) count[2] += 8f / 3f
                        else count[2] += 4f / 3f
                    }
                }
                if (isCapsDigitOrSpace(ch)) {
                    count[3] += 2f / 3f
                } else {
                    if (isHighLatin1(ch)) count[3] += 13f / 3f
                    else count[3] += 10f / 3f
                }

                // The range from space to '^' is the cheap set for mode 4 at 0.75 each; other
                // characters cost 3.25, or 4.25 in the high Latin-1 range.
                if (ch >= ' ' && ch <= '^') {
                    count[4] += 0.75f
                } else {
                    if (isHighLatin1(ch)) count[4] += 4.25f
                    else count[4] += 3.25f
                }

                count[5] += 1f

                // No decision is made before four characters have been counted; shorter texts are
                // decided only in the end-of-text branch.
                if (i < 4) continue

                val ceilCount = IntArray(6)
                val counts2 = ByteArray(6)
                // Only the filled arrays are used here, so the returned minimum is dropped.
                minCeilValue(count, ceilCount, counts2)
                val minCount = counts2.sum()

                // Mode 0 wins only when it is strictly cheaper than every other mode; a tie sends
                // the decision to the checks below.
                if ((ceilCount[0] < ceilCount[5]) && (ceilCount[0] < ceilCount[1]) &&
                    (ceilCount[0] < ceilCount[2]) && (ceilCount[0] < ceilCount[3]) &&
                    (ceilCount[0] < ceilCount[4])
                ) {
                    return 0
                }

                // Leaving the loop when mode 5 is strictly cheaper than mode 0 makes the method
                // return 5.
                if (ceilCount[5] < ceilCount[0]) break
                // When none of modes 1 to 4 is at the minimum, mode 5 is chosen; from the checks
                // above, mode 0 may still be tied with it.
                if ((counts2[1] + counts2[2] + counts2[3] + counts2[4]) == 0) return 5
                if ((minCount == 1) && (counts2[4] > 0)) return 4
                if ((minCount == 1) && (counts2[2] > 0)) return 2
                if ((minCount == 1) && (counts2[3] > 0)) return 3

                // Mode 1 is preferred only with a margin of more than one unit over modes 0, 2, 4
                // and 5; a strictly lower cost than mode 3 then settles it.
                if ((ceilCount[1] + 1 < ceilCount[0]) &&
                    (ceilCount[1] + 1 < ceilCount[5]) &&
                    (ceilCount[1] + 1 < ceilCount[4]) &&
                    (ceilCount[1] + 1 < ceilCount[2])
                ) {
                    if (ceilCount[1] < ceilCount[3]) return 1

                    // On a tie between modes 1 and 3, the characters further on decide. The scan
                    // returns 3 at the first '*', '>' or '\r', returns 1 at the first character
                    // outside the mode-3 set, and returns 1 at the end of the text. The scan
                    // starts from the index computed on the next line.
                    if (ceilCount[1] == ceilCount[3]) {
                        // look ahead
                        i = afterIndex + i + 1
                        while (i < text.length) {
                            val next = text[i]
                            when (next) {
                                '*', '>', '\r' -> return 3
                                else -> if (!isCapsDigitOrSpace(next)) return 1
                            }
                            i++
                        }
                        return 1
                    }
                }
            }
            return 5
        }

        /**
         * Clears the global render and resolver references and stops both executors. A later user
         * has to set new ones, because this leaves the fields null.
         */
        @JvmStatic
        fun shutdownExecutors() {
            // Release global state and shut down the background executors.
            FilterFactory.renderConfig = null
            // shutdown() lets tasks already submitted finish but rejects new ones. The safe call
            // skips an executor that is already null, such as after a second call.
            FilterFactory.executor?.shutdown()
            FilterFactory.executor = null
            TransitionManager.resolver = null
            TransitionManager.executor?.shutdown()
            TransitionManager.executor = null
        }

        /**
         * Keeps the first, current and previous installed version codes plus first-use times, then
         * re-saves tags, resolves the device id and records the channel once.
         */
        @JvmStatic
        fun updateLaunchStats() {
            val lastInsVc = AnalyticsStore.getLong(
                "sp_last_update_ins_vc", 0)
            val vc = CrashUtils.getVersionCode(AppHolder.instance.context).toLong()
            // A stored value of 0 means no earlier launch was recorded, so all three version keys
            // are set to the current code and both first-use times to now.
            if (lastInsVc == 0L) {
                AnalyticsStore.putLong("sp_first_ins_vc", vc)
                AnalyticsStore.putLong("sp_last_update_ins_vc", vc)
                AnalyticsStore.putLong("sp_last_last_update_ins_vc", vc)
                AnalyticsStore.putLong("key_first_use_a_l_time", System.currentTimeMillis())
                AnalyticsStore.putLong("key_u_first_use_a_l_time", System.currentTimeMillis())
            } else if (lastInsVc != vc) {
                // On a version change the old code moves to the previous slot. For example, stored
                // 120 and current 125 give last 125 and previous 120, then the upgrade callback
                // runs. With an unchanged code, none of these keys are written.
                AnalyticsStore.putLong("sp_last_update_ins_vc", vc)
                AnalyticsStore.putLong("sp_last_last_update_ins_vc", lastInsVc)
                AnalyticsStore.putLong("key_u_first_use_a_l_time", System.currentTimeMillis())
                AnalyticsStore.putLong("key_p_a_c", 1)
                AppContext.onVersionUpgraded(AppHolder.instance.context)
            }
            // Refresh tags
            AnalyticsStore.getTags().run {
                // Tags are written back only when there is at least one, so an empty set never
                // overwrites stored data.
                if (isNotEmpty()) {
                    AnalyticsStore.saveTags(this)
                }
            }

            // Identifier
            AnalyticsStore.resolveDeviceId("")
            // Channel
            if (!AnalyticsStore.hasKey("ch")) {
                // The channel is written only while the "ch" key is absent, so the first recorded
                // value is kept on later launches.
                AnalyticsStore.setChannel(ChannelInfo.getChannel(AppHolder.instance.context))
            }
        }

        /**
         * Returns null both for a missing file and for any read error, so callers cannot tell an
         * empty cache from a failure.
         */
        @JvmStatic
        fun readNetFile(context: Context, url: String): String? {
            try {
                val file = getNetFile(context, url)
                // getNetFile creates the parent folder as a side effect, so even a read can create
                // directories.
                return if (file.exists()) file.readText() else null
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Replaces any cached copy for url with text.
         */
        @JvmStatic
        fun saveTextToFile(context: Context, text: String, url: String) {
            try {
                val file = getNetFile(context, url)
                if (file.exists()) {
                    // Deleting first means a failed write leaves no stale copy of the earlier
                    // content.
                    file.delete()
                }
                file.writer().use {
                    it.write(text)
                }
            } catch (e: Exception) {
                // On failure the file is removed, so a partly written file is not returned by
                // readNetFile later. Errors from this delete are swallowed by runCatching.
                runCatching { getNetFile(context, url).delete() }
            }
        }

        /**
         * Maps url to filesDir/net/<url>; separators in url become subfolders, and missing parent
         * folders are created.
         */
        @JvmStatic
        fun getNetFile(context: Context, url: String): File {
            val filePath = BufferUtils.concat("net", File.separator, url)
            val file = File(context.filesDir, filePath)
            // The let yields the parent only when it is missing, so mkdirs runs only in that case
            // and its result is not checked.
            val parent = file.parentFile?.let {
                if (it.exists()) {
                    null
                } else {
                    it
                }
            }
            parent?.mkdirs()
            return file
        }

        /**
         * Writes a JSON boolean under key s into builder.
         */
        @JvmStatic
        fun putBoolean(builder: JsonObjectBuilder, s: String, b: Boolean?) {
            // A null flag is stored as JsonNull, not left out of the map.
            val wrapper = if (b == null) {
                JsonNull
            } else {
                JsonPrimitive(b)
            }
            builder.put(s, wrapper)
        }

        /**
         * The value goes in as a JSON string primitive, so "12" is stored as the string "12", not
         * as a number.
         */
        @JvmStatic
        fun putParsedValue(builder: JsonObjectBuilder, s: String, s1: String) {
            builder.put(s, JsonPrimitive(s1))
        }

        /**
         * Marks the message as read in the local push_messages table, changing msg_status from -1
         * to 1.
         */
        @JvmStatic
        fun markPushMessageRead(context: Context, msg: PushMessage) {
            // The single message is wrapped in a list, so the loop body runs exactly once.
            for (message in arrayListOf(msg)) {
                // Messages without a local row are skipped
                if (message.localId < 0) {
                    // A negative localId means there is no local row to update.
                    continue
                }
                // Locking on MessageStore's class object serializes this update with any other
                // code that synchronizes on the same object.
                synchronized(MessageStore::class.java) {
                    val values = ContentValues()
                    values.put("msg_status", 1)
                    // If the database cannot be opened for writing, the update is skipped silently
                    // and the message stays unchanged.
                    val sd: SQLiteDatabase? = try {
                        PushDatabase.get(context).writableDatabase
                    } catch (e: SQLiteException) {
                        null
                    }
                    if (sd != null) {
                        // Only rows whose msg_status is still -1 are updated
                        try {
                            // For localId 42 the where clause is "_id=42 and msg_status=-1", so a
                            // row already set to 1 or to any other status is left alone.
                            sd.update(
                                "push_messages", values,
                                "_id=" + message.localId + " and msg_status=-1", null
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        /**
         * Returns null for any parse error, which is printed first. Gson also returns null for
         * empty input, so callers must check for null and then cast to the type they asked for.
         */
        @JvmStatic
        fun parseJson(json: String, engine: Gson, type: Type): Any? {
            return try {
                engine.fromJson<Any?>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
