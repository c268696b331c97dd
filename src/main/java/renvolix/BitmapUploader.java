package renvolix;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.DeviceInfo;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BitmapUploader {
    public static final Companion Companion = new Companion(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final String TAG = StringDecoder.decode("");
    private static final String BASE_PATH = StringDecoder.decode("");
    private static final String SUFFIX = StringDecoder.decode("");

    private static final Object onBitmapSaved(CreatorCallback callback, BitmapUploader uploader, int type, Task3 task) {
        Intrinsics.checkNotNullParameter(uploader, StringDecoder.decode(""));
        String filePath = (String) task.getResult();
        if (TextUtils.isEmpty((CharSequence) filePath)) {
            if (callback != null) {
                callback.onError(-2, StringDecoder.decode(""));
            }
            return null;
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        uploader.upload(filePath, type, callback);
        return null;
    }

    public static final String saveBitmapFile(Bitmap bitmap) {
        return Companion.saveToFile(bitmap);
    }

    private final void upload(final String str, int type, final CreatorCallback callback) {
        String url = buildUploadUrl();
        HashMap<String, String> map = new HashMap<>();
        String packageKey = StringDecoder.decode("");
        String packageName = BaseApplication.Companion.getInstance().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(""));
        map.put(packageKey, packageName);
        map.put(StringDecoder.decode(""), Intrinsics.stringPlus("", Integer.valueOf(type)));
        try {
            JSONObject jsonObject = new JSONObject();
            DeviceInfo.putDeviceInfo(jsonObject);
            map.put(StringDecoder.decode(""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileUploader.upload(url, str, map, StringDecoder.decode(""), new UploadCallback(str, callback));
    }

    private final boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(BaseApplication.Companion.getInstance());
    }

    private final String buildUploadUrl() {
        String secondaryValue = RemoteConfigKeys.getSecondaryValue();
        return secondaryValue + (StringsKt.endsWith(secondaryValue, StringDecoder.decode(""), false) ? "" : StringDecoder.decode("")) + SUFFIX;
    }

    public final void saveBitmap(final Bitmap bitmap, int type, final CreatorCallback callback) {
        if (isNetworkAvailable()) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            BitmapUploader uploader = this;
            Task3.call(() -> saveBitmapFile(bitmap)).continueWith(task -> onBitmapSaved(callback, uploader, type, task), Task3.EXECUTOR);
            return;
        }
        if (callback != null) {
            callback.onError(-1, StringDecoder.decode(""));
        }
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String saveToFile(Bitmap image) {
            if (image != null) {
                String path = PhotoCutoutHelper.createUniqueFilePath(StringDecoder.decode(""));
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(path);
                    image.compress(Bitmap.CompressFormat.PNG, 90, (OutputStream) fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    return path;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }
    }
}
