package com.applovin.impl.sdk.a;

import android.text.TextUtils;
import android.webkit.WebView;

import com.applovin.impl.vast.j_2;
import com.applovin.impl.vast.l;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;
import com.iab.omid.library.applovin.adsession.media.InteractionType;
import com.iab.omid.library.applovin.adsession.media.MediaEvents;
import com.iab.omid.library.applovin.adsession.media.Position;
import com.iab.omid.library.applovin.adsession.media.VastProperties;
import com.garrilia.story.android.StringDecoder;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class g extends b {
    private MediaEvents k;
    private final AtomicBoolean j = new AtomicBoolean();
    private final AtomicBoolean m = new AtomicBoolean();
    private final AtomicBoolean n = new AtomicBoolean();
    private final AtomicBoolean o = new AtomicBoolean();
    private final AtomicBoolean p = new AtomicBoolean();
    private final com.applovin.impl.a.a i;
    private final VastProperties l_2;

    public g(com.applovin.impl.a.a ad) {
        super(ad);
        this.i = ad;
        float duration = ad.e();
        this.l_2 = ad.e() == -1L ? VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE) : VastProperties.createVastPropertiesForSkippableMedia(duration, true, Position.STANDALONE);
    }

    @Override
    protected AdSessionConfiguration a() {
        try {
            return AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false);
        } catch (Throwable th) {
            if (v.a()) {
                this.c.b(this.d, StringDecoder.decode(""), th);
            }
            return null;
        }
    }

    @Override
    protected AdSessionContext a(WebView webView) {
        AdSessionContext adSessionContext;
        assert this.i.aS() != null;
        List<VerificationScriptResource> arrayList = new ArrayList<>();
        for (com.applovin.impl.a.b next : this.i.aS().a()) {
            Set<j_2> set;
            com.applovin.impl.a.f errorCode;
            List<com.applovin.impl.a.g> attributes = next.b();
            if (!attributes.isEmpty()) {
                List<com.applovin.impl.a.g> matchingAttributes = new ArrayList<>();
                for (com.applovin.impl.a.g attribute : attributes) {
                    if (StringDecoder.decode("").equalsIgnoreCase(attribute.a())) {
                        matchingAttributes.add(attribute);
                    }
                }
                if (matchingAttributes.isEmpty()) {
                    set = next.d();
                    errorCode = com.applovin.impl.a.f.c;
                } else {
                    List<URL> urls = new ArrayList<>();
                    for (com.applovin.impl.a.g attribute : matchingAttributes) {
                        try {
                            urls.add(new URL(attribute.b()));
                        } catch (Throwable th) {
                            if (v.a()) {
                                this.c.b(this.d, StringDecoder.decode(""), th);
                            }
                        }
                    }
                    if (!urls.isEmpty()) {
                        String text = next.c();
                        String type = next.a();
                        if (!StringUtils.isValidString(text) || StringUtils.isValidString(type)) {
                            for (URL url : urls) {
                                arrayList.add(StringUtils.isValidString(text) ? VerificationScriptResource.createVerificationScriptResourceWithParameters(type, url, text) : VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url));
                            }
                            continue;
                        }
                    }
                    set = next.d();
                    errorCode = com.applovin.impl.a.f.d;
                }
            } else {
                set = next.d();
                errorCode = com.applovin.impl.a.f.d;
            }
            l.a(set, errorCode, this.b);
        }
        String scriptContent = this.b.al().e();
        if (TextUtils.isEmpty(scriptContent)) {
            if (v.a()) {
                this.c.e(this.d, StringDecoder.decode(""));
            }
            return null;
        }
        try {
            adSessionContext = AdSessionContext.createNativeAdSessionContext(this.b.al().d(), scriptContent, arrayList, this.i.getOpenMeasurementContentUrl(), this.i.getOpenMeasurementCustomReferenceData());
        } catch (Throwable th) {
            if (v.a()) {
                this.c.b(this.d, StringDecoder.decode(""), th);
            }
            adSessionContext = null;
        }
        return adSessionContext;
    }

    public void a(final float duration, final boolean muted) {
        if (this.m.compareAndSet(false, true)) {
            a(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    g.this.k.start(duration, muted ? 0.0f : 1.0f);
                }
            });
        }
    }

    @Override
    protected void a(AdSession adSession) {
        try {
            this.k = MediaEvents.createMediaEvents(adSession);
        } catch (Throwable th) {
            if (v.a()) {
                this.c.b(this.d, StringDecoder.decode(""), th);
            }
        }
    }

    public void a(final boolean muted) {
        a(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                g.this.k.volumeChange(muted ? 0.0f : 1.0f);
            }
        });
    }

    @Override
    public void c() {
        a(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                g.this.g_3.loaded(g.this.l_2);
            }
        });
    }

    public void f() {
        if (this.n.compareAndSet(false, true)) {
            a(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    g.this.k.firstQuartile();
                }
            });
        }
    }

    public void g() {
        if (this.o.compareAndSet(false, true)) {
            a(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    g.this.k.midpoint();
                }
            });
        }
    }

    public void h() {
        if (this.p.compareAndSet(false, true)) {
            a(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    g.this.k.thirdQuartile();
                }
            });
        }
    }

    public void i() {
        a(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                g.this.k.complete();
            }
        });
    }

    public void j() {
        a(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                g.this.k.pause();
            }
        });
    }

    public void k() {
        a(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                g.this.k.resume();
            }
        });
    }

    public void l() {
        if (this.j.compareAndSet(false, true)) {
            a(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    g.this.k.bufferStart();
                }
            });
        }
    }

    public void m() {
        if (this.j.compareAndSet(true, false)) {
            a(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    g.this.k.bufferFinish();
                }
            });
        }
    }

    public void n() {
        a(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                g.this.k.skipped();
            }
        });
    }

    public void o() {
        a(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                g.this.k.adUserInteraction(InteractionType.CLICK);
            }
        });
    }
}
