package com.applovin.impl.sdk.a;

import android.webkit.WebView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.v;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.garrilia.story.android.StringDecoder;

public class e
        extends b
{
    public e(AppLovinNativeAdImpl ad)
    {
        super(ad);
    }

    @Override
    protected AdSessionConfiguration a()
    {
        AdSessionConfiguration configuration;

        try
        {
            configuration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.NATIVE_DISPLAY,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NONE,
                    false);
        }
        catch ( Throwable th )
        {
            if ( v.a() )
            {
                c.b(d, StringDecoder.decode(""), th);
            }
            configuration = null;
        }

        return configuration;
    }

    @Override
    protected AdSessionContext a(WebView parentView)
    {
        AdSessionContext sessionContext;
        try
        {
            sessionContext = AdSessionContext.createNativeAdSessionContext(
                    b.al().d(),
                    b.al().e(),
                    a_4.getOpenMeasurementVerificationScriptResources(),
                    a_4.getOpenMeasurementContentUrl(),
                    a_4.getOpenMeasurementCustomReferenceData());
        }
        catch ( Throwable th )
        {
            if ( v.a() )
            {
                c.b(d, StringDecoder.decode(""), th);
            }
            sessionContext = null;
        }
        return sessionContext;
    }
}
