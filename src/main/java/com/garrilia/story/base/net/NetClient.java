package com.garrilia.story.base.net;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import renvolix.RemoteConfigKeys;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Holds the one Retrofit service that the app's API calls go through; its host is the remote config setting. */
public final class NetClient {

    public static final Lazy<NetClient> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetClient::new);

    public final NetService api;

    private NetClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        String host = RemoteConfigKeys.getSecondaryValue();
        HttpUrl base = HttpUrl.parse(host);
        // A setting that names no address (its default is a hidden string) leaves nowhere to send:
        // each request reads it again, and fails as an unknown host does offline (which the callers
        // handle) while it still names none.
        if (base == null) {
            builder.addInterceptor(chain -> {
                HttpUrl now = HttpUrl.parse(RemoteConfigKeys.getSecondaryValue());
                if (now == null) {
                    throw new UnknownHostException(host);
                }
                HttpUrl url = chain.request().url().newBuilder().scheme(now.scheme()).host(now.host()).port(now.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
            base = new HttpUrl.Builder().scheme("http").host("localhost").build();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(base)
                .build();
        this.api = retrofit.create(NetService.class);
    }
}
