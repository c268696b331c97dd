package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinErrorCodes;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the first ad of a response and starts the task that matches its type.
 */
public class AdResponseTask
        extends com.applovin.impl.sdk.e.a
        implements AppLovinAdLoadListener
{
    private final JSONObject response;
    private final com.applovin.impl.sdk.ad.d adSpec;
    private final com.applovin.impl.sdk.ad.b adType;
    private final AppLovinAdLoadListener listener;

    /**
     * Constructs an instance of this task
     *
     * @param response - the response to process, must not be {@code null}
     * @param adSpec   - must not be {@code null}
     * @param listener - will be notified of ad arrival/failure. Can be {@code null}.
     */
    public AdResponseTask(final JSONObject response, final com.applovin.impl.sdk.ad.d adSpec, final com.applovin.impl.sdk.ad.b adType, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk)
    {
        super( StringDecoder.decode(""), sdk );

        if ( response == null )
        {
            throw new IllegalArgumentException( StringDecoder.decode("") );
        }

        if ( adSpec == null )
        {
            throw new IllegalArgumentException( StringDecoder.decode("") );
        }

        this.response = response;
        this.adSpec = adSpec;
        this.adType = adType;
        this.listener = listener;
    }

    /**
     * Starts the task that matches the type of the given ad.
     * For an unknown type, calls {@link #failedToReceiveAd(int)} with -800.
     *
     * @param ad JSON object of the ad
     */
    private void handleAdResponse(final JSONObject ad)
    {
        final String type = JsonUtils.getString( ad, StringDecoder.decode(""), StringDecoder.decode("") );
        final boolean isAdFetch = StringDecoder.decode("").equalsIgnoreCase( type );

        final com.applovin.impl.sdk.e.a task;
        if ( isAdFetch )
        {
            if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode("") );
            task = new com.applovin.impl.sdk.e.s( ad, response, adType, this, b_3 );
        }
        else if ( StringDecoder.decode("").equalsIgnoreCase( type ) )
        {
            if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode("") );
            task = com.applovin.impl.sdk.e.r.a( ad, response, adType, this, b_3 );
        }
        else if ( StringDecoder.decode("").equalsIgnoreCase( type ) )
        {
            if ( com.applovin.impl.sdk.v.a() ) a( StringDecoder.decode("") );
            task = new AdRenderTask( ad, response, adType, this, b_3 );
        }
        else
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                c( StringDecoder.decode("") + type );
            }

            failedToReceiveAd( -800 );
            return;
        }

        b_3.S().a( task );
    }

    @Override
    public void adReceived(AppLovinAd ad)
    {
        if ( listener != null ) listener.adReceived( ad );
    }

    @Override
    public void failedToReceiveAd(int errorCode)
    {
        if ( listener != null ) listener.failedToReceiveAd( errorCode );
    }

    @Override
    public void run()
    {
        final JSONArray ads = JsonUtils.getJSONArray( response, StringDecoder.decode(""), new JSONArray() );
        if ( ads.length() > 0 )
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                a( StringDecoder.decode("") );
            }

            final JSONObject ad = JsonUtils.getJSONObject( ads, 0, new JSONObject() );
            handleAdResponse( ad );
        }
        else
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                c( StringDecoder.decode("") );
            }

            Utils.maybeHandleNoFillResponseForPublisher( adSpec.a(), adSpec.b(), response, b_3 );
            failedToReceiveAd( AppLovinErrorCodes.NO_FILL );
        }
    }
}
