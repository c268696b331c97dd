package com.applovin.impl.vast;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.network.PostbackRequest;
import com.applovin.impl.sdk.utils.JsonNode;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.garrilia.story.android.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class VastUtils {
    private static final DateFormat dateFormat;
    private static final Random random;

    static {
        dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
        random = new Random(System.currentTimeMillis());
    }

    public static Uri createTrackingUri(String url, long playbackOffset, Uri videoUri, AdErrorCode errorCode, SdkCore core) {
        if (!URLUtil.isValidUrl(url)) {
            if (Logger2.isEnabled()) {
                core.getLogger().error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }

        Uri uri = null;

        try {
            String errorCodeName = Integer.toString(errorCode.getCode());
            String finalUrl = url.replace(StringDecoder.decode(""), errorCodeName).replace(StringDecoder.decode(""), errorCodeName);

            if (playbackOffset >= 0) {
                String timestampString = formatOffset(playbackOffset);
                finalUrl = finalUrl.replace(StringDecoder.decode(""), timestampString);
            }

            if (videoUri != null) {
                finalUrl = finalUrl.replace(StringDecoder.decode(""), videoUri.toString());
            }

            finalUrl = finalUrl.replace(StringDecoder.decode(""), generateCacheBuster());

            finalUrl = finalUrl.replace(StringDecoder.decode(""), currentTimestamp());

            uri = Uri.parse(finalUrl);
        } catch (Throwable th) {
            if (Logger2.isEnabled()) {
                core.getLogger().debug(StringDecoder.decode(""), StringDecoder.decode("") + url, th);
            }
        }

        return uri;
    }

    public static AdErrorCode getErrorCode(Ad ad) {
        if (hasMediaFiles(ad) || hasVideoUrl(ad)) {
            // Has videos to load
            return null;
        }

        // Ad might be null
        return AdErrorCode.NO_MEDIA;
    }

    private static String generateCacheBuster() {
        return Integer.toString(10000000 + random.nextInt(89999999));
    }

    private static String formatOffset(long timeSeconds) {
        if (timeSeconds > 0) {
            long hor = TimeUnit.SECONDS.toHours(timeSeconds);
            long mins = TimeUnit.SECONDS.toMinutes(timeSeconds) % TimeUnit.MINUTES.toSeconds(1);
            long second = timeSeconds % TimeUnit.MINUTES.toSeconds(1);

            return String.format(Locale.US, StringDecoder.decode(""), hor, mins, second);
        }

        return StringDecoder.decode("");
    }

    public static String getLastNodeValue(TrackingContext trackingContext) {
        if (trackingContext != null) {
            List<JsonNode> nodes = trackingContext.getNodes();
            final int lastNodeIndex = trackingContext.getNodes().size() - 1;
            if (lastNodeIndex >= 0) {
                final JsonNode lastNode = nodes.get(lastNodeIndex);
                final JsonNode childNode = lastNode.findChild(StringDecoder.decode(""));

                if (childNode != null) {
                    return childNode.getText();
                }
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return null;
    }

    public static String getChildValue(JsonNode parentNode, String childLabel, String defaultValue) {
        final JsonNode childNode = parentNode.getChild(childLabel);
        if (childNode != null) {
            final String nodeString = childNode.getText();
            if (StringUtils.isValidString(nodeString)) {
                return nodeString;
            }
        }

        return defaultValue;
    }

    private static Set<TrackingEvent> collectTrackers(TrackingContext trackingContext, SdkCore core) {
        Set<TrackingEvent> result = null;

        if (trackingContext != null) {
            final List<JsonNode> nodes = trackingContext.getNodes();
            result = new HashSet<>(nodes.size());
            for (JsonNode node : nodes) {

                JsonNode creativesNode = node.findChild(StringDecoder.decode(""));

                if (creativesNode == null) {
                    creativesNode = node.findChild(StringDecoder.decode(""));
                }

                List<JsonNode> linearNodes = creativesNode != null ? creativesNode.getChildren(StringDecoder.decode("")) : node.getChildren(StringDecoder.decode(""));
                result = addTrackers(result, linearNodes, trackingContext, core);
            }

            if (Logger2.isEnabled()) {
                core.getLogger().debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + result.size() + StringDecoder.decode("") + result);
            }
        }

        return result;
    }

    private static Set<TrackingEvent> addTrackers(Set<TrackingEvent> existingSet, List<JsonNode> nodes, TrackingContext trackingContext, SdkCore core) {
        if (nodes != null) {
            for (JsonNode node : nodes) {
                TrackingEvent trackingEvent = TrackingEvent.parse(node, trackingContext, core);

                if (trackingEvent != null) {
                    existingSet.add(trackingEvent);
                }
            }
        }

        return existingSet;
    }

    public static void failAdLoad(TrackingContext trackingContext, AppLovinAdLoadListener adLoadListener, AdErrorCode errorCode, int appLovinErrorCode, SdkCore core) {
        if (core != null) {
            if (adLoadListener != null) {
                adLoadListener.failedToReceiveAd(appLovinErrorCode);
            }

            Set<TrackingEvent> trackers = collectTrackers(trackingContext, core);

            fireTrackersWithError(trackers, errorCode, core);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

    }

    public static void populateTrackerMap(JsonNode node, Map<String, Set<TrackingEvent>> trackerMap, TrackingContext context, SdkCore core) {
        if (core == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (node == null) {
            if (Logger2.isEnabled()) {
                core.getLogger().error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (trackerMap == null) {
            if (Logger2.isEnabled()) {
                core.getLogger().error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {

            final JsonNode eventsParentNode = node.getChild(StringDecoder.decode(""));
            if (eventsParentNode != null) {
                final List<JsonNode> eventsNodes = eventsParentNode.getChildren(StringDecoder.decode(""));
                if (eventsNodes != null) {
                    for (final JsonNode trackingEventNode : eventsNodes) {
                        final String eventName = trackingEventNode.getAttributes().get(StringDecoder.decode(""));

                        if (StringUtils.isValidString(eventName)) {
                            final TrackingEvent event = TrackingEvent.parse(trackingEventNode, context, core);

                            if (event != null) {
                                final Set<TrackingEvent> eventSet = trackerMap.get(eventName);
                                if (eventSet != null) {
                                    eventSet.add(event);
                                } else {
                                    final Set<TrackingEvent> trackingEvents = new HashSet<>();
                                    trackingEvents.add(event);
                                    trackerMap.put(eventName, trackingEvents);
                                }
                            }
                        } else {
                            if (Logger2.isEnabled()) {
                                core.getLogger().error(StringDecoder.decode(""), StringDecoder.decode("") + trackingEventNode);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void addTrackersFromList(List<JsonNode> nodes, Set<TrackingEvent> trackingEvents, TrackingContext context, SdkCore core) {
        if (core == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (nodes == null) {
            if (Logger2.isEnabled()) {
                core.getLogger().error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (trackingEvents == null) {
            if (Logger2.isEnabled()) {
                core.getLogger().error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            for (final JsonNode trackingEventNode : nodes) {
                final TrackingEvent event = TrackingEvent.parse(trackingEventNode, context, core);
                if (event != null) {
                    trackingEvents.add(event);
                }
            }
        }
    }

    public static void fireTrackers(Set<TrackingEvent> trackers, long playbackOffset, Uri videoUri, AdErrorCode adErrorCode, SdkCore core) {
        if (core == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (trackers != null && !trackers.isEmpty()) {
            for (TrackingEvent tracker : trackers) {
                Uri uri = createTrackingUri(tracker.getUrl(), playbackOffset, videoUri, adErrorCode, core);
                if (uri != null) {
                    core.getPostbackService().dispatch(PostbackRequest.builder().setUrl(uri.toString()).setPersistent(false).build(), false);
                }
            }
        }

    }

    public static void fireTrackersWithError(Set<TrackingEvent> trackers, AdErrorCode adErrorCode, SdkCore core) {
        fireTrackers(trackers, -1, null, adErrorCode, core);
    }

    public static void fireAllTrackers(Set<TrackingEvent> trackers, SdkCore core) {
        fireTrackers(trackers, -1, null, AdErrorCode.UNSPECIFIED, core);
    }

    public static boolean hasClickTracking(JsonNode vastNode) {
        if (vastNode != null) {
            final JsonNode videoClicksNode = vastNode.findChild(StringDecoder.decode(""));
            return (videoClicksNode != null);
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    private static String currentTimestamp() {
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date());
    }

    public static boolean hasMediaFiles(Ad ad) {
        boolean hasFiles = false;
        if (ad != null) {
            final AdEvent adEvent = ad.getAdEvent();
            if (adEvent != null) {
                final List<MediaFile> mediaFiles = adEvent.getMediaFiles();

                hasFiles = (mediaFiles != null && !mediaFiles.isEmpty());
            }
        }

        return hasFiles;
    }

    public static boolean hasImpressionNode(JsonNode vastNode) {
        if (vastNode == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return vastNode.findChild(StringDecoder.decode("")) != null;
    }

    public static boolean hasVideoUrl(Ad ad) {
        boolean hasVideos = false;
        if (ad != null) {
            final VideoCreative videoCreative = ad.getVideoCreative();
            if (videoCreative != null) {
                final VideoSource videoSource = videoCreative.getMediaFile();

                hasVideos = (videoSource != null && (videoSource.getUri() != null || StringUtils.isValidString(videoSource.getContent())));
            }
        }

        return hasVideos;
    }
}
