/*
 * Continues a task whose result should be a local file path. An empty or null path is reported to
 * the callback as error -2. Otherwise the method builds the face-cutout endpoint from the API base
 * URL and uploads the file with package name, gray and device-info form fields. Upload results go
 * to a TaskDispatcher built from the same path and callback.
 */
package renvolix;

import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.BaseApplication;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageUploader implements TaskContinuation {
	public final AdListener4 callback;

	public ImageUploader(AdListener4 callback, BitmapUploader uploader) {
		this.callback= callback;
	}

	@Override
	public final Object onContinue(StoryTask2 task) {
		String path = (String) task.getResult();
		boolean isEmpty = TextUtils.isEmpty(path);
		AdListener4 callback = this.callback;
		if (isEmpty) {
			callback.onError(-2, "get file failed!");
			return null;
		} else {
			if (BitmapUploader.isDebug()) {
				Log.d("AiImageUploader", "ImageUpload upload()");
			}
			String s = MediaUtil.getApiBaseUrl();
			 StringBuilder builder  =  new StringBuilder();
			 builder .append(s);
			 // A slash is added only when the base lacks one, so bases "api" and "api/" both give
			 // "api/cut/v1/artifact/facecutout".
			 if((!kotlin.text.StringsKt.endsWith(s,"/",false))){
			 	builder .append("/");
			 }else{
			 	 builder.append("") ;
			 }
			 builder .append("cut/v1/artifact/facecutout");
			 String url =  builder .toString();
			HashMap map = new HashMap();
			BaseApplication app = BaseApplication.instance;
			map.put("package_name",AppContext.getContext().getPackageName());
			map.put("gray","2");

			// If device info fails to serialize, the error is printed and the upload still goes
			// ahead, without base_info.
			try {
				JSONObject obj = new JSONObject();
				com.garrilia.story.utils.DeviceInfo.putDeviceInfo(obj);
				map.put("base_info",obj.toString());
			} catch (JSONException e) {
				e.printStackTrace();

			}
			FileUploader.upload(url, path,map,new TaskDispatcher(path, false, callback, 1));
			return null;
		}
	}
}
