/*
 * Sends a PushRegistrationRequest as an asynchronous POST over one shared OkHttpClient, built
 * lazily by getClient. enqueue first builds the body from the request's payload, passing it
 * through the cipher that AdLoader3.forEncoding picks. It then adds a User-Agent cached in
 * UserAgentCache and an X-version header of URL-encoded app and device fields, and enqueues the
 * call with an EditTextHelper as its callback. Each call is stored in activeCalls under an id from
 * requestIdCounter, and that id is written to the request's retryCount, so cancel(id) can find it
 * later. enqueue calls getClient first, which is what creates the mainHandler its error paths post
 * to.
 */
package renvolix;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class HttpClientHelper {
    /**
     * Created by getClient on the main looper, so RequestErrorRunnable instances posted here run
     * on the main thread.
     */
    public static Handler mainHandler = null;
    /**
     * volatile so that the double-checked read in getClient sees a fully constructed client.
     */
    public static volatile OkHttpClient okHttpClient = null;

    static {
        MediaType rawType;
        try {
            // MediaType.get throws IllegalArgumentException on a malformed type. Catching it
            // leaves the field null instead of failing class initialisation.
            rawType = MediaType.get("application/raw; charset=utf-8");
        } catch (IllegalArgumentException e) {
            rawType = null;
        }
        // Despite its name, this holds the application/raw type parsed above, and it labels every
        // request body built in enqueue.
        jsonMediaType = rawType;

        try {
            MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
    }

    public static final MediaType jsonMediaType;
    /**
     * Maps request id to its okhttp Call. SparseArray is not thread-safe, so every access here
     * synchronizes on the array itself.
     */
    public static final SparseArray activeCalls = new SparseArray();
    /**
     * Ids start at Integer.MIN_VALUE + 1 and count upward. getAndIncrement wraps past
     * Integer.MAX_VALUE back to the negative end instead of throwing.
     */
    public static final AtomicInteger requestIdCounter = new AtomicInteger(-2147483647);

    public static void enqueue(PushRegistrationRequest analyticsRequest) {
        OkHttpClient client = getClient();
        ResultListener2 callback = analyticsRequest.next;
        EmptyMarker6 handler = analyticsRequest.options;
        String endpoint = analyticsRequest.token;
        okhttp3.RequestBody body;
        try {
            byte[] data;
            if (!TextUtils.isEmpty("gzip")) {
                // The primary of the returned pair is used as a BytesCipher on the payload bytes.
                // This happens only when its secondary string is non-empty; otherwise data is
                // null.
                AdLoader3 compression = AdLoader3.forEncoding("gzip");
                byte[] payload = analyticsRequest.buildPayload();
                data = TextUtils.isEmpty((String) compression.secondary)
                        ? null
                        : ((BytesCipher) compression.primary).encrypt(payload);
            } else {
                data = analyticsRequest.buildPayload();
            }

            body = okhttp3.RequestBody.create(jsonMediaType, data);
        } catch (Exception ex) {
            ex.printStackTrace();
            mainHandler.post(new RequestErrorRunnable(handler, ex, analyticsRequest));
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();
        Map headers = new HashMap();
        String userAgent;
        // Locked on UserAgentCache.class so that concurrent first calls build the agent only once.
        // Every later call reuses the cached string.
        synchronized (UserAgentCache.class) {
            userAgent = UserAgentCache.userAgent;
            if (userAgent == null) {
                StringBuilder agent = new StringBuilder("Mozilla/5.0 (Linux; Android ");
                String release = Build.VERSION.RELEASE;
                // An empty release string becomes 1.0, giving for example "Mozilla/5.0 (Linux;
                // Android 1.0; en_US; ...".
                agent.append(release.length() <= 0 ? "1.0" : release);
                agent.append("; ");
                agent.append((Build.VERSION.SDK_INT > 24 ? Locale.getDefault(Locale.Category.DISPLAY)
                        : Locale.getDefault()).toString());
                agent.append("; ");
                String model = Build.MODEL;
                if (model.length() > 0) {
                    agent.append(model);
                }
                String rawAgent = agent.append(" Build/").append(Build.ID)
                        .append(") AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36")
                        .toString();
                // Keep only printable ASCII characters
                StringBuilder printableAgent = new StringBuilder();
                // Only characters from ' ' (0x20) to '~' (0x7E) are kept, so the value passes
                // OkHttp's header-value check. For example, a model "Ünit" contributes "nit".
                for (int i = 0; i < rawAgent.length(); i++) {
                    char ch = rawAgent.charAt(i);
                    if (ch >= ' ' && ch <= '~') {
                        printableAgent.append(ch);
                    }
                }
                userAgent = printableAgent.toString();
                UserAgentCache.userAgent = userAgent;
            }
        }
        headers.put("User-Agent", userAgent);
        // Entries come out of this HashMap in hash order, not insertion order, so the field order
        // inside X-version is not fixed.
        HashMap params = new HashMap();
        String appId = String.valueOf(PushManager.getInfo().getAppId());
        params.put("app_id", appId);
        AppHolder info = AppHolder.INSTANCE;
        String appVersion = info.versionName;
        params.put("app_version", appVersion);
        params.put("client_type", String.valueOf(1));
        // Same locale choice as the User-Agent. lang is left out only when the locale is null.
        Locale locale = Build.VERSION.SDK_INT > 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
        if (locale != null) {
            params.put("lang", locale.toString());
        }
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        params.put("sdk_version", String.valueOf(228));
        StringBuilder xUser = new StringBuilder();

        try {
            Iterator iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry param = (Map.Entry) iterator.next();
                if ((param.getValue() != null)) {
                    // Each pair with a non-null value becomes key=value; with both parts
                    // URL-encoded. For example, model "Pixel 7" gives "model=Pixel+7;".
                    xUser.append(URLEncoder.encode((String) param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode((String) param.getValue(), "UTF-8")).append(';');
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this path is not expected to
            // run; either way, nothing is sent after it.
            ThrowHelper.throwRuntimeWithCause("Encoding not supported: UTF-8", e);
            return;
        }
        String userVersion = xUser.toString();
        // Keep only printable ASCII characters
        StringBuilder printableVersion = new StringBuilder();
        for (int i = 0; i < userVersion.length(); i++) {
            char ch = userVersion.charAt(i);
            if (ch >= ' ' && ch <= '~') {
                printableVersion.append(ch);
            }
        }
        headers.put("X-version", printableVersion.toString());
        if (!TextUtils.isEmpty("gzip")) {
            headers.put("Accept-Encoding", "gzip,deflate");
            headers.put("Content-Encoding", "gzip");
        }

        okhttp3.Headers headerList = null;

        Set keys;
        // Empty keys are skipped. The map always holds User-Agent and X-version at this point, so
        // headerList is normally set.
        if (headers.size() > 0 && (keys = (headers.keySet())) != null && keys.size() > 0) {
            MultiCallbackHolder builder = new MultiCallbackHolder(9);
            for (String key : (Set<String>) keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                builder.addValue(key, (String) headers.get(key));
            }
            headerList = builder.toStringArray();
        }
        if (headerList != null) {
            requestBuilder.headers(headerList);
        }
        // An endpoint that fails to parse is reported on the main thread and nothing is sent.
        try {
            requestBuilder.url(endpoint);
        } catch (Exception e) {
            mainHandler.post(new RequestErrorRunnable(handler, e, analyticsRequest));
            return;
        }

        requestBuilder.method("POST", body);

        Request request = requestBuilder.build();
        // The id is taken only after the request is built, so the early returns above use up no
        // ids.
        int requestId = requestIdCounter.getAndIncrement();
        Call call = client.newCall(request);
        call.enqueue(new EditTextHelper(handler, analyticsRequest, 24, callback));
        SparseArray calls = activeCalls;
        synchronized (calls) {
            calls.put(requestId, call);
        }
        // The request keeps the id as its handle. Passing retryCount to cancel stops this call and
        // removes it from activeCalls.
        analyticsRequest.retryCount = requestId;
    }

    /**
     * Builds an SSLContext from the platform's default trust store (init with a null KeyStore),
     * using the first X509TrustManager the factory returns. If none is found, or any setup step
     * throws, the builder is left unchanged and OkHttp keeps its default socket factory.
     */
    public static void configureTls(OkHttpClient.Builder builder) {
        X509TrustManager trustManager = null;
        SSLContext sslContext = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager candidate : factory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) candidate;
                    break;
                }
            }
            if (trustManager != null) {
                sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            }
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            e.printStackTrace();
            sslContext = null;
        }
        if (sslContext != null) {
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
    }

    /**
     * No-op before the client exists and for unknown ids. A found call is
     * cancelled if needed and always removed.
     */
    public static void cancel(int id) {
        if (okHttpClient != null) {
            SparseArray calls = activeCalls;
            synchronized (calls) {
                if (calls.size() > 0) {
                    Call call = (Call) calls.get(id);
                    if (call != null) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                        calls.remove(id);
                    }
                }
            }
        }
    }

    public static OkHttpClient getClient() {
        if (okHttpClient == null) {
            // Double-checked locking: the outer check skips the lock once the client exists. The
            // inner check stops two threads that both saw null from building two clients.
            synchronized (HttpClientHelper.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();

                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Connect, read and write timeouts are each 30000 ms, i.e. 30 seconds.
                    builder.connectTimeout(30000L, unit);
                    builder.readTimeout(30000L, unit);
                    configureTls(builder);
                    builder.writeTimeout(30000L, unit);
                    // mainHandler is assigned before the volatile okHttpClient write. Any thread
                    // that sees a non-null client therefore also sees the handler.
                    mainHandler = new Handler(Looper.getMainLooper());
                    okHttpClient = new OkHttpClient(builder);
                }
            }
        }

        return okHttpClient;
    }
}
