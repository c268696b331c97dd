package com.applovin.impl.sdk.e;

import com.garrilia.story.android.StringDecoder;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdType;

import java.util.HashSet;

class t extends a {

    private final AppLovinAdLoadListener c_4;
    private final com.applovin.impl.a.e a_5;

    t(com.applovin.impl.a.e response, final AppLovinAdLoadListener adListener, final com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.c_4 = adListener;
        this.a_5 = response;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode(""));
        }

        final int size = a_5.b().size();
        final HashSet<com.applovin.impl.a.j_2> trackingEvents = new HashSet<>(size);
        final HashSet<com.applovin.impl.a.j_2> companionTrackingEvents = new HashSet<>(size);

        // Values merged from all collected nodes
        String clickUrl = "";
        com.applovin.impl.a.i videoClickDestination = null;
        String nextAttemptUrl = "";
        com.applovin.impl.a.m mayflyEvent = null;
        com.applovin.impl.a.d videoCreative = null;
        com.applovin.impl.a.c creativeList = null;

        for (final com.applovin.impl.sdk.utils.r nextResponse : a_5.b()) {

            final com.applovin.impl.sdk.utils.r inLine = nextResponse.c(com.applovin.impl.a.l.a(nextResponse) ? StringDecoder.decode("") : StringDecoder.decode(""));
            if (inLine != null) {

                final com.applovin.impl.sdk.utils.r videoClicksNode = inLine.c(StringDecoder.decode(""));
                if (videoClicksNode != null) {
                    videoClickDestination = com.applovin.impl.a.i.a(videoClicksNode, videoClickDestination, b_3);
                }

                clickUrl = com.applovin.impl.a.l.a(inLine, StringDecoder.decode(""), clickUrl);
                nextAttemptUrl = com.applovin.impl.a.l.a(inLine, StringDecoder.decode(""), nextAttemptUrl);
                com.applovin.impl.a.l.a(inLine.a(StringDecoder.decode("")), trackingEvents, a_5, b_3);

                final com.applovin.impl.sdk.utils.r impressionsNode = inLine.b(StringDecoder.decode(""));
                if (impressionsNode != null) {
                    com.applovin.impl.a.l.a(impressionsNode.a(StringDecoder.decode("")), trackingEvents, a_5, b_3);
                }

                final com.applovin.impl.sdk.utils.r creativesNode = inLine.c(StringDecoder.decode(""));
                if (creativesNode != null) {
                    creativeList = com.applovin.impl.a.c.a(creativesNode, creativeList, a_5, b_3);
                }

                com.applovin.impl.a.l.a(inLine.a(StringDecoder.decode("")), companionTrackingEvents, a_5, b_3);

                final com.applovin.impl.sdk.utils.r mediaFilesNode = inLine.b(StringDecoder.decode(""));
                if (mediaFilesNode != null) {
                    for (final com.applovin.impl.sdk.utils.r mediaFileNode : mediaFilesNode.d()) {
                        final com.applovin.impl.sdk.utils.r mayflyNode = mediaFileNode.b(StringDecoder.decode(""));
                        if (mayflyNode != null) {
                            mayflyEvent = com.applovin.impl.a.m.a(mayflyNode, mayflyEvent, a_5, b_3);
                            continue;
                        }

                        final com.applovin.impl.sdk.utils.r videoCreativeNode = mediaFileNode.c(StringDecoder.decode(""));
                        if (videoCreativeNode != null) {
                            final com.applovin.impl.sdk.utils.r urlNode = videoCreativeNode.c(StringDecoder.decode(""));
                            if (urlNode != null) {
                                videoCreative = com.applovin.impl.a.d.a(urlNode, videoCreative, a_5, b_3);
                            }

                            continue;
                        }

                        if (com.applovin.impl.sdk.v.a()) {
                            d(StringDecoder.decode("") + mediaFileNode);
                        }
                    }
                }

            } else {
                if (com.applovin.impl.sdk.v.a()) {
                    d(StringDecoder.decode("") + nextResponse);
                }
            }
        }

        // Build the ad from the merged values
        final com.applovin.impl.a.a finalVast = new com.applovin.impl.a.a.a_2()
                .a(b_3)
                .a(a_5.c())
                .b(a_5.d())
                .a(a_5.e())
                .a(a_5.f())
                .a(clickUrl)
                .b(nextAttemptUrl)
                .a(videoClickDestination)
                .a(mayflyEvent)
                .a(videoCreative)
                .a(creativeList)
                .a(trackingEvents)
                .a(creativeList)
                .b(companionTrackingEvents)
                .a();

        final com.applovin.impl.a.f errorCode = com.applovin.impl.a.l.a(finalVast);
        if (errorCode == null) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode("") + finalVast);
            }

            finalVast.c().b();

            final e nextTask = new e(finalVast, b_3, c_4);

            final o.a priority;

            if (b_3.a(com.applovin.impl.sdk.c.b.bi)) {
                if (finalVast.getType() == AppLovinAdType.REGULAR) {
                    priority = o.a.f;
                } else if (finalVast.getType() == AppLovinAdType.INCENTIVIZED) {
                    priority = o.a.g;
                } else {
                    priority = o.a.h;
                }
            } else {
                priority = o.a.h;
            }

            b_3.S().a(nextTask, priority);

        } else {
            com.applovin.impl.a.l.a(a_5, c_4, errorCode, -6, b_3);
        }
    }
}
