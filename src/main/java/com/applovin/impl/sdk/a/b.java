package com.applovin.impl.sdk.a;

import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v;
import com.applovin.sdk.AppLovinSdkUtils;
import com.iab.omid.library.applovin.adsession.AdEvents;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.ErrorType;
import com.garrilia.story.android.StringDecoder;

import java.util.Collections;
import java.util.List;

public abstract class b
{
    protected final AppLovinAdBase a_4;
    protected final m b;
    protected final v c;
    protected final String d;

    protected AdSession f_3;
    protected AdEvents g_3;

    protected boolean e;


    public b(AppLovinAdBase ad)
    {
        this.a_4 = ad;
        this.b = ad.getSdk();
        this.c = ad.getSdk().A();
        String baseTag = StringDecoder.decode("") + ad.getAdIdNumber();
        this.d = StringUtils.isValidString(ad.getDspName())
                ? baseTag + StringDecoder.decode("") + ad.getDspName() : baseTag;
    }

    protected abstract AdSessionConfiguration a();

    protected abstract AdSessionContext a(WebView parentView);

    public void a(View view)
    {
        a(view, Collections.<d>emptyList());
    }

    public void a(final View view, final List<d> obstructions)
    {
        a(StringDecoder.decode("") + view, new Runnable()
        {
            @Override
            public void run()
            {
                f_3.registerAdView(view);
                f_3.removeAllFriendlyObstructions();

                for ( d obstruction : obstructions )
                {
                    if ( obstruction.a() == null ) continue;

                    try
                    {
                        f_3.addFriendlyObstruction(
                                obstruction.a(),
                                obstruction.b(),
                                obstruction.c());
                    }
                    catch ( Throwable th )
                    {
                        if ( v.a() )
                        {
                            c.b(d, StringDecoder.decode("") + obstruction + StringDecoder.decode(""), th);
                        }
                    }
                }
            }
        });
    }

    protected void a(AdSession adSession)
    {
        // Override to perform additional setup
    }

    public void a(final String message)
    {
        a(StringDecoder.decode(""), new Runnable()
        {
            @Override
            public void run()
            {
                f_3.error(ErrorType.VIDEO, message);
            }
        });
    }

    protected void a(final String action, final Runnable runnable)
    {
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if ( !e )
                    {
                        if ( v.a() )
                        {
                            c.e(d, StringDecoder.decode("") + action);
                        }
                        return;
                    }

                    if ( v.a() )
                    {
                        c.b(d, StringDecoder.decode("") + action);
                    }

                    runnable.run();
                }
                catch ( Throwable th )
                {
                    if ( v.a() )
                    {
                        c.b(d, StringDecoder.decode("") + action, th);
                    }
                }
            }
        });
    }

    public void b()
    {
        b(null);
    }

    public void b(final WebView webView)
    {
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if ( !a_4.isOpenMeasurementEnabled() )
                {
                    if ( v.a() )
                    {
                        c.c(d, StringDecoder.decode(""));
                    }
                    return;
                }

                if ( f_3 != null )
                {
                    if ( v.a() )
                    {
                        c.d(d, StringDecoder.decode("") + a_4);
                    }
                    return;
                }

                if ( v.a() )
                {
                    c.b(d, StringDecoder.decode(""));
                }

                AdSessionConfiguration configuration = a();
                if ( configuration == null )
                {
                    return;
                }

                AdSessionContext sessionContext = a(webView);
                if ( sessionContext == null )
                {
                    return;
                }

                try
                {
                    f_3 = AdSession.createAdSession(configuration, sessionContext);
                }
                catch ( Throwable th )
                {
                    if ( v.a() )
                    {
                        c.b(d, StringDecoder.decode(""), th);
                    }
                    return;
                }

                try
                {
                    g_3 = AdEvents.createAdEvents(f_3);
                }
                catch ( Throwable th )
                {
                    if ( v.a() )
                    {
                        c.b(d, StringDecoder.decode(""), th);
                    }
                    return;
                }

                a(f_3);
                f_3.start();
                e = true;

                if ( v.a() )
                {
                    c.b(d, StringDecoder.decode(""));
                }
            }
        });
    }

    public void c()
    {
        a(StringDecoder.decode(""), new Runnable()
        {
            @Override
            public void run()
            {
                g_3.loaded();
            }
        });
    }

    public void d()
    {
        a(StringDecoder.decode(""), new Runnable()
        {
            @Override
            public void run()
            {
                g_3.impressionOccurred();
            }
        });
    }

    public void e()
    {
        a(StringDecoder.decode(""), new Runnable()
        {
            @Override
            public void run()
            {
                e = false;
                f_3.finish();
                f_3 = null;
            }
        });
    }
}
