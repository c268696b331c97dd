package com.applovin.impl.sdk.tasks;

import android.app.Activity;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SdkInitTask extends com.applovin.impl.sdk.e.a
{
    private final com.applovin.impl.sdk.m sdk;

    public SdkInitTask(com.applovin.impl.sdk.m sdk)
    {
        super( StringDecoder.decode(""), sdk );
        this.sdk = sdk;
    }

    private void prepareAdDisplay()
    {
        if ( sdk.D().a() ) return;

        final Activity activity = sdk.an();
        if ( activity != null )
        {
            sdk.D().a( activity );
        }
        else
        {
            // No activity yet: try again after one second
            sdk.S().a( new com.applovin.impl.sdk.e.z( sdk, true, new Runnable()
            {
                @Override
                public void run()
                {
                    sdk.D().a( sdk.af().a() );
                }
            } ), com.applovin.impl.sdk.e.o.a.a_4, TimeUnit.SECONDS.toMillis( 1 ) );
        }
    }

    private void logSdkDiagnostics()
    {
        if ( sdk.e() ) return;

        final boolean isDebugModeEnabled = sdk.K().d();
        final String adSize = ( isDebugModeEnabled ) ? sdk.V().k().b + StringDecoder.decode("") : StringDecoder.decode("");

        Map<String, Object> deviceInfoMap = sdk.V().d();
        Map<String, Object> appInfoMap = sdk.V().c();

        final com.applovin.impl.sdk.utils.k jsonBuilder = new com.applovin.impl.sdk.utils.k();

        jsonBuilder.a().a( StringDecoder.decode("") );
        jsonBuilder.a( StringDecoder.decode("") )
                .a( StringDecoder.decode(""), AppLovinSdk.VERSION )
                .a( StringDecoder.decode(""), sdk.a( com.applovin.impl.sdk.c.b.dz ) )
                .a( StringDecoder.decode(""), com.applovin.impl.sdk.e_2.a() )
                .a( StringDecoder.decode(""), sdk.al().c() );

        jsonBuilder.a( StringDecoder.decode("") )
                .a( StringDecoder.decode(""), Utils.getAndroidOSInfo() )
                .a( StringDecoder.decode(""), adSize )
                .a( StringDecoder.decode(""), deviceInfoMap.get( StringDecoder.decode("") ) )
                .a( StringDecoder.decode(""), deviceInfoMap.get( StringDecoder.decode("") ) )
                .a( StringDecoder.decode(""), deviceInfoMap.get( StringDecoder.decode("") ) )
                .a( StringDecoder.decode(""), deviceInfoMap.get( StringDecoder.decode("") ) );

        jsonBuilder.a( StringDecoder.decode("") )
                .a( StringDecoder.decode(""), appInfoMap.get( StringDecoder.decode("") ) )
                .a( StringDecoder.decode(""), appInfoMap.get( StringDecoder.decode("") ) )
                .a( StringDecoder.decode(""), Integer.valueOf( Utils.tryToGetExoPlayerVersionCode() ) );

        jsonBuilder.a( StringDecoder.decode("") )
                .a( StringDecoder.decode(""), sdk.z() )
                .a( StringDecoder.decode(""), sdk.t() )
                .a( StringDecoder.decode(""), com.applovin.impl.sdk.utils.p.a( sdk ) )
                .a( StringDecoder.decode(""), Boolean.valueOf( sdk.J().a() ) )
                .a( StringDecoder.decode(""), Boolean.valueOf( isDebugModeEnabled ) );

        jsonBuilder.a( StringDecoder.decode("") )
                .a( com.applovin.impl.sdk.j_2.a( f() ) );

        jsonBuilder.a();

        com.applovin.impl.sdk.v.f( StringDecoder.decode(""), jsonBuilder.toString() );
    }

    @Override
    public void run()
    {
        final long timeStartedMillis = System.currentTimeMillis();

        if ( com.applovin.impl.sdk.v.a() )
        {
            a( StringDecoder.decode("") + AppLovinSdk.VERSION + StringDecoder.decode("") );
        }

        try
        {
            sdk.T().c( com.applovin.impl.sdk.d.f.b );

            sdk.ab().a( f() );
            sdk.ab().b( f() );

            sdk.S().a( new com.applovin.impl.sdk.e.b( sdk ), com.applovin.impl.sdk.e.o.a.a_4 );

            sdk.V().e();
            sdk.ah().a();

            if ( Utils.isPubInDebugMode( f(), sdk ) )
            {
                sdk.h();
            }

            logSdkDiagnostics();

            boolean isEnabled = sdk.a( com.applovin.impl.sdk.c.b.dT );
            if ( isEnabled )
            {
                AppLovinSdkUtils.runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        com.applovin.impl.sdk.ab.a( sdk );
                    }
                } );
            }

            prepareAdDisplay();

            sdk.a( true );
            sdk.U().c();

            // Track the app open event
            ((EventServiceImpl) sdk.w()).maybeTrackAppOpenEvent();

            boolean isAutoRefreshProperty = sdk.G().b() && !sdk.e();
            if ( isAutoRefreshProperty || sdk.a( com.applovin.impl.sdk.c.a.h ) && Utils.isPubInDebugMode( sdk.L(), sdk ) && sdk.f() )
            {
                sdk.G().a();
            }
        }
        catch ( Throwable th )
        {
            if ( com.applovin.impl.sdk.v.a() )
            {
                com.applovin.impl.sdk.v.c( StringDecoder.decode(""), StringDecoder.decode(""), th );
            }

            sdk.a( false );
        }
        finally
        {
            sdk.al().a();

            boolean shouldAutoRetry = sdk.a( com.applovin.impl.sdk.c.b.az );
            if ( shouldAutoRetry )
            {
                long maxRetryDelayMs = sdk.a( com.applovin.impl.sdk.c.b.aA );
                sdk.a( maxRetryDelayMs );
            }

            if ( com.applovin.impl.sdk.v.a() )
            {
                a( StringDecoder.decode("")
                        + AppLovinSdk.VERSION
                        + StringDecoder.decode("")
                        + ( ( sdk.d() ) ? StringDecoder.decode("") : StringDecoder.decode("") )
                        + StringDecoder.decode("")
                        + ( System.currentTimeMillis() - timeStartedMillis )
                        + StringDecoder.decode("") );
            }
        }
    }
}
