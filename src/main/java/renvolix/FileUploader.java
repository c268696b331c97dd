package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public class FileUploader implements okhttp3.Callback {

    private static final String charsetName = StringDecoder.decode("");
    private static okhttp3.OkHttpClient client;

    private static okhttp3.Call call;
    private UploadResultCallback callback;

    private static final okhttp3.MediaType mediaType = okhttp3.MediaType.parse(StringDecoder.decode(""));

    private FileUploader(UploadResultCallback callback2) {
        this.callback = callback2;
    }

    private static okhttp3.OkHttpClient getClient() {
        if (client == null) {
            client = new okhttp3.OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).retryOnConnectionFailure(true).followRedirects(true).build();
        }
        return client;
    }

    public static void upload(String requestUrl, String imageFilePath, HashMap<String, String> requestParams, String fileParamName, UploadResultCallback resultCallback) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        if (requestParams != null && requestParams.size() > 0) {
            for (String key : requestParams.keySet()) {
                builder.addFormDataPart(key, requestParams.get(key));
            }
        }
        File imageFile = new File(imageFilePath);
        builder.addFormDataPart(fileParamName, imageFile.getName(), okhttp3.RequestBody.create(mediaType, imageFile));
        okhttp3.MultipartBody requestBody = builder.build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(requestUrl).post(requestBody).build();
        // Only one upload runs at a time; a pending one is cancelled.
        okhttp3.Call newCall = getClient().newCall(request);
        synchronized (FileUploader.class) {
            okhttp3.Call lastCall = call;
            if (lastCall != null) {
                lastCall.cancel();
            }
            call = newCall;
        }
        newCall.enqueue(new FileUploader(resultCallback));
    }

    /**
     * The same upload for a caller that hears its outcome as LoadCallback3 (ImageUploader's): the
     * response text, or a failure; the file part's name is hidden, as BitmapUploader's is.
     */
    public static void upload(String requestUrl, String imageFilePath, HashMap<String, String> requestParams, final LoadCallback3 callback) {
        upload(requestUrl, imageFilePath, requestParams, StringDecoder.decode(""), new UploadResultCallback() {
            @Override
            public void onError(int code, String message) {
                callback.onUploadFailed();
            }

            @Override
            public void onSuccess(String response) {
                callback.onUploadResponse(response);
            }
        });
    }

    public static boolean isGzipResponse(okhttp3.Response response) {
        String contentEncoding = response.header(StringDecoder.decode(""));
        if (contentEncoding == null || !StringDecoder.decode("").equalsIgnoreCase(contentEncoding)) {
            return false;
        }
        return true;
    }

    @Override
    public void onFailure(okhttp3.Call call2, IOException e) {
        if (call2.isCanceled()) {
            return;
        }
        call = null;
        UploadResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(499, e.getMessage());
        }
    }

    @Override
    public void onResponse(okhttp3.Call call2, okhttp3.Response response) throws IOException {
        if (call2.isCanceled()) {
            response.close();
            return;
        }
        FilterInputStream stream = null;
        synchronized (FileUploader.class) {
            if (call == call2) {
                call = null;
            }
        }
        try {
            okhttp3.ResponseBody body = response.body();
            com.garrilia.story.base.net.ThrottledInputStream throttledContents = new com.garrilia.story.base.net.ThrottledInputStream(body.byteStream());
            if (isGzipResponse(response)) {
                stream = new GZIPInputStream(throttledContents);
            } else {
                stream = throttledContents;
            }
            byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
            String data = new String(bytes, StringDecoder.decode(""));
            if (this.callback != null) {
                this.callback.onSuccess(data);
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError(499, e.getMessage());
            }
        } finally {
            StreamUtils.closeQuietly((Closeable) stream);
        }
    }

}
