package com.applovin.impl.sdk.tasks;

import android.net.Uri;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinErrorCodes;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

/**
 * Loads an ad's HTML in an off-screen web view and reports the result to the listener.
 */
public class AdRenderTask extends com.applovin.impl.sdk.e.a implements com.applovin.impl.mediation.h.a
{
    private final com.applovin.impl.sdk.ad.a ad;

    private AppLovinAdLoadListener listener;
    private com.applovin.impl.adview.d webView;

    /**
     * Constructs a new renderer that preloads the resources for an ad.
     */
    public AdRenderTask(final JSONObject response, final JSONObject fullResponse, final com.applovin.impl.sdk.ad.b adType, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk)
    {
        super( StringDecoder.decode(""), sdk );

        ad = new com.applovin.impl.sdk.ad.a( response, fullResponse, adType, sdk );

        this.listener = listener;

        sdk.H().a( this );
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a result)
    {
        if ( result.f().equalsIgnoreCase( ad.N() ) )
        {
            b_3.H().b( this );

            if ( listener != null )
            {
                listener.adReceived( ad );
                listener = null;
            }
        }
    }

    @Override
    public void run()
    {
        if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode("") + ad.getAdIdNumber() );

        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    webView = new com.applovin.impl.adview.d( new AdWebViewClient( b_3 ), b_3, f() );
                }
                catch ( Throwable outer )
                {
                    // Something went wrong, call listener with error code
                    b_3.H().b( AdRenderTask.this );

                    if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode(""), outer );
                    if ( listener != null )
                    {
                        listener.failedToReceiveAd( -1 );
                        listener = null;
                    }

                    return;
                }

                webView.loadDataWithBaseURL( ad.aw(), ad.b(), StringDecoder.decode(""), null, "" );
            }
        } );
    }

    /**
     * Web view client of the off-screen web view; tells the listener whether the ad loaded.
     */
    private class AdWebViewClient extends com.applovin.impl.adview.e
    {
        private AdWebViewClient(com.applovin.impl.sdk.m sdk)
        {
            super( null, sdk );
        }

        private boolean containsSetting(String item, com.applovin.impl.sdk.c.b<String> key)
        {
            for ( String source : AdRenderTask.this.b_3.b( key ) )
            {
                // We're caseless
                if ( source.equalsIgnoreCase( item ) )
                {
                    return true;
                }
            }

            return false;
        }

        @Override
        protected boolean a(WebView view, String url, boolean isClick)
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                AdRenderTask.this.b( StringDecoder.decode("") + url + StringDecoder.decode("") );
            }

            // Check whether the URL reports that the ad loaded or failed
            if ( url != null && view instanceof com.applovin.impl.adview.d )
            {
                final Uri uri = Uri.parse( url );
                final String schema = uri.getScheme();
                final String host = uri.getHost();

                if ( containsSetting( schema, com.applovin.impl.sdk.c.b.ca ) )
                {
                    if ( containsSetting( host, com.applovin.impl.sdk.c.b.cb ) )
                    {
                        if ( com.applovin.impl.sdk.v.a() ) AdRenderTask.this.a( StringDecoder.decode("") );

                        if ( listener != null )
                        {
                            listener.adReceived( ad );
                        }
                        else
                        {
                            return true;
                        }
                    }
                    else if ( containsSetting( host, com.applovin.impl.sdk.c.b.cc ) )
                    {
                        if ( com.applovin.impl.sdk.v.a() ) AdRenderTask.this.a( StringDecoder.decode("") );

                        if ( listener != null )
                        {
                            listener.failedToReceiveAd( AppLovinErrorCodes.NO_FILL );
                        }
                        else
                        {
                            return true;
                        }
                    }
                    else
                    {
                        if ( com.applovin.impl.sdk.v.a() ) AdRenderTask.this.d( StringDecoder.decode("") );

                        return true;
                    }

                    listener = null;
                }
            }

            return true;
        }
    }
}
