/*
 * Posts a feedback body on the IO dispatcher, reads the JSON reply, and reports the outcome to the
 * optional callback as true or false. It also stores the returned feedbackId cross-process under
 * feedbackinfo/fb_id.
 */
package renvolix

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class FeedbackSubmitter : BasePresenter2<Any?>() {
    override fun release() {}

    suspend fun submitFeedback(body: String, isDebug: Boolean, callback: ParamFunction<Any?, Any?>?) {
        Log.e("FeedbackPresenter", "submit: ")
        // StoryWorker type 3 posts the feedback and returns the call's response.
        val response = withContext(Dispatchers.IO, StoryWorker(body, null, 3) as suspend CoroutineScope.() -> Any?) as Response
        // A failed HTTP status closes the response unread and reports false, and the stored id is
        // left unchanged.
        if (!response.isSuccessful) {
            response.close()
            callback?.invoke(false)
            return
        }
        val reply = withContext(Dispatchers.IO) { response.body?.string() }
        val application = AppHolder.instance.application
        // Parsing happens outside the try below, so a reply that is not valid JSON throws out of
        // this method before the callback or the stored id is reached.
        JSONObject(reply).toString()
        val json = JSONObject(reply)
        var feedbackId = 0
        var success = false
        try {
            val code = json.getString("code")
            val message = json.optString("msg")
            val logId = json.optString("logId")
            // The code is compared as a string. A missing code throws into the catch with success
            // still false.
            if ("0" == code && json.has("data")) {
                val data = json.getJSONObject("data")
                // If feedbackId is read but a later field is missing, the catch keeps that id, so
                // it is saved while the callback gets false.
                feedbackId = data.getInt("feedbackId")
                val interval = data.getInt("intervalTime")
                val stage = data.getInt("stageTime")
                success = true
            }
        } catch (ignored: JSONException) {
            // Keeps whatever was read before the failure
        }
        DownloadQuery.putIntCrossProcess(application, "feedbackinfo", "fb_id", feedbackId)
        if (success) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
