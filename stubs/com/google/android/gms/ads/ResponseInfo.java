// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

/** What answered a request: here always the placeholder, with no mediation adapter. */
public final class ResponseInfo {
    private final String responseId;
    private final List<AdapterResponseInfo> adapterResponses;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
        this.adapterResponses = Collections.singletonList(new AdapterResponseInfo(getMediationAdapterClassName()));
    }

    public String getResponseId() { return responseId; }

    public String getMediationAdapterClassName() { return "com.google.ads.mediation.admob.AdMobAdapter"; }

    public List<AdapterResponseInfo> getAdapterResponses() { return adapterResponses; }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return adapterResponses.get(0); }

    @Override
    public String toString() { return responseId; }
}
