package com.selnovel.mobileads.model.tracing;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends an ad's tracking urls (its impression or its click trackers) as GET requests off the main
 * thread; the listener, when there is one, hears how each request ended.
 */
public final class TrackingRequest {

    public static final TrackingRequest INSTANCE = new TrackingRequest();

    private static final int TRACKING_IMPRESSION_TYPE = 1;
    private static final int TRACKING_CLICK_TYPE = 2;

    private final OkHttpClient client = new OkHttpClient();

    public interface Listener {
        void onResult(int type, String url, boolean success);
    }

    private TrackingRequest() {
    }

    public final int getTRACKING_IMPRESSION_TYPE() {
        return TRACKING_IMPRESSION_TYPE;
    }

    public final int getTRACKING_CLICK_TYPE() {
        return TRACKING_CLICK_TYPE;
    }

    public final void request(Context context, List<String> urls, final Listener listener, final int type) {
        for (final String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            Request request;
            try {
                request = new Request.Builder().url(url).get().build();
            } catch (IllegalArgumentException e) {
                if (listener != null) {
                    listener.onResult(type, url, false);
                }
                continue;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        listener.onResult(type, url, false);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    boolean success = response.isSuccessful();
                    response.close();
                    if (listener != null) {
                        listener.onResult(type, url, success);
                    }
                }
            });
        }
    }
}
