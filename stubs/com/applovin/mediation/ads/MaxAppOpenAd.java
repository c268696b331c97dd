// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;

public class MaxAppOpenAd extends PlaceholderAd {
    public MaxAppOpenAd(String adUnitId, Context context) { super(adUnitId, MaxAdFormat.APP_OPEN, context); }
}
