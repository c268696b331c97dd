package com.garrilia.story.base.net;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import okhttp3.OkHttpClient;

import renvolix.RemoteConfigKeys;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Holds the one Retrofit service that the app's API calls go through; its host is the remote config setting. */
public final class NetClient {

    public static final Lazy<NetClient> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetClient::new);

    public final NetService api;

    private NetClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(RemoteConfigKeys.getSecondaryValue())
                .build();
        this.api = retrofit.create(NetService.class);
    }
}
