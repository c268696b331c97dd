/*
 * Builds the app's network requests and also serves several library callbacks: gzip byte
 * transforms, a response converter that reads a number, choice of player metadata decoder and
 * retry rules, a map constructor and an image request-manager factory. Each request method puts
 * its fields into a JSONObject, turns it into a string, and hands that string to createApiCall.
 * createApiCall joins the path to a configured base URL and asks the shared NetClient's api for a
 * call. The instances differ only in the mode they are given, and no method keeps state between
 * calls, so any instance gives the same results.
 */
package renvolix

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.shuzilm.core.Listener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import com.google.gson.internal.ObjectConstructor
import okhttp3.Protocol
import okhttp3.ResponseBody
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Converter
import com.garrilia.story.base.net.NetClient
import com.garrilia.story.android.StringDecoder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.selnovel.mobileads.common.glide.GlideRequests

/**
 * A single class serves several unrelated interfaces; this file reads the mode nowhere.
 */
class StoryApi(@JvmField val mode: Int) : BytesCipher, Converter<ResponseBody, Any>,
    BytesDecoder<Any>, MetadataDecoderFactory, LoadErrorHandlingPolicy, RequestManagerRetriever.RequestManagerFactory, ObjectConstructor<Any>,
    Listener {

    /**
     * Shared instances, each built with a different mode, plus static request and string helpers.
     */
    companion object {
        @JvmField
        val INSTANCE = StoryApi(0)

        /** The shared instance, as the launch tasks name it. */
        @JvmStatic
        val instance: StoryApi
            get() = INSTANCE

        @JvmField
        val SECONDARY = StoryApi(1)

        @JvmField
        val TERTIARY = StoryApi(3)

        @JvmField
        val QUATERNARY = StoryApi(4)

        @JvmField
        val ENCODED_LABEL = byteArrayOf(-106, -26, 55, 71, 22, -58, -58)

        @JvmStatic
        fun isDalvik(): Boolean {
            // A missing property gives null, which is not equal to "Dalvik", so the result is
            // false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun containsAnyKeyword(texts: ArrayList<String>, keywords: ArrayList<String>): Boolean {
            // The whole search is skipped, and false returned, when the class itself is in the
            // guard's crashing set.
            if (!ExceptionGuard.crashingObjects.contains(StoryApi::class.java)) {
                try {
                    for (text in texts) {
                        val owner = INSTANCE
                        // INSTANCE is checked once per text, so if it is in the set every text is
                        // skipped and the result is false.
                        if (ExceptionGuard.crashingObjects.contains(owner)) {
                            continue
                        }
                        try {
                            for (keyword in keywords) {
                                // A case-sensitive substring test, so "happy day" matches "day"
                                // but not "Day". The first hit ends the search with true, and an
                                // empty keyword list gives false.
                                if (text.contains(keyword, false)) {
                                    return true
                                }
                            }
                        } catch (e: Throwable) {
                            // A throw while scanning one text goes to the guard, and the loop
                            // moves on to the next text.
                            ExceptionGuard.handleThrowable(owner, e)
                        }
                    }
                } catch (e: Throwable) {
                    // A throw from the outer loop itself ends the search with false.
                    ExceptionGuard.handleThrowable(StoryApi::class.java, e)
                    return false
                }
            }
            return false
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun collectedTemplates(startFrom: Int, num: Int): Call<*> {
            // The companion's request builders ask for an authorized, encrypted call. The member
            // builders pass at most the first flag.
            val body = JSONObject()
            body.put("startFrom", startFrom)
            body.put("num", num)
            // editorVersion is a fixed 8 in every request that sends it.
            body.put("editorVersion", 8)
            return createApiCall("/cut/story/template/collect/list", body.toString(), true, true)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun addVipInfo(vipDateStart: Long, vipDateEnd: Long): Call<*> {
            val body = JSONObject()
            body.put("vipDateStart", vipDateStart)
            body.put("vipDateEnd", vipDateEnd)
            return createApiCall("/user/api/info/addInfo", body.toString(), true, true)
        }

        @JvmStatic
        fun withDpSuffix(key: String): String {
            // For example, "icon" gives "icon.vector.dp". The other with...Suffix helpers differ
            // only in the ending they append.
            return key + ".vector.dp"
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun addCollect(bizId: Long): Call<*> {
            val body = JSONObject()
            // bizType is always 5 here; only bizId varies.
            body.put("bizType", 5)
            body.put("bizId", bizId)
            body.put("editorVersion", 8)
            return createApiCall("/v1/collect/add", body.toString(), true, true)
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // HTTP_1_0 is dropped, and the rest keep their order.
            val filtered = protocols.filter { it != Protocol.HTTP_1_0 }
            // The list is sized to the filtered count, and each name is the protocol's toString,
            // so HTTP_2 gives "h2".
            return filtered.mapTo(ArrayList(filtered.size)) { it.toString() }
        }

        @JvmStatic
        fun withGinSuffix(key: String): String {
            return key + ".vector.gin"
        }

        @JvmStatic
        fun createApiCall(path: String, body: String, authorized: Boolean = false, encrypted: Boolean = false): Call<String> {
            // lazyInstance.value creates the client on first use and reuses it after that.
            val client = NetClient.lazyInstance.value
            // The leading slash is removed so the join below leaves exactly one separator.
            val relativePath = if (path.startsWith("/")) path.substring(1) else path
            var baseUrl = RemoteConfigKeys.getSecondaryValue()
            // This one result path goes to a fixed separate host instead of the configured base.
            if (path == "/v2/camera/changeface/record/result") {
                baseUrl = "https://face-api.example/"
            }
            // A base ending in "/" plus "/v1/collect/add" gives base + "v1/collect/add". A base
            // without the slash gets one inserted.
            val url = if (baseUrl.endsWith("/")) baseUrl + relativePath else "$baseUrl/$relativePath"
            // Both flags are passed straight through and default to false.
            return client.api.callNet(url, body, authorized, encrypted)
        }

        /** Writes each protocol name prefixed by its length. */
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (name in alpnProtocolNames(protocols)) {
                // The length goes in as one byte. For [HTTP_1_1, HTTP_2] the output is 8,
                // "http/1.1", 2, "h2", 12 bytes in all. writeByte keeps only the low 8 bits of the
                // length.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // readByteArray drains everything the loop wrote.
            return buffer.readByteArray()
        }

        @JvmStatic
        fun withInSuffix(key: String): String {
            return key + ".vector.in"
        }

        @JvmStatic
        fun withOinSuffix(key: String): String {
            return key + ".vector.oin"
        }
    }

    @Throws(JSONException::class)
    fun classifyList(templateNum: Int): Call<*> {
        // Classes are always fetched from 0 with 100 per page; only the template count sent as
        // t_num varies. Neither the auth nor the encryption flag is set.
        val body = JSONObject()
        body.put("c_startFrom", 0)
        body.put("c_num", 100)
        body.put("t_num", templateNum)
        body.put("editorVersion", 8)
        return createApiCall("/cut/v4/story/classify/list", body.toString())
    }

    @Throws(JSONException::class)
    fun channelList(): Call<*> {
        val body = JSONObject()
        body.put("startFrom", 0)
        body.put("num", 100)
        body.put("editorVersion", 8)
        // Authorized only; encryption stays false, as in the other member builders that pass a
        // flag.
        return createApiCall("/api/epg/channel/list", body.toString(), true)
    }

    @Throws(JSONException::class)
    fun channelStoryList(startFrom: Int, num: Int, channelId: Long): Call<*> {
        val body = JSONObject()
        body.put("startFrom", startFrom)
        body.put("num", num)
        // The channel id is sent under the key epgSchedulingChannelReId.
        body.put("epgSchedulingChannelReId", channelId)
        body.put("editorVersion", 8)
        return createApiCall("/api/epg/channel/story/list", body.toString(), true)
    }

    @Throws(JSONException::class)
    fun operateRecommend(startFrom: Int, num: Int): Call<*> {
        val body = JSONObject()
        body.put("startFrom", startFrom)
        body.put("num", num)
        body.put("editorVersion", 8)
        return createApiCall("/api/story/template/operate/recommend", body.toString(), true)
    }

    @Throws(JSONException::class)
    fun recommendTemplates(
        shortTerm: JSONObject,
        longTerm: JSONObject,
        latest: JSONObject,
        consumed: JSONArray,
        deepLink: String,
        strategy: Int,
    ): Call<*> {
        // The JSON objects and the array are nested as values, not as escaped strings.
        val body = JSONObject()
        body.put("shortTerm", shortTerm)
        body.put("longTerm", longTerm)
        body.put("latest", latest)
        body.put("consumed", consumed)
        body.put("editorVersion", 8)
        body.put("deepLink", deepLink)
        body.put("strategy", strategy)
        return createApiCall("/cut/v2/story/template/recommend", body.toString(), true)
    }

    @Throws(JSONException::class)
    fun musicTemplates(startFrom: Int, num: Int, classifyId: Long): Call<*> {
        val body = JSONObject()
        body.put("classifyId", classifyId)
        body.put("startFrom", startFrom)
        body.put("num", num)
        // Unlike most builders, this one sends no editorVersion field and no auth flag.
        return createApiCall("/music/template/list", body.toString())
    }

    fun resourceList(type: Int): Call<*> {
        val body = JSONObject()
        body.put("type", type)
        return createApiCall("/cut/v3/resource/list", body.toString())
    }

    @Throws(JSONException::class)
    fun templateList(startFrom: Int, num: Int, classifyId: Long): Call<*> {
        val body = JSONObject()
        body.put("startFrom", startFrom)
        body.put("num", num)
        body.put("classifyId", classifyId)
        body.put("editorVersion", 8)
        return createApiCall("/cut/v4/story/template/list", body.toString(), true)
    }

    @Throws(JSONException::class)
    fun subjectStories(startFrom: Int, num: Int, subjectId: Long): Call<*> {
        val body = JSONObject()
        body.put("startFrom", startFrom)
        body.put("num", num)
        body.put("subjectId", subjectId)
        body.put("editorVersion", 8)
        return createApiCall("/api/subject/story/list", body.toString(), true)
    }

    @Throws(JSONException::class)
    fun searchTemplates(startFrom: Int, num: Int, word: String, version: Long): Call<*> {
        val body = JSONObject()
        body.put("startFrom", startFrom)
        body.put("num", num)
        body.put("word", word)
        body.put("version", version)
        body.put("editorVersion", 8)
        return createApiCall("/cut/story/template/search", body.toString(), true)
    }

    override fun supportsFormat(format: Format): Boolean {
        // Accepts the same five MIME types as createDecoder, so a format passes here exactly when
        // a decoder can be built. A null type gives false.
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
            "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
            "application/vnd.dvb.ait" == mimeType
    }

    /**
     * Gzip-compresses the bytes; decrypt undoes it.
     */
    override fun encrypt(bytes: ByteArray): ByteArray {
        // Empty input comes back as the same array, and decrypt does the same, so an empty round
        // trip stays empty.
        if (bytes.isEmpty()) {
            return bytes
        }
        val stream = ByteArrayOutputStream()
        try {
            val gzipStream = GZIPOutputStream(stream)
            gzipStream.write(bytes)
            // finish writes the gzip trailer before the output is read out.
            gzipStream.finish()
            gzipStream.close()
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }

    override fun decrypt(bytes: ByteArray): ByteArray {
        if (bytes.isEmpty()) {
            return bytes
        }
        val stream = ByteArrayOutputStream()
        val input = ByteArrayInputStream(bytes)
        try {
            val gzipStream: InputStream = GZIPInputStream(input)
            // Reads 1024 bytes at a time until read returns -1, appending each chunk.
            val chunk = ByteArray(1024)
            while (true) {
                val read = gzipStream.read(chunk)
                if (read < 0) {
                    break
                }
                stream.write(chunk, 0, read)
            }
        } catch (e: IOException) {
            // Truncated or non-gzip input surfaces as IllegalArgumentException, with the I/O error
            // attached as its cause.
            throw IllegalArgumentException("Input is not complete gzip data", e)
        }
        return stream.toByteArray()
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any {
        // The body text must be a decimal long, so "42" gives 42L and anything else throws
        // NumberFormatException. string() consumes the body.
        return value.string().toLong()
    }

    override fun decode(bytes: ByteArray): Any {
        // wrap shares the array rather than copying it, so later changes to bytes show through.
        // getDataClass names the same ByteBuffer type.
        return ByteBuffer.wrap(bytes)
    }

    override fun handler(id: String?) {
        // Nothing hands a StoryApi in as the device-label listener; the id went to a holder that
        // no file has, as in MediaUtils2.handler.
    }

    override fun construct(): Any {
        // LinkedHashMap keeps the order in which keys are inserted.
        return LinkedHashMap<Any, Any>()
    }

    override fun createDecoder(format: Format): MetadataDecoder {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return AppInfoTableDecoder()
                "application/x-icy" -> return IcyDecoder()
                "application/id3" -> return Id3Decoder(null)
                "application/x-emsg" -> return EventMessageDecoder()
                "application/x-scte35" -> return SpliceInfoDecoder()
            }
        }
        // A null type, or any type not listed, ends here; a missing type shows as null in the
        // message.
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    @Throws(JSONException::class)
    fun feedPage(currentPage: Int, batchId: Int): Call<*> {
        val body = JSONObject()
        // The page size is fixed at 10, dataType is the one-element array [5], and downOrUp is
        // fixed at 1. Only the page and batch vary.
        body.put("editorVersion", 8)
        body.put("pageSize", 10)
        body.put("currentPage", currentPage)
        body.put("dataType", JSONArray().put(5))
        body.put("downOrUp", 1)
        body.put("batchId", batchId)
        return createApiCall("/feed/v1/getPage", body.toString())
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        // Data type 7 gets six tries; every other type gets three.
        if (dataType == 7) {
            return 6
        }
        return 3
    }

    @Throws(JSONException::class)
    fun channelTemplates(templateNum: Int): Call<*> {
        val body = JSONObject()
        body.put("startFrom", 0)
        body.put("num", 100)
        body.put("templateNum", templateNum)
        body.put("editorVersion", 8)
        return createApiCall("/api/epg/channel/template/list", body.toString(), true)
    }

    override fun getRetryDelayMsFor(failure: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // The cast assumes the load failure is an IOException.
        val exception = failure.exception as IOException
        // Any other IOException is retried. Parse errors, missing files, refused cleartext and
        // unexpected loader errors fall through to the no-retry value.
        if (exception !is ParserException && exception !is FileNotFoundException &&
            exception !is HttpDataSource.CleartextNotPermittedException && exception !is Loader.UnexpectedLoaderException
        ) {
            // The delay grows by one second per earlier failure and is capped at five seconds.
            // errorCount 1 gives 0 ms, 3 gives 2000 ms, and 8 gives min(7000, 5000) = 5000 ms.
            return Math.min((failure.errorCount - 1) * 1000, 5000).toLong()
        }
        // Unset time: do not retry
        return -9223372036854775807L
    }

    /**
     * The first start's environment request (the splash sends it for a new user, with
     * AppEnvironment's params as its body). The first commit does not hold its path; this one
     * names the request.
     */
    fun requestEnvironment(params: String): Call<String> {
        // The params string is sent unchanged, with both flags left false.
        return createApiCall("/api/environment", params)
    }

    @Throws(JSONException::class)
    fun searchRecommend(startFrom: Int): Call<*> {
        // Ten results per page starting at startFrom, with no auth flag.
        val body = JSONObject()
        body.put("editorVersion", 8)
        body.put("num", 10)
        body.put("startFrom", startFrom)
        return createApiCall("/api/search/recommendList", body.toString())
    }

    override fun getDataClass(): Class<*> {
        return ByteBuffer::class.java
    }

    override fun build(
        glide: com.bumptech.glide.Glide,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context,
    ): RequestManager {
        // Builds a new GlideRequests on each call, tied to the given lifecycle and tree node.
        return GlideRequests(glide, lifecycle, treeNode, context)
    }
}
