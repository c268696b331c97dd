/*
 * Builds a shared Retrofit client whose OkHttp stack sends every call through handleRequest. For
 * UTF-8 POST bodies, handleRequest adds a base_info object to the JSON, raw-deflates it, prefixes
 * a two-byte length and sends it as octet-stream. A login-required call with no login gets a
 * canned failure body and never reaches the server. When the sessionCheck header asks for it, the
 * request is also signed with the active account's session. Successful responses are inflated back
 * to plain text, and a 44007 code on a signed, login-required call logs the user out and replays
 * the request once. The companion holds the shared instance, the debug flag, the log tag and the
 * signing and base-info helpers.
 */
package renvolix

import com.google.gson.GsonBuilder
import android.app.Application
import android.os.Build
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import org.apache.commons.io.IOUtils

/**
 * Each construction builds its own OkHttp client and Retrofit instance, so callers go through the
 * companion's instance.
 */
class RequestInterceptor {

    /**
     * Content type given both to the rewritten request body and to the inflated response body.
     */
    val mediaType: MediaType

    /**
     * UTF-8 reference charset: a request's charset must contain it before the body is rewritten.
     */
    val charset: Charset

    /**
     * Retrofit tries converter factories in the order they were added, so the scalars converter
     * handles String types before Gson sees them.
     */
    val client: Retrofit

    /**
     * Canned JSON returned with HTTP 200, without contacting the server, when a call needs login
     * but the login check returns false.
     */
    val fallbackResponse = "{\"logId\":\"1111111111111\",\"code\":500000,\"message\":\"user login fail\"}"

    init {
        mediaType = "application/octet-stream".toMediaType()
        charset = Charset.forName("UTF-8")
        val clientBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Connecting may take up to 15 s, and each read or write up to 20 s.
        clientBuilder.connectTimeout(15L, unit)
        clientBuilder.readTimeout(20L, unit)
        clientBuilder.writeTimeout(20L, unit)
        // The logging interceptor is added before handleRequest, so it sees each request before
        // the rewrite and each response after inflation.
        if (debug) {
            val logInterceptor = HttpLogInterceptor()
            logInterceptor.logLevel = 1
            logInterceptor.logLevel = 4
            clientBuilder.addInterceptor(logInterceptor)
        }
        // retry is false on this entry; only the 44007 branch calls handleRequest again with true.
        clientBuilder.addInterceptor(Interceptor { chain -> handleRequest(chain, false) })
        val httpClient = clientBuilder.build()
        val jsonBuilder = GsonBuilder()
        jsonBuilder.setLenient()
        val gson = jsonBuilder.create()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.callFactory(httpClient)
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        retrofitBuilder.baseUrl(MediaUtil.getApiBaseUrl())
        client = retrofitBuilder.build()
    }

