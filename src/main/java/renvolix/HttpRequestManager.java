/*
 * Sends NetworkRequest objects as asynchronous POSTs through one shared OkHttpClient and delivers
 * results on the main thread. enqueue builds the body, stores the okhttp Call under a new id in a
 * SparseArray and returns that id. The callbacks decrypt the body when a particular response
 * header is set, parse it as a JSON object and pass it to the request's listener; otherwise they
 * report an ApiException3 to the error callback. Each callback path calls cancelRequest to drop
 * the stored call. createClient builds the client and the main-thread Handler together, which is
 * why enqueue calls getClient first.
 */
package renvolix;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import com.garrilia.story.android.StringDecoder;

/**
 * 基于okhttp的请求管理类
 */
public class HttpRequestManager {
    /**
     * Ids come from getAndIncrement, so the first is Integer.MIN_VALUE + 1 and each enqueue gets
     * the next value; after Integer.MAX_VALUE it wraps around.
     */
    private static AtomicInteger requestIds = new AtomicInteger(Integer.MIN_VALUE + 1);
    /**
     * Main-thread Handler, created together with the client in createClient and null until then.
     */
    private static Handler handler = null;
    /**
     * volatile so that the double-checked read in createClient sees a fully built client.
     */
    private static volatile OkHttpClient client = null;//单例
    private static MediaType bytesMediaType = MediaType.parse(com.garrilia.story.android.StringDecoder.decode(""));
    private static final MediaType stringMediaType = MediaType.parse(com.garrilia.story.android.StringDecoder.decode(""));
    /**
     * Maps ids returned by enqueue to their okhttp calls until cancelRequest or cancelAll removes
     * them.
     */
    private static SparseArray<Call> calls = new SparseArray<>();

    /**
     * 异步请求
     * @param request
     */
    public static int enqueue(final NetworkRequest request) {
        // Makes sure client and handler exist before either is used below.
        getClient();
        final ResponseListener<JsonResult> listener = request.getListener();
        final Callbacks.ErrorCallback errorCallback = request.getErrorListener();
        final String url = request.getUrl();
        final RequestBody body;
        try {
            byte[] bytedata = request.getBody();
            // Binary bodies go out as raw bytes with the byte media type; other bodies are decoded
            // with the request charset and sent with the string media type.
            if (request.isBinaryBody())
            {
                body = RequestBody.create(bytesMediaType, bytedata);
            } else {
                String postdata = new String(bytedata, request.getCharset());
                body = RequestBody.create(stringMediaType, postdata);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            // The error is posted so the callback runs on the main thread like the network
            // callbacks; -1 is returned because no id was assigned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorCallback != null) {
                        errorCallback.onError(new ApiException3(ex));
                    }
                    HttpRequestManager.cancelRequest(request.getId());
                }
            });
            return -1;
        }

        Request.Builder builder = new Request.Builder();

        Headers headers = request.getHeaders();
        if (headers != null) {
            builder.headers(headers);
        }

        try {
            builder.url(url);
        } catch (Exception e) {
            // An invalid URL makes builder.url throw; enqueue then returns -1 without calling the
            // error callback.
            return -1;
        }

        builder.post(body);

        Request okHttpRequest = builder.build();
        Call call = client.newCall(okHttpRequest);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {

                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        if (errorCallback != null) {
                            errorCallback.onError(new ApiException3(e));
                        }
                        HttpRequestManager.cancelRequest(request.getId());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // The body is read and closed on okhttp's callback thread, before anything is
                    // posted to the main thread.
                    final String result = response.body().string();
                    final boolean success = response.isSuccessful();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any unsuccessful status, and an empty body even with a successful
                            // status, ends in the error branch below.
                            if (success && TextUtils.isEmpty(result) == false) {
                                try {
                                    String url_charset = request.getCharset();
                                    String content = result;

                                    // When the header named by the decoded key is present and not
                                    // empty, its value selects a codec from AdLoader3, and that
                                    // codec's primary cipher decrypts the body before it is
                                    // parsed.
                                    if (response.headers() != null && TextUtils.isEmpty(response.headers().get(com.garrilia.story.android.StringDecoder.decode(""))) == false) {
                                        byte[] secret = ((BytesCipher) AdLoader3.codecFor(response.headers().get(com.garrilia.story.android.StringDecoder.decode(""))).primary).decrypt(result.getBytes(url_charset));
                                        content = new String(secret, url_charset);
                                    }

                                    // The text must be a JSON object; an array or malformed text
                                    // throws and is handled by the catch below.
                                    JSONObject jo = new JSONObject(content);
                                    JsonResult jr = new JsonResult();
                                    jr.data = jo;

                                    if (listener != null) {
                                        // The listener receives null extras.
                                        listener.onResponse(jr, null);
                                    }

                                
                                    HttpRequestManager.cancelRequest(request.getId());
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    if (errorCallback != null) {
                                        errorCallback.onError(new ApiException3(e));
                                    }
                                    HttpRequestManager.cancelRequest(request.getId());
                                }
                            } else {
                                if (errorCallback != null) {
                                    errorCallback.onError(new ApiException3(com.garrilia.story.android.StringDecoder.decode("")));
                                }
                                HttpRequestManager.cancelRequest(request.getId());
                            }
                        }
                    });
                } catch (Throwable e) {
                    // Reading the body failed, so the error is reported directly on okhttp's
                    // thread instead of being posted.
                    e.printStackTrace();
                    if (errorCallback != null) {
                        errorCallback.onError(new ApiException3(e));
                    }
                    HttpRequestManager.cancelRequest(request.getId());
                }
            }
        });
        int id = requestIds.getAndIncrement();
        storeCall(id, call);
        request.setId(id);
        return id;
    }




    /**
     * 清除所有记录的请求
     */
    public static void cancelAll() {
        // Only forgets the stored calls without cancelling them; createClient then keeps an
        // existing client unchanged.
        if (calls != null) {
            calls.clear();
        }
        createClient();
    }

    /**
     * 移除记录的请求
     *
     * @param id
     */
    public static void cancel(int id) {
        // Removing an id that is not stored does nothing.
        calls.remove(id);
    }

    private static void storeCall(int id, Call call) {
        calls.put(id, call);
    }

    public static OkHttpClient getClient() {
        return createClient();
    }

    /**
     * 取消并移除指定id的请求
     *
     * @param id
     * @return
     */
    public static boolean cancelRequest(int id) {
        // Returns false when nothing is stored, when no client exists yet, for a negative id, or
        // for an id that is not in the map.
        if (client == null || calls.size() <= 0) {
            return false;
        }
        if (id < 0) {
            return false;
        }

        Call call = getCall(id);
        if (call == null) {
            return false;
        }
        if (!call.isCanceled()) {
            call.cancel();
        }

        HttpRequestManager.cancel(id);
        return true;
    }

    private static Call getCall(int id) {
        return calls.get(id);
    }

    /**
     * 双重检查
     *
     * @return
     */
    public static OkHttpClient createClient() {
        // The unlocked check avoids taking the lock once the client exists; the second check
        // inside the lock stops two threads from each building one.
        if (client == null) {
            synchronized (HttpRequestManager.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Connect, read and write timeouts are each 30 seconds.
                    builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
                    builder.readTimeout(30000, TimeUnit.MILLISECONDS);
                    builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
                    client = builder.build();
                    // The Handler is bound to the main looper, so posted callbacks run on the UI
                    // thread whichever thread first calls createClient.
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return client;
    }
}
