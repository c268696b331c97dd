package com.garrilia.story.base.net;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client that the player's network data sources share; built on first use.
 */
public final class NetworkClientFactory {

    private static OkHttpClient client;

    private NetworkClientFactory() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
