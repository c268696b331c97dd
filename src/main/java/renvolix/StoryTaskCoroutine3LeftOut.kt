// StoryTaskCoroutine3's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryTaskCoroutine3.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryTaskCoroutine3's, which keeps its other roles. Left out of the build.
package renvolix

import android.util.Log
import com.garrilia.story.bean.ClipSourceType
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

suspend fun fetchSessionConfig(data2: ConfigProvider, response: JSONObject) {
    Log.d("SessionConfigFetcher", "Fetched settings: $response")
    val enabledCoroutine = ItemData<Boolean>()
    val fractionCapturedCoroutine = ItemData<Double>()
    val waitTimeCoroutine = ItemData<Int>()
    val cacheTimeCoroutine = ItemData<Int>()
    // Without app_quality, only the default cache duration and the update time are written.
    if (response.has("app_quality")) {
        val appQuality = response.get("app_quality") as JSONObject
        // A failure here stops at that key, but values read before it stay set and are still saved
        // below.
        try {
            if (appQuality.has("sessions_enabled")) enabledCoroutine.value = appQuality.get("sessions_enabled") as Boolean
            if (appQuality.has("sampling_rate")) fractionCapturedCoroutine.value = appQuality.get("sampling_rate") as Double
            if (appQuality.has("session_timeout_seconds")) waitTimeCoroutine.value = appQuality.get("session_timeout_seconds") as Int
            if (appQuality.has("cache_duration")) cacheTimeCoroutine.value = appQuality.get("cache_duration") as Int
        } catch (jsone: JSONException) {
            Log.e("SessionConfigFetcher", "Error parsing the configs remotely fetched: ", jsone)
        }
    }
    val publicData = data2.getDataStore()
    // Only keys that were present are written; missing ones keep their stored values.
    enabledCoroutine.value?.let { publicData.updateConfigValue(DataStoreHolder.SESSIONS_ENABLED, it) }
    waitTimeCoroutine.value?.let { publicData.updateConfigValue(DataStoreHolder.SESSION_TIMEOUT, it) }
    fractionCapturedCoroutine.value?.let { publicData.updateConfigValue(DataStoreHolder.SAMPLING_RATE, it) }
    // Without a configured cache duration, one day is used
    publicData.updateConfigValue(DataStoreHolder.CACHE_DURATION, cacheTimeCoroutine.value ?: 24 * 3600)
    publicData.updateConfigValue(DataStoreHolder.CACHE_UPDATED_TIME, System.currentTimeMillis())
}

suspend fun fetchUrl(fetcher: MultiRoleHolder, headers: Map<String, String>, onSuccess: suspend (JSONObject) -> Unit, fetchFailure: suspend (v: String) -> Unit) {
    try {
        val conn = MultiRoleHolder.buildSettingsUrl(fetcher).openConnection() as HttpsURLConnection
        conn.requestMethod = "GET"
        conn.setRequestProperty("Accept", "application/json")
        headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }
        val statusCode = conn.responseCode
        // Only 200 counts as success; every other status, including other 2xx codes, goes to
        // fetchFailure.
        if (statusCode == 200) {
            // Joining lines with no separator drops line breaks, which does not change the parsed
            // JSON.
            val json = conn.inputStream.bufferedReader().readLines().joinToString("")
            conn.inputStream.close()
            onSuccess(JSONObject(json))
        } else {
            fetchFailure("Bad response code: $statusCode")
        }
    } catch (reason: Exception) {
        fetchFailure(reason.message ?: reason.toString())
    }
}

suspend fun replaceClip(fragment: AlbumSelectController, fragmentUrl: String, data: MediaItem, item: ClipSourceType) {
    ReplaceClipUtil.replace(
}
