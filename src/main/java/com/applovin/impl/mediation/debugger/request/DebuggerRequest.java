package com.applovin.impl.mediation.debugger.request;

import com.applovin.impl.mediation.info.AdapterRegistry;
import com.applovin.impl.mediation.info.BiddingInfoUtils;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.network.NetworkService;
import com.applovin.impl.sdk.settings.FeatureFlag;
import com.applovin.impl.sdk.settings.SettingKeys;
import com.applovin.impl.sdk.tasks.AdTask;
import com.applovin.impl.sdk.tasks.NetworkRequestTask;
import com.applovin.sdk.AppLovinSdk;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DebuggerRequest
        extends AdTask
{
    private final NetworkService.ResponseCallback<JSONObject> listener;

    public DebuggerRequest(final NetworkService.ResponseCallback<JSONObject> listener, final SdkCore sdk)
    {
        super( StringDecoder.decode(""), sdk, true );
        this.listener = listener;
    }

    private JSONObject createPayload(final SdkCore sdk)
    {
        final JSONObject requestBody = new JSONObject();

        try {
            requestBody.put( StringDecoder.decode(""), AdapterRegistry.getAdapterInfos( sdk ) );
        } catch ( final JSONException e ) {
            logError( StringDecoder.decode(""), e );
        }

        return requestBody;
    }

    private JSONObject createSecondaryPayload()
    {
        final JSONObject requestBody = new JSONObject();

        try {
            requestBody.put( StringDecoder.decode(""), AdapterRegistry.getAdapterInfos( sdk ) );
        } catch ( final JSONException e ) {
            logError( StringDecoder.decode(""), e );
        }

        return requestBody;
    }

    protected Map<String, String> getHeaders()
    {
        Map<String, String> headers = new HashMap<>();
        headers.put( StringDecoder.decode(""), AppLovinSdk.VERSION);
        if ( !sdk.getSetting( SettingKeys.SKIP_SDK_KEY_HEADER ) )
        {
            headers.put( StringDecoder.decode(""), sdk.getSdkKey() );
        }

        final Map<String, Object> deviceInfo = sdk.getDataCollector().getDeviceInfo();
        final Object firstDeviceValue = deviceInfo.get( StringDecoder.decode(""));
        headers.put( StringDecoder.decode(""), String.valueOf( firstDeviceValue ) );

        final Object secondDeviceValue;
        secondDeviceValue = deviceInfo.get( StringDecoder.decode("") );
        headers.put( StringDecoder.decode(""), String.valueOf( secondDeviceValue ) );

        final Map<String, Object> appInfo = sdk.getDataCollector().getAppInfo();
        final Object firstAppValue = appInfo.get( StringDecoder.decode("") );
        headers.put( StringDecoder.decode(""), String.valueOf( firstAppValue ) );
        final Object secondAppValue = appInfo.get( StringDecoder.decode("") );
        headers.put( StringDecoder.decode(""), String.valueOf( secondAppValue ) );

        return headers;
    }

    @Override
    public void run()
    {

        final JSONObject requestBody = createPayload( sdk );
        final Map<String, String> headers = getHeaders();
        final HttpRequest<JSONObject> httpRequest = ( (HttpRequest.Builder) HttpRequest.builder( sdk )
                .setName( StringDecoder.decode("") )
                .setUrl( BiddingInfoUtils.getPrimaryBidInfoCopy( sdk ) )
                .setBackupUrl( BiddingInfoUtils.getSecondaryBidInfoCopy( sdk ) )
                .setHeaders( headers )
                .setBody( requestBody ) )
                .setEmptyResponse( (Object) new JSONObject() )
                .setTimeout( sdk.getSetting( FeatureFlag.REQUEST_TIMEOUT ) )
                .setSecondaryBody( createSecondaryPayload() )
                .build();
        final NetworkRequestTask<JSONObject> task = new NetworkRequestTask<JSONObject>( httpRequest, sdk, isSilent() )
        {
            @Override
            public void onFailure(final int errorCode, final String message, final JSONObject response)
            {
                DebuggerRequest.this.listener.onFailure( errorCode, message, response );
            }

            @Override
            public void onSuccess(final JSONObject response, final int statusCode)
            {
                DebuggerRequest.this.listener.onSuccess( response, statusCode );
            }
        };
        task.setPriority( FeatureFlag.REQUEST_PRIORITY );
        task.setFallbackEndpointKey( FeatureFlag.FALLBACK_ENDPOINT );
        sdk.getTaskManager().submit( task );
    }
}
