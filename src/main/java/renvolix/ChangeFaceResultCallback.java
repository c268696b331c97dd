/*
 * Runs the result stage of a face-change request. It parses the upload response, posts the
 * returned id to the result endpoint, and downloads the first result image into the change-face
 * directory. Each failure path launches a FailureEventTask on the background scope and resumes the
 * continuation with null. The class also adapts a Play services Task completion to the same
 * continuation.
 */
package renvolix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public final class ChangeFaceResultCallback implements LoadCallback3, OnCompleteListener {

    /**
     * In onUploadResponse, every failure path resumes this with null; on success it is passed to
     * CacheManager instead of being resumed in this class.
     */
    public final ContinuationHandle callback;

    public ChangeFaceResultCallback(ContinuationHandle cancellableContinuation) {
        this.callback = cancellableContinuation;
    }

    @Override
    public void onUploadFailed() {
        CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(null, null, 3), 3);
        callback.resumeWith(null);
    }

    @Override
    public void onUploadResponse(String errorBody) {
        // Malformed JSON or a missing field makes org.json throw, and the catch at the bottom
        // produces the same null failure outcome.
        try {
            JSONObject jsonObject = new JSONObject(errorBody);
            int code = jsonObject.getInt("code");
            // Only code 1 counts as success; any other code is passed into the failure event.
            if (code != 1){
                CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(code, null, 3), 3);
                callback.resumeWith(null);
                return;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            String id = data != null ? data.getString("id") : null;
            // A blank id ends the flow here because the result request is built from it.
            if (id == null || kotlin.text.StringsKt.isBlank(id)) {
                CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(null, null, 3), 3);
                callback.resumeWith(null);
                return;
            }
            JSONObject imageData = new JSONObject();
            imageData.put("id", id);
            String path = "/v2/camera/changeface/record/result";
            // (0xc & 4) is 4, so this argument evaluates to false; execute() runs the request
            // synchronously on the calling thread.
            Response response = StoryApi.createApiCall(path, imageData.toString(), (0xc & 4) == 0, false).execute();
            if (!response.isSuccessful()) {
                CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(null, null, 3), 3);
                callback.resumeWith(null);
                return;
            }
            String body = ((String) response.body()).toString();
            JSONObject resultObject = new JSONObject(body);
            int resultCode = resultObject.getInt("code");
            if (resultCode != 1){
                CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(resultCode, null, 3), 3);
                callback.resumeWith(null);
                return;
            }
            // The success event is launched as soon as the result code is 1, before the image list
            // is checked, so a later empty-list failure still follows it.
            CoroutineLauncher.launch(CoroutineScopes.background(), null, new EventTask(2, null, 0), 3);
            JSONObject data1 = resultObject.getJSONObject("data");
            JSONArray changeImages = data1 != null ? data1.getJSONArray("changeImages") : null;
            if (changeImages == null || changeImages.length() == 0) {
                CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(null, null, 3), 3);
                callback.resumeWith(null);
                return;
            }
            // Only the first result image is used.
            JSONObject resultBean = changeImages.getJSONObject(0);
            String url = resultBean.getString("url");
            if (url == null || kotlin.text.StringsKt.isBlank(url)) {
                CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(null, null, 3), 3);
                callback.resumeWith(null);
                return;
            }
            // file name is the last path segment of the url
            String nameResultImage;
            try {
                // Takes the text after the last slash, for example "a/b/face.jpg" gives
                // "face.jpg"; with no slash, lastIndexOf returns -1 and the whole url is kept.
                nameResultImage = url.length() == 0 ? null : url.substring(url.lastIndexOf("/") + 1);
            } catch (Exception e) {
                nameResultImage = url;
            }
            ObjectHolder result = new ObjectHolder(0);
            result.value = new File(AdUtils.getChangeFaceDir(), nameResultImage);
            // The method returns after starting the download without resuming the continuation
            // itself.
            BillingPrefs.getInstance().download(url, (File) result.value, new CacheManager(callback, false, result, 4));
        } catch (Exception e) {
            CoroutineLauncher.launch(CoroutineScopes.background(), null, new FailureEventTask(null, null, 3), 3);
            callback.resumeWith(null);
        }
    }

    @Override
    public void onComplete(Task task) {
        Throwable th = task.getException();
        // An exception takes precedence over cancellation; only a task without one is checked for
        // cancellation, and otherwise its result is resumed.
        if (th != null) {
            callback.resumeWith(kotlin.ResultKt.createFailure(th));
        } else {
            if (task.isCanceled()) {
                callback.cancel(null);
            } else {
                callback.resumeWith(task.getResult());
            }
        }
    }

    public ChangeFaceResultCallback(ContinuationHandle cancellableContinuation, String taskId) {
        this.callback = cancellableContinuation;
    }
}
