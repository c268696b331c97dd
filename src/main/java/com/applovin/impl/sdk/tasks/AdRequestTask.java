package com.applovin.impl.sdk.tasks;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdRequestTask extends com.applovin.impl.sdk.e.k
{
    private final com.applovin.impl.sdk.ad.c adZone;

    public AdRequestTask(com.applovin.impl.sdk.ad.c adZone, AppLovinAdLoadListener callback, com.applovin.impl.sdk.m sdk)
    {
        super( com.applovin.impl.sdk.ad.d.a( StringDecoder.decode("") ), callback, StringDecoder.decode(""), sdk );

        this.adZone = adZone;
    }

    @Override
    protected Map<String, String> a()
    {
        Map<String, String> params = new HashMap<>( 2 );
        params.put( StringDecoder.decode(""), adZone.a() );
        params.put( StringDecoder.decode(""), adZone.c() );

        return params;
    }

    @Override
    protected com.applovin.impl.sdk.ad.b h()
    {
        return com.applovin.impl.sdk.ad.b.e;
    }
}
