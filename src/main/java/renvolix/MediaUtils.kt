/*
 * Gathers unrelated helpers: a lazily created NetworkAdHelper holder and app context, checked
 * shared flows, private preferences, OkHttp header building, parsers for download and piece-list
 * JSON, M3U8 detection, a transport-stream PCR reader and a playlist rewriter. holder is the
 * object's one mutable field, and getHolder fills it under the object's lock. buildHeaders runs
 * checkHeaderName and checkHeaderValue on each pair before handing them to headersOf.
 */
package renvolix

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import com.garrilia.story.BaseApplication
import com.google.android.exoplayer2.util.ParsableByteArray
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import kotlin.math.min

object MediaUtils {

    /**
     * Long.MIN_VALUE + 1, returned by readPcrTimestamp whenever a packet yields no PCR.
     */
    private const val TIME_UNSET = -9223372036854775807L

    @JvmField
    var holder: NetworkAdHelper? = null

    // The account web view's page, which ActivityWebView sets and clears
    @JvmField
    val defaultDisplayPolicy = PageSession()
    val DEFAULT_MODE = TypedHolder(1, false)
    val NO_VALUE = TypedHolder("NO_VALUE", 23)

    fun MutableSharedFlow(
        replay: Int,
        extraBufferCapacity: Int,
        onBufferOverflow: BufferOverflow,
    ): kotlinx.coroutines.flow.MutableSharedFlow<Any?> {

        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        // A strategy other than SUSPEND needs a buffer to drop from, so replay 0 with no extra
        // buffer and DROP_OLDEST is rejected. Mask 3 in mutableSharedFlowWithDefaults passes
        // because it uses SUSPEND.
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        val bufferCapacity0 = replay + extraBufferCapacity
        val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
        return kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)
    }

    // Bit 0 set: replay 0 instead of 100; bit 1 set: no extra buffer instead of 64
    fun mutableSharedFlowWithDefaults(
        mask: Int,
    ) = MutableSharedFlow(
        replay = if (mask and 1 != 0) 0 else 100,
        extraBufferCapacity = if (mask and 2 == 0) 64 else 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Prefers the application context so the preferences are not tied to an activity, falling back
     * to this when it is null.
     */
    @JvmStatic
    fun Context.getPrefs(name: String): SharedPreferences =
        (applicationContext ?: this).getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Masks the index with size - 1, which wraps like modulo only when size is a power of two:
     * with size 8, index 10 lands in slot 2.
     */
    fun Array<Any?>.setSlot(index: Long, value: Any?) {
        this[(size - 1) and index.toInt()] = value
    }

    /**
     * Exposed to Java as isHonorDevice. It is true only for an HONOR manufacturer whose EMUI
     * version property, read by reflection on SystemProperties, is non-empty, and it is also true
     * when that reflection throws.
     */
    @JvmStatic
    @get:JvmName("isHonorDevice")
    val IS_BUGGY_HONOR: Boolean
        get() {
            if (!Build.MANUFACTURER.equals("HONOR", ignoreCase = true)) return false
            return try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val emuiVersion = systemProperties
                    .getDeclaredMethod("get", String::class.java)
                    .invoke(systemProperties, "ro.build.version.emui") as String?
                emuiVersion != null && emuiVersion.length != 0
            } catch (ignorable: Throwable) {
                true
            }
        }

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
    fun Int.box(): Int? = java.lang.Integer(this) as Int?

    fun checkHeaderName(
        name: String,
    ) {
        // Names must be non-empty visible ASCII 0x21 to 0x7E, so "Content Type" fails at index 7
        // on 0x20.
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(0x21 <= c.code && c.code < 0x7f) {
                format(
                    "Unexpected char %#04x at %d in header name: %s",
                    c.code,
                    i,
                    name
                )
            }
        }
    }


    fun checkHeaderValue(
        value: String,
        name: String,
    ) {
        for (i in value.indices) {
            val c = value[i]
            // Values allow tab plus printable ASCII 0x20 to 0x7E. For headers that
            // isSensitiveHeader flags, the failure message leaves out the value.
            require(c.code == 0x9 || 0x20 <= c.code && c.code < 0x7f) {
                val message = format(
                    "Unexpected char %#04x at %d in %s value",
                    c.code,
                    i,
                    name
                )
                (if (isSensitiveHeader(name)) "" else "$value: ") + message
            }
        }
    }


    @JvmStatic
    fun getAppContext(): Context? {
        // Reads the holder's first value as a Context and returns an Application as is, or any
        // other Context's application context. A null first gives null, and the call creates the
        // holder if needed.
        return (getHolder().first as Context?)
            ?.let { if (it is Application) it else it.applicationContext }
    }

    @JvmStatic
    @Synchronized
    fun getHolder(): NetworkAdHelper {
        // The lock stops two threads from each building a holder; it is built with a null
        // application.
        holder ?: let {
            holder = NetworkAdHelper(null as BaseApplication?)
        }
        return holder!!
    }

    /**
     * 从json中解析出正在下载的Ts的信息
     */
    @JvmStatic
    fun parseDownloadInfo(json: String?): ParsedUrl? {
        // All five keys are required; null json, a missing key or a wrong type is caught and gives
        // null.
        return try {
            val jsonObject = JSONObject(json)
            val downloadingUrl = jsonObject.getString("downloadingUrl")
            val downloadPath = jsonObject.getString("downloadPath")
            val byte = jsonObject.getLong("downloadedByte")
            val index = jsonObject.getInt("currentIndex")
            val num = jsonObject.getInt("totalPieceNum")

            ParsedUrl(
                index,
                downloadingUrl,
                num,
                downloadPath,
                byte
            )

        } catch (e: Exception) {
            null
        }
    }

    /**
     * 从json中解析出分片的地址与时长{pieceUrl, pieceDuration}
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun parsePieceList(json: String?): PieceListResult {

        // Null or empty input gives an empty list without parsing, while other malformed input
        // throws.
        if (TextUtils.isEmpty(json)) {
            return PieceListResult(ArrayList())
        }

        val jsonObject = JSONObject(json)
        val playListArray = JSONArray(jsonObject.getString("pieceList"))

        return PieceListResult(mutableListOf<M3uEntry>().let { list ->

            for (index in 0 until playListArray.length()) {
                // pieceDuration is read as text and passed to toFloat, so a non-numeric value
                // throws NumberFormatException, not JSONException.
                val piece = playListArray[index] as JSONObject
                list.add(
                    M3uEntry(
                        piece.getString("pieceUrl"),
                        piece.getString("pieceDuration").toFloat()
                    )
                )
            }
            list
        })
    }

    @JvmStatic
    fun computeHash(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        // Combines the serial name and type parameters, then folds in two separate 31-based hashes
        // over the element descriptors, names first and then kinds, taken from index 0 to
        // elementsCount - 1.
        var result = descriptor.serialName.hashCode() * 31 + Arrays.hashCode(typeParams)

        var namesHash = 1
        var remaining = descriptor.elementsCount
        while (remaining > 0) {
            val element = descriptor.getElementDescriptor(descriptor.elementsCount - remaining)
            namesHash = namesHash * 31 + (element.serialName?.hashCode() ?: 0)
            remaining--
        }

        var kindsHash = 1
        remaining = descriptor.elementsCount
        while (remaining > 0) {
            val kind = descriptor.getElementDescriptor(descriptor.elementsCount - remaining).kind
            kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            remaining--
        }
        result = result * 31 + namesHash
        return result * 31 + kindsHash
    }

    /**
     * 检测是不是M3U8类型的数据
     */
    @JvmStatic
    fun isM3u8Type(contentType: String?, url: String?): Boolean {
        // Either signal suffices: a Content-Type matching one of two M3U8 MIME types in lower
        // case, or a lower-cased URL ending in m3u8. So a URL ending in index.M3U8 is true, while
        // one ending in m3u8?t=1 is false unless the type matches.
        var isM3U8 = false
        if (!TextUtils.isEmpty(contentType)) {
            // 检查 Content-Type 是否为 M3U8 类型
            val type = contentType!!.lowercase(Locale.getDefault())
            isM3U8 = TextUtils.equals(type, "application/x-mpegURL".lowercase(Locale.getDefault())) ||
                    TextUtils.equals(type, "application/vnd.apple.mpegURL".lowercase(Locale.getDefault()))
        }

        var urlIsM3U8 = false
        if (!TextUtils.isEmpty(url)) {
            urlIsM3U8 = url!!.lowercase(Locale.getDefault()).endsWith("m3u8", false)
        }

        return isM3U8 || urlIsM3U8
    }


    @Suppress("UNCHECKED_CAST")
    fun buildHeaders(vararg headers: String?): Headers {
        // Arguments alternate name and value, so an odd count fails first and nulls fail next.
        // Each entry is then trimmed, so " Accept " is checked and sent as Accept.
        require(headers.size % 2 == 0) { "Expected alternating header names and values" }
        val namesAndValues: Array<String?> = arrayOf(*headers)
        for ((index, header) in namesAndValues.withIndex()) {
            require(header != null) { "Headers cannot be null" }
            namesAndValues[index] = header.trim()
        }

        // Check if values are valid.
        for (c in namesAndValues.indices step 2) {
            // Names sit at even indices with their value in the next slot; the !! holds because
            // nulls were rejected above.
            val name = namesAndValues[c]!!
            val value = namesAndValues[c + 1]!!
            checkHeaderName(name)
            checkHeaderValue(value, name)
        }
        return headersOf(*(namesAndValues as Array<String>))
    }

    /**
     * Reads the program clock reference of one MPEG transport stream packet at position. It
     * returns TIME_UNSET unless the packet is error-free, carries pcrPid, and has an adaptation
     * field of at least 7 bytes with the PCR flag set.
     */
    fun readPcrTimestamp(data: ParsableByteArray, position: Int, pcrPid: Int): Long {
        data.setPosition(position)
        if (data.bytesLeft() < 5) {
            return TIME_UNSET
        }
        val pcrPacketHeader = data.readInt().toLong()
        // Bit 23 of the 4-byte header is the transport error indicator.
        if (pcrPacketHeader and 0x800000 != 0L) {
            return TIME_UNSET
        }
        // The 13-bit PID is bits 8 to 20: header 0x47010010 gives 0x100.
        val pid = pcrPacketHeader shr 8 and 0x1FFF
        if (pid.toInt() != pcrPid) {
            return TIME_UNSET
        }
        val adaptationFieldControl = pcrPacketHeader shr 4 and 0x03
        // Only control values 2 and 3 carry an adaptation field; that example header has 1,
        // payload only, so it returns TIME_UNSET.
        if (adaptationFieldControl and 0x02 == 0L) {
            return TIME_UNSET
        }
        // The first byte is the adaptation field length, which must cover the flags byte and six
        // PCR bytes.
        if (data.readUnsignedByte() < 7 || data.bytesLeft() < 7) {
            return TIME_UNSET
        }
        val flags = data.readUnsignedByte()
        val pcrFlag = flags and 0x10 == 0x10
        if (!pcrFlag) {
            return TIME_UNSET
        }
        val pcrData = ByteArray(6)
        data.readBytes(pcrData, 0, pcrData.size)

        // Takes the 33-bit PCR base and drops the reserved bits and extension: bytes 00 00 00 01
        // 80 give 2 or 1 = 3.
        return ((pcrData[0].toLong() and 0xFFL shl 25)
                or (pcrData[1].toLong() and 0xFFL shl 17)
                or (pcrData[2].toLong() and 0xFFL shl 9)
                or (pcrData[3].toLong() and 0xFFL shl 1)
                or (pcrData[4].toLong() and 0xFFL shr 7))
    }


    /**
     * 根据当前目录列表更新m3u8
     * @param filePath m3u8 文件路径
     * @param m3u8RemarkList 小片段列表
     */
    @JvmStatic
    fun updatePlaylistFile(
        filePath: String,
        m3u8RemarkList: ArrayList<M3uEntry>,
    ): Boolean {
        // 更新分片
        if (m3u8RemarkList.size > 0) {
            // Segment files come from the playlist's parent directory, or from filePath itself if
            // it is a directory; a missing or empty path leaves the entries untouched.
            val tsFileList = if (!TextUtils.isEmpty(filePath)) {
                val tsFile = File(filePath)
                if (tsFile.exists()) {
                    PlaylistFiles.listFiles(if (!tsFile.isDirectory) tsFile.parentFile else tsFile)
                } else {
                    null
                }
            } else {
                null
            }

            if (null != tsFileList) {
                Collections.sort(tsFileList, FieldComparator(8))
                // Entries and files are paired by index in sorted order, and extra entries are
                // dropped. With 5 entries and 3 files, 3 entries remain; with 0 files the list
                // empties and the method returns false.
                val minSize = min(m3u8RemarkList.size, tsFileList.size)
                m3u8RemarkList.forEachIndexed { index, m3U8Remark ->
                    if (index < minSize) {
                        m3U8Remark.url = tsFileList[index]
                    } else {
                        return@forEachIndexed
                    }
                }

                if (minSize < m3u8RemarkList.size) {
                    for (index in m3u8RemarkList.size.minus(1) downTo minSize) {
                        m3u8RemarkList.removeAt(index)
                    }
                }
            }
            var m3u8Remarks = ""

            m3u8RemarkList.forEachIndexed { _, m3u8Remark ->
                m3u8Remarks += "#EXTINF:${m3u8Remark.duration},\n"
                m3u8Remarks += "${m3u8Remark.url}\n"
            }
            if (m3u8Remarks.isEmpty()) {
                return false
            }
            // An unreadable or empty playlist gives false and nothing is written.
            val fileString = FileUtils.readText(File(filePath))
            if (fileString.isNullOrEmpty()) {
                return false
            }

            // Only the text before the first #EXTINF: is kept; old entries and the end tag are
            // replaced.
            val m3u8InitRemarkIndex = fileString.indexOf("#EXTINF:")

            // A match at index 0 or no match leaves no header to keep, so a fixed VOD header is
            // written instead.
            val newString = if (m3u8InitRemarkIndex > 0) {

                "${fileString.substring(0, m3u8InitRemarkIndex).let {
                    if (!it.endsWith("\n")) "$it\n" else it
                }}$m3u8Remarks#EXT-X-ENDLIST"
            } else {//如果切片很小没有一段则要重新加上头
                "#EXTM3U\n#EXT-X-VERSION:5\n#EXT-X-PLAYLIST-TYPE:VOD\n$m3u8Remarks#EXT-X-ENDLIST"

            }
            return FileUtils.writeText(File(filePath), newString)
        }
        return false
    }

}
