package org.galsatia;

import okhttp3.OkHttpClient;

/** Changes the client builder of one HttpExecutor before its client is built. */
public interface RequestCustomizer {

    void customize(OkHttpClient.Builder builder);
}
