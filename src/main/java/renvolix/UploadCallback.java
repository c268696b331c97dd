package renvolix;

import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class UploadCallback implements UploadResultCallback {
    final String filePath;
    final CreatorCallback callback;

    UploadCallback(String str, CreatorCallback creatorCallback) {
        this.filePath = str;
        this.callback = creatorCallback;
    }

    @Override
    public void onError(int code, String errStr) {
        FileUtils3.deletePath(this.filePath);
        CreatorCallback creatorCallback = this.callback;
        if (creatorCallback != null) {
            creatorCallback.onError(-3, StringDecoder.decode(""));
        }
    }

    @Override
    public void onSuccess(String resultStr) {
        Intrinsics.checkNotNullParameter(resultStr, StringDecoder.decode(""));
        FileUtils3.deletePath(this.filePath);
        if (BitmapUploader.isDebug()) {
            Log.i(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) resultStr));
        }
        try {
            JSONObject data = new JSONObject(resultStr).getJSONObject(StringDecoder.decode(""));
            CutoutMaterial material = new CutoutMaterial();
            material.resultPath = data.optString(StringDecoder.decode(""));
            material.maskUrl = data.optString(StringDecoder.decode(""));
            material.cutoutUrl = data.optString(StringDecoder.decode(""));
            material.previewUrl = data.optString(StringDecoder.decode(""));
            material.thumbnailUrl = data.optString(StringDecoder.decode(""));
            material.sourceUrl = data.optString(StringDecoder.decode(""));
            if (this.callback != null && (!TextUtils.isEmpty(material.maskUrl) || !TextUtils.isEmpty(material.sourceUrl))) {
                this.callback.onSuccess(material);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CreatorCallback creatorCallback = this.callback;
        if (creatorCallback != null) {
            creatorCallback.onError(-4, StringDecoder.decode(""));
        }
    }
}
