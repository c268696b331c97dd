package org.galsatia;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.galsatia.parser.ResponseParser;
import org.galsatia.request.ZeusRequest;

/**
 * Stand-in for the zeus network library's executor: POSTs the request's body to its server url over
 * OkHttp, on the calling thread, and hands a successful response to the parser.
 */
public class ZeusRequestExecutor<T> {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_HTTP = -2;

    private static OkHttpClient client;

    private final ZeusRequest request;
    private final ResponseParser<T> parser;

    public ZeusRequestExecutor(Context context, ZeusRequest request, ResponseParser<T> parser, boolean retry) {
        this.request = request;
        this.parser = parser;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public ZeusResponse<T> execute() {
        String url = request.getServerUrl();
        if (url == null || url.isEmpty()) {
            return new ZeusResponse<>(ERROR_NETWORK, null);
        }
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(url).post(request).build();
        } catch (IllegalArgumentException e) {
            return new ZeusResponse<>(ERROR_NETWORK, null);
        }
        try (Response response = client().newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                return new ZeusResponse<>(ERROR_HTTP, null);
            }
            ParseResult<T> parsed = parser.parser(response);
            return new ZeusResponse<>(0, parsed == null ? null : parsed.result);
        } catch (IOException e) {
            // not sent or not read: a network error
        }
        return new ZeusResponse<>(ERROR_NETWORK, null);
    }
}
