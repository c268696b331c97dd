// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private RequestConfiguration() {}

    public static final class Builder {
        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
