// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final Bundle credentials = new Bundle();

    public AdapterResponseInfo(String adapterClassName) { this.adapterClassName = adapterClassName; }

    public String getAdapterClassName() { return adapterClassName; }

    public Bundle getCredentials() { return credentials; }
}