    /**
     * 拦截器
     * @param chain 拦截器链
     * @param retry 是否为session失效后的重试
     * @return Response
     */
    @Throws(IOException::class, JSONException::class)
    fun handleRequest(chain: Interceptor.Chain, retry: Boolean): Response {
        val request = chain.request()
        val method = request.method
        val url = request.url
        val originalHeaders = request.headers

        //   只拦POST请求；body、Content-Type或charset为null，或charset不含UTF-8时直接放行
        if (!"POST".equals(method, true)) return chain.proceed(request)
        val body = request.body ?: return chain.proceed(request)
        val contentType = body.contentType() ?: return chain.proceed(request)
        val charset = contentType.charset(null) ?: return chain.proceed(request)
        if (!charset.contains(this.charset)) return chain.proceed(request)
        val headersBuilder = request.newBuilder()

        // 添加公用的参数
        val buffer = Buffer()
        body.writeTo(buffer)
        val strJson = buffer.readString(charset)
        // The body must be JSON object text; otherwise JSONObject throws JSONException, which
        // propagates out of the interceptor.
        val jsonObject = JSONObject(strJson)
        // Any base_info key already in the caller's JSON is replaced.
        jsonObject.put("base_info", buildBaseInfo())

        // 压缩
        val requestJsonB = jsonObject.toString().toByteArray(StandardCharsets.UTF_8)
        if (debug) {
            Log.d(serviceUrl, "url:$url")
            Log.d(serviceUrl, "requestJson:$jsonObject")
            Log.d(serviceUrl, "before heard:$originalHeaders")
        }
        val out = ByteArrayOutputStream()
        // nowrap=true emits raw deflate data with no zlib header or Adler-32 trailer, matching the
        // Inflater(true) used on responses.
        val d = Deflater(Deflater.BEST_COMPRESSION, true)
        val dos = DeflaterOutputStream(out, d)
        try {
            dos.write(requestJsonB)
        } catch (e: Exception) {
        }
        try {
            // finish must run before out.toByteArray, or the final compressed block would be
            // missing; end then frees the Deflater's native memory.
            dos.finish()
            dos.flush()
        } catch (e: IOException) {
        } finally {
            IOUtils.closeQuietly(dos)
            IOUtils.closeQuietly(out)
            d.end()
        }
        val postData = out.toByteArray()

        // 添加长度头
        val tmpOut = ByteArrayOutputStream()
        val ndos = DataOutputStream(tmpOut)
        try {
            // The frame is a big-endian two-byte length followed by the payload; only the low 16
            // bits are kept, so a 70000-byte payload is announced as 4464.
            ndos.writeShort(postData.size and 0x0000FFFF)
            ndos.write(postData)
            ndos.flush()
        } catch (e: Exception) {
        } finally {
            IOUtils.closeQuietly(tmpOut)
            IOUtils.closeQuietly(ndos)
        }
        val reqBodyByteArray = tmpOut.toByteArray()
        val requestBody = reqBodyByteArray.toRequestBody(mediaType)

        // 是否需要登录 true表示需要登录
        val needLogin = "true".equals(originalHeaders.get("needLogin"), true)
        headersBuilder.removeHeader("needLogin")
        //需要登录却没登录（阻塞检查当前登录状态）
        if (needLogin && !(kotlinx.coroutines.runBlocking(kotlin.coroutines.EmptyCoroutineContext, PromotionLoadCoroutine(2, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as Boolean)) {
            if (debug) {
                Log.d(serviceUrl, "response:$fallbackResponse")
            }
            return Response.Builder()
                .request(request).protocol(Protocol.HTTP_1_1)
                .message("OK")
                .code(200)
                .body(fallbackResponse.toResponseBody(null))
                .build()
        }

        //session校验
        val isSessionCheck = "true".equals(originalHeaders.get("sessionCheck"), true)
        headersBuilder.removeHeader("sessionCheck")
        val newRequest = if (isSessionCheck) {
            // The digest covers the uncompressed JSON bytes. It is sent as the tuctucaremac query
            // parameter and also signed as the text tuctucaremac=<digest>.
            val compressedJson = DigestUtils.computeDigest(requestJsonB)
            val content = "tuctucaremac=$compressedJson"
            val cookie = signData(AppHolder.instance.application, content)
            // With no signature (no account, an empty random, or a signing error), the request
            // still goes out, only without the Cookie and the extra query parameter.
            if (cookie != null && cookie.isNotEmpty()) {
                val urlBuilder = url.newBuilder()
                urlBuilder.addQueryParameter("tuctucaremac", compressedJson)
                val newUrl = urlBuilder.build()
                headersBuilder.addHeader("Cookie", cookie)
                headersBuilder.url(newUrl)
                headersBuilder.method("POST", requestBody)
                headersBuilder.build()
            } else {
                headersBuilder.method("POST", requestBody)
                headersBuilder.build()
            }
        } else {
            headersBuilder.method("POST", requestBody)
            headersBuilder.build()
        }
        if (debug) Log.d(serviceUrl, "final heard:" + newRequest.headers)

        // 执行请求，并获得返回结果
        val response = chain.proceed(newRequest)
        // 请求失败
        if (!response.isSuccessful) return response
        // Every successful response must carry a body; !! throws NullPointerException otherwise.
        val originalBody = response.body!!
        val unzippedStream = InflaterStream(originalBody.byteStream())
        var unzippedInputStream: InflaterInputStream? = null
        var unzipReader: BufferedReader? = null
        val inflater = Inflater(true)
        val responseBodyB: ByteArray = try {
            unzippedInputStream = InflaterInputStream(unzippedStream, inflater)
            unzipReader = BufferedReader(InputStreamReader(unzippedInputStream))
            val sb = StringBuilder()
            var line: String?
            while (unzipReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            sb.toString().toByteArray(StandardCharsets.UTF_8)
        } catch (e: Exception) {
            ByteArray(0)
        } finally {
            IOUtils.closeQuietly(unzippedInputStream)
            IOUtils.closeQuietly(unzipReader)
            inflater.end()
        }
        // The inflated bytes replace the body; status, message and headers are copied from the
        // server response.
        val responseBody = responseBodyB.toResponseBody(mediaType)
        val responseBuilder = response.newBuilder()
        responseBuilder.body(responseBody)
        val newResponse = responseBuilder.build()
        val bodyStr = String(responseBodyB, StandardCharsets.UTF_8)
        if (debug) {
            Log.d(serviceUrl, "response:$bodyStr")
        }
        // The replay happens at most once: it needs a non-empty body, a first attempt, both header
        // flags and code 44007. A non-JSON body throws JSONException here.
        if (bodyStr.isNotEmpty() && !retry && needLogin && isSessionCheck && JSONObject(bodyStr).optInt("code") == 44007) {
            Account2.logout(AppHolder.instance.application)
            if (debug) {
                Log.d(serviceUrl, "session error logOut")
            }
            // The replay re-reads chain.request(), so the original headers and body go through the
            // whole process again with retry set to true.
            return handleRequest(chain, true)
        }
        return newResponse
    }

    companion object {

        /**
         * Created on first access under a lock, so concurrent first callers share one client.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RequestInterceptor() }

        /** 是否为调试模式 **/
        @JvmField
        val debug = AppConfig.DEBUG

        /** 日志标签 **/
        const val serviceUrl = "RetrofitHelper"

        /**
         * 使用当前账号对内容签名，生成Cookie值
         * @param application 应用实例
         * @param content 需要签名的内容
         * @return String 签名结果，失败时为null
         */
        @JvmStatic
        fun signData(application: Application, content: String): String? {
            try {
                val account = AppUtils5.findActiveAccount(application)
                if (account != null) {
                    val mainKey = ResultUtils.getPrimaryValue(account)
                    val subKey = ResultUtils.getSecondaryValue(account)
                    val random =
                        if (account.sessionStatus == 1) account.random else null
                    // An active account whose sessionStatus is not 1, or whose random is empty, is
                    // logged out and yields null; any exception thrown while signing also yields
                    // null.
                    if (!random.isNullOrEmpty()) {
                        val sign = content.toByteArray(StandardCharsets.UTF_8)
                        return SignatureCodec.buildSignedQueryBytes(application, subKey, mainKey, random, sign)
                    }
                    Account2.logout(AppHolder.instance.application)
                }
            } catch (ex: Exception) {
            }
            return null
        }

        /**
         * 构建基础信息
         * @return JSONObject
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildBaseInfo(): JSONObject {
            val packageName = AppHolder.instance.application.packageName
            val baseInfo = JSONObject()
            // A null click id or channel is stored as an empty string, so both keys are always
            // present.
            baseInfo.put("clientId", if (AnalyticsStore.getClickId() != null) AnalyticsStore.getClickId() else "")
            baseInfo.put("pid", 31200)
            baseInfo.put("channelId", if (AnalyticsStore.getChannel() != null) AnalyticsStore.getChannel() else "")
            baseInfo.put("versionCode", AppUtils.getVersionCode())
            baseInfo.put("versionName", AppHolder.instance.versionName)
            baseInfo.put("model", Build.MODEL)
            // The display Locale is put as an object and serialized through its toString, such as
            // en_US.
            baseInfo.put("locale", if (Locale.getDefault(Locale.Category.DISPLAY) != null) Locale.getDefault(Locale.Category.DISPLAY) else "")
            baseInfo.put("packageName", packageName)
            // rawOffset is in milliseconds and ignores daylight saving, e.g. 28800000 for UTC+8.
            baseInfo.put("localZone", TimeZone.getDefault().rawOffset)
            // In debug builds only, a fake.eip property read from a properties file on storage is
            // added as fakeEip; a missing file, a missing property or any read error stores an
            // empty value.
            if (debug) {
                val properties = Properties()
                val inputStream: FileInputStream
                try {
                    val file = StorageUtils2.findVolumeFile(AppHolder.instance.application, com.garrilia.story.android.StringDecoder.decode(""))
                    inputStream = FileInputStream(file)
                    inputStream.use { properties.load(it) }
                    val eip = properties.getProperty("fake.eip")
                    baseInfo.put("fakeEip", eip ?: "")
                } catch (ex: Exception) {
                    baseInfo.put("fakeEip", "")
                }
            }
            return baseInfo
        }
    }
}
