package org.galsatia;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.HttpStatusException;
import renvolix.ApiRequest;
import renvolix.HostAddressResolver;
import renvolix.NetworkUtils;
import renvolix.ResponseParser;
import renvolix.SslCacheHelper;
import renvolix.TimingEventListener;
import renvolix.TimingEventListenerFactory;
import renvolix.UserAgentFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public class HttpExecutor<T> {
    private HttpExecutor<T>.AsyncCallback activeCall;
    private final Context context;
    private boolean retryEnabled;
    private RetryListener listener;
    private ApiRequest request;
    private ResponseParser<T> responseParser;
    private boolean canceled;
    private static OkHttpClient secureClient;
    private static OkHttpClient plainClient;
    private OkHttpClient httpClient;

    /**
     * create an http client instance with default params:
     * reconnect: false
     * customizer: null
     */
    public HttpExecutor(Context context, final ApiRequest request,
                        ResponseParser<T> responseParser)
    {
        this(context, request, responseParser, false, null);
    }

    /**
     * create an http client instance with default params:
     * reconnect: false
     */
    public HttpExecutor(Context context, final ApiRequest request,
                        ResponseParser<T> responseParser, boolean reconnect, RequestCustomizer customizer)
    {
        this(context, request, responseParser, reconnect, customizer, StringDecoder.decode(""));
    }

    public HttpExecutor(Context context, final ApiRequest request,
                        ResponseParser<T> responseParser, boolean reconnect,
                        RequestCustomizer customizer, String type)
    {
        this.context = context;
        this.retryEnabled = reconnect;
        this.responseParser = responseParser;
        this.request = request;
        responseParser.setSource(request);
        request.setHandler(this);
        if (StringDecoder.decode("").equals(type)) {
            if (secureClient == null) {
                TimeUnit tu = TimeUnit.SECONDS;
                final SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                final ThreadFactory factory = Util.threadFactory(StringDecoder.decode(""), false);
                final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 20, 10, tu, queue, factory);
                final Dispatcher dispatcher = new Dispatcher(threadPool);
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                        .followRedirects(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String s, SSLSession sslSession) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                            }
                        })
                        .retryOnConnectionFailure(true);
                try {
                    secureClient = clientBuilder.build();
                } catch (AssertionError e) {
                    clientBuilder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    secureClient = clientBuilder.build();
                }
            }
            httpClient = this.buildSecureClient(request, customizer);
            // once 20 seconds have passed since the start time
            if (System.currentTimeMillis() - AppContext2.getStartTime() > 20*1000) {
                SslCacheHelper.patchSessionCache(httpClient.sslSocketFactory());
            }
        } else {
            if (plainClient == null) {
                TimeUnit tu = TimeUnit.SECONDS;
                final SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                final ThreadFactory factory = Util.threadFactory(StringDecoder.decode(""), false);
                final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 20, 10, tu, queue, factory);
                final Dispatcher dispatcher = new Dispatcher(threadPool);
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                        .followRedirects(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String s, SSLSession sslSession) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                            }
                        })
                        .retryOnConnectionFailure(true);
                try {
                    plainClient = clientBuilder.build();
                } catch (AssertionError e) {
                    clientBuilder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    plainClient = clientBuilder.build();
                }
            }
            httpClient = this.buildPlainClient(request, customizer);
            if (System.currentTimeMillis() - AppContext2.getStartTime() > 20*1000) {
                SslCacheHelper.patchSessionCache(httpClient.sslSocketFactory());
            }
        }
    }

    private Request buildRequest(ApiRequest req)
            throws Exception
    {
        final HttpUrl url = req.getUrl();
        String ua = UserAgentFactory.buildUserAgent(getContext());
        String modifier = req.getUserAgentSuffix();
        if (modifier != null) {
            ua += StringDecoder.decode("") + modifier;
        }
        final Request.Builder builder = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .removeHeader(StringDecoder.decode(""))
                .header(StringDecoder.decode(""), ua);
        req.applyHeaders(builder);
        req.onHeadersApplied();
        req.applyContent(context, builder);
        req.onContentApplied();
        return builder.build();
    }

    static OkHttpClient buildPlainClient(ApiRequest req, RequestCustomizer customizer) {
        final OkHttpClient.Builder clientBuilder = plainClient.newBuilder()
                .addInterceptor(req)
                .eventListenerFactory(new TimingEventListenerFactory(true));
        if (System.currentTimeMillis() - AppContext2.getStartTime() > 20*1000) {
            clientBuilder.dns(new SafeDns());
        }
        if (customizer != null) {
            customizer.customize(clientBuilder);
        }
        return clientBuilder.build();
    }

    private void onHeaders(Response response) {
    }

    public static void setErrorHandler(ErrorHandler handler) {
        TimingEventListener.addListener(handler);
    }

    static boolean isErrorStatus(int status) {
        return status >= 400;
    }

    static OkHttpClient buildSecureClient(ApiRequest req, RequestCustomizer customizer) {
        final OkHttpClient.Builder clientBuilder = secureClient.newBuilder()
                .addInterceptor(req)
                .eventListenerFactory(new TimingEventListenerFactory(true));
        if (System.currentTimeMillis() - AppContext2.getStartTime() > 20*1000) {
            clientBuilder.dns(new SafeDns());
        }
        if (customizer != null) {
            customizer.customize(clientBuilder);
        }
        return clientBuilder.build();
    }

    private void checkCanceled()
            throws CanceledException
    {
        if (canceled) {
            throw new CanceledException();
        }
    }

    public Context getContext() {
        return context;
    }

    ApiResult<T> parseResponse(ResponseCallback<T> callback, Response response)
            throws IOException
    {
        ResponseBody body;
        int statusCode;
        checkCanceled();
        body = response.body();
        if (body != null) {
            body.contentLength();
        }
        checkCanceled();
        statusCode = response.code();
        ApiResult<T> result = null;
        if (isErrorStatus(statusCode)) {
            result = new ApiResult<>(-2, statusCode);
            if (callback != null) {
                callback.onError(new HttpStatusException(statusCode, StringDecoder.decode("")+String.valueOf(statusCode)));
            }
        } else {
            checkCanceled();
            result = responseParser.parse(response);
            if (result != null) {
                result.httpCode = statusCode;
            }
            if (callback != null) {
                callback.onResult(result);
            }
        }
        return result;
    }

    public void enqueue(ResponseCallback<T> callback) {
        this.activeCall = new AsyncCallback(this.context, this.request, this.listener,
                this.httpClient, callback, this.retryEnabled);
        this.activeCall.start();
    }

    public ApiResult<T> execute() {
        Response response = null;
        ApiResult<T> result = null;
        try {
            checkCanceled();
            request.prepare();
            Request cmd = buildRequest(request);
            checkCanceled();
            Call call = httpClient.newCall(cmd);
            response = call.execute();
            if (response != null) {
                int status = response.code();
                if (isErrorStatus(status)) {
                    return new ApiResult<>(-2, status);
                }
            }
            checkCanceled();
            result = parseResponse(null, response);
        } catch (Exception e) {
            int statusCode = response != null ? response.code() : 0;
            result = new ApiResult<>(-1, statusCode, e);
        }
        if (result.code == -1) {
            boolean reconnect = retryEnabled;
        }
        return result;
    }

    private class AsyncCallback implements Callback {
        private Context context;
        private Call call;
        private OkHttpClient client;
        private ApiRequest request;
        private ResponseCallback<T> callback;
        private RetryListener listener;
        private boolean retryEnabled;
        private int retryCount;

        AsyncCallback(Context ctx, ApiRequest req, RetryListener listener,
                      OkHttpClient client, ResponseCallback<T> callback, boolean retry)
        {
            this.callback = callback;
            this.client = client;
            this.retryEnabled = retry;
            this.context = ctx;
            this.request = req;
            this.listener = listener;
        }

        void start() {
            try {
                checkCanceled();
                HttpExecutor.this.request.prepare();
                Request req = buildRequest(request);
                RequestBody body = req.body();
                if (body != null) {
                    body.contentLength();
                }
                checkCanceled();
                call = client.newCall(req);
                call.enqueue(this);
            } catch (Exception e) {
                onFailure(null, new IOException(e));
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (retryEnabled && retryCount < 0 &&
                    NetworkUtils.isNetworkConnected(context) &&
                    !(e instanceof CanceledException))
            {
                retryCount += 1;
                if (listener != null) {
                    listener.onRetry();
                }
                start();
            } else {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }

        @Override
        public void onResponse(Call call, Response response)
                throws IOException
        {
            onHeaders(response);
            try {
                parseResponse(callback, response);
            } catch (IOException e) {
                if (e instanceof CanceledException) {
                    onFailure(call, e);
                } else {
                    throw e;
                }
            }
        }
    }

    // falls back to cached addresses when the system lookup fails
    public static class SafeDns implements Dns
    {
        @Override
        public List<InetAddress> lookup(String host)
                throws UnknownHostException
        {
            UnknownHostException he;
            try {
                List<InetAddress> ias = Dns.SYSTEM.lookup(host);
                return HostAddressResolver.resolveAddresses(host, host, ias);
            } catch (UnknownHostException e) {
                he = e;
            }
            List<InetAddress> addrs = HostAddressResolver.readCachedAddresses(host);
            if (addrs != null && !addrs.isEmpty()) {
                return addrs;
            }
            throw he;
        }
    }

    public RetryListener getListener() {
        return listener;
    }
}
