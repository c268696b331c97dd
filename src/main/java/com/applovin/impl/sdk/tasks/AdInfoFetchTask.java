package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.utils.Utils;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class AdInfoFetchTask extends com.applovin.impl.sdk.e.a
{
    private final CompletionListener listener;

    public AdInfoFetchTask(com.applovin.impl.sdk.m sdk, CompletionListener listener) {
        super( StringDecoder.decode(""), sdk );
        this.listener = listener;
    }

    private Map<String, String> getSdkInfoParams()
    {
        return Utils.stringifyObjectMap( b_3.V().a( null, false, false ) );
    }

    @Override
    public void run()
    {
        // Get params for request and setup the request parameters and callbacks
        Map<String, String> params = getSdkInfoParams();
        com.applovin.impl.sdk.network.c request = com.applovin.impl.sdk.network.c.a( b_3 )
                .a( com.applovin.impl.sdk.utils.h.k( b_3 ) )
                .c( com.applovin.impl.sdk.utils.h.l( b_3 ) )
                .a( params )
                .b( StringDecoder.decode("") )
                .a( new JSONObject() )
                .b( b_3.a( com.applovin.impl.sdk.c.b.dc ) )
                .a();

        com.applovin.impl.sdk.e.u<JSONObject> requestTask = new com.applovin.impl.sdk.e.u<JSONObject>( request, b_3 )
        {
            @Override
            public void a(int errorCode, String message, JSONObject response)
            {
                if ( com.applovin.impl.sdk.v.a() )
                {
                    d( StringDecoder.decode("") + errorCode );
                    com.applovin.impl.sdk.v.i( StringDecoder.decode(""), StringDecoder.decode("") );
                }

                listener.onComplete();
            }

            @Override
            public void a(JSONObject response, int i)
            {
                com.applovin.impl.sdk.utils.h.d( response, b_3 );
                com.applovin.impl.sdk.utils.h.c( response, b_3 );
                com.applovin.impl.sdk.utils.h.f( response, b_3 );
                com.applovin.impl.sdk.utils.h.e( response, b_3 );

                listener.onComplete();
            }
        };
        requestTask.a( com.applovin.impl.sdk.c.b.aX );
        requestTask.b( com.applovin.impl.sdk.c.b.aY );
        b_3.S().a( requestTask );
    }

    public interface CompletionListener
    {
        void onComplete();
    }
}
