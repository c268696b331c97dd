package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.garrilia.story.android.StringDecoder;

import java.util.Collections;

class e
        extends c {

    private final com.applovin.impl.a.a c;

    public e(com.applovin.impl.a.a ad, com.applovin.impl.sdk.m sdk, AppLovinAdLoadListener listener) {
        super(StringDecoder.decode(""), ad, sdk, listener);
        this.c = ad;
    }

    /**
     * Caches the ad's media file, either as a video or as HTML.
     */
    private void j() {
        String VastDelimiters;

        if (b()) return;
        if (c.aQ()) {
            final com.applovin.impl.a.d videoCreative = c.aM();
            if (videoCreative != null) {
                final com.applovin.impl.a.h Source = videoCreative.b();
                if (Source == null) {
                    if (com.applovin.impl.sdk.v.a()) {
                        VastDelimiters = StringDecoder.decode("");
                        d(VastDelimiters);
                    }
                    return;
                }
                final Uri Uri = Source.b();
                final String mediaFileUriString = Uri != null ? Uri.toString() : "";
                final String mediaFileVastResourceContent = Source.c();
                if (URLUtil.isValidUrl(mediaFileUriString) || StringUtils.isValidString(mediaFileVastResourceContent)) {
                    if (Source.a() == com.applovin.impl.a.h.a.b) {
                        if (com.applovin.impl.sdk.v.a()) {
                            a(StringDecoder.decode("")
                                    + mediaFileUriString
                                    + StringDecoder.decode(""));
                        }
                        final Uri cacheMediaFileUri = c(mediaFileUriString, Collections.emptyList(), false);
                        if (cacheMediaFileUri != null) {
                            Source.a(cacheMediaFileUri);
                            c.a(true);
                        } else {
                            if (com.applovin.impl.sdk.v.a()) {
                                VastDelimiters = StringDecoder.decode("");
                                d(VastDelimiters);
                            }
                        }
                    } else if (Source.a() == com.applovin.impl.a.h.a.d) {
                        if (!StringUtils.isValidString(mediaFileUriString)) {
                            if (com.applovin.impl.sdk.v.a()) {
                                VastDelimiters = StringDecoder.decode("")
                                        + mediaFileVastResourceContent;
                                a(VastDelimiters);
                            }
                            final String HTML = a(mediaFileVastResourceContent, Collections.emptyList(), c);
                            Source.a(HTML);
                            c.a(true);
                        } else {
                            if (com.applovin.impl.sdk.v.a()) {
                                a(StringDecoder.decode("")
                                        + mediaFileUriString
                                        + StringDecoder.decode(""));
                            }
                            final String fetchedMediaFileString = f(mediaFileUriString);
                            if (StringUtils.isValidString(fetchedMediaFileString)) {
                                if (com.applovin.impl.sdk.v.a()) {
                                    VastDelimiters = StringDecoder.decode("");
                                    a(VastDelimiters);
                                }

                                VastDelimiters = a(fetchedMediaFileString, Collections.emptyList(), c);
                                Source.a(VastDelimiters);
                                c.a(true);
                            } else {
                                if (com.applovin.impl.sdk.v.a()) {
                                    VastDelimiters = StringDecoder.decode("")
                                            + mediaFileUriString;
                                    d(VastDelimiters);
                                }
                            }
                        }
                    } else if (Source.a() == com.applovin.impl.a.h.a.c) {
                        if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode(""));
                    }
                } else {
                    if (com.applovin.impl.sdk.v.a()) c(StringDecoder.decode(""));
                }
            } else {
                if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode(""));
            }
        } else {
            if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode(""));
        }
    }

    private void k() {
        if (b()) return;
        if (c.aR()) {
            if (c.m() == null) return;
            final com.applovin.impl.a.n File = c.n();
            if (File == null) return;
            final Uri Uri = File.b();
            if (Uri == null) {
                return;
            }
            final Uri cacheUri = a(Uri.toString(), Collections.emptyList(), false);
            if (cacheUri != null) {
                if (com.applovin.impl.sdk.v.a()) {
                    a(StringDecoder.decode("")
                            + cacheUri);
                }
                File.a(cacheUri);
            } else if (com.applovin.impl.sdk.v.a()) {
                d(StringDecoder.decode("")
                        + File);
            }
        } else if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode(""));
    }

    /**
     * Caches the ad's HTML resources.
     */
    private void l() {
        if (b()) return;
        final String resolvedHtmlAdHtml;
        if (c.aP() != null) {
            if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode("")
                    + c.aP()
                    + StringDecoder.decode(""));
            resolvedHtmlAdHtml = a(c.aP()
                    .toString(), c.H());
        } else {
            resolvedHtmlAdHtml = c.aO();
        }
        String b;
        if (StringUtils.isValidString(resolvedHtmlAdHtml)) {
            final String html = a(resolvedHtmlAdHtml, c.H(), c);
            c.a(html);
            if (!com.applovin.impl.sdk.v.a()) return;
            b = StringDecoder.decode("")
                    + c.aO()
                    + StringDecoder.decode("")
                    + c.getAdIdNumber();
        } else {
            if (!com.applovin.impl.sdk.v.a()) return;
            b = StringDecoder.decode("");
        }
        a(b);
    }

    @Override
    void h() {
        c.c()
                .e();
        super.h();
    }

    @Override
    void i() {
        c.c()
                .c();
        super.i();
    }

    @Override
    public void run() {
        super.run();
        final boolean f = c.f();
        if (f) {
            if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode("")
                    + a_5.getAdIdNumber()
                    + StringDecoder.decode(""));

            c();
            if (c.i()) i();
            if (c.g() == com.applovin.impl.a.a.b.a_4) {
                j();
                l();
            } else {
                k();
            }
            if (!c.i()) i();
            if (c.g() == com.applovin.impl.a.a.b.a_4) {
                k();
            } else {
                j();
                l();
            }
        } else {
            if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode("")
                    + a_5.getAdIdNumber()
                    + StringDecoder.decode(""));
            c();
            j();
            k();
            l();
            i();
        }

        if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode("")
                + c.getAdIdNumber());

        final long currentTimeMillis = System.currentTimeMillis() - c.getCreatedAtMillis();
        com.applovin.impl.sdk.d.d.a(c, b_3);
        com.applovin.impl.sdk.d.d.a(currentTimeMillis, c, b_3);
        a(c);
        c.b();
        a();
    }
}
