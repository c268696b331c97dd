/*
 * Handles commands sent from ad-page JavaScript through the WindVane bridge, where the first
 * argument is cast to a WindVaneContext and the second is a JSONObject of parameters. The create
 * methods build native ad views (web views, video views, layouts, temporary containers and native
 * end cards), give each a new instance id, and store it in a per-unit, per-rid view map; later
 * commands name views by those ids to attach, move, style, play or destroy them. Each command
 * resolves the rid first from instanceRids and then from the calling web view, fetches the map
 * through getViewMap, and replies with a Base64-encoded JSON result via sendSuccess, sendError or
 * a hand-built payload. Static maps hold the shared state, and notch padding saved by
 * setNotchPadding2 is applied to temporary containers when they are attached later.
 */
package com.mbridge.msdk.video.bt.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.click.ClickHelper;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDao;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.DownloadRecord;
import com.mbridge.msdk.foundation.same.a.CampaignCache;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.NotchUtils;
import com.mbridge.msdk.foundation.tools.ViewHider;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneContext;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.video.bt.module.BTBaseView;
import com.mbridge.msdk.video.bt.module.MBTempContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTContainer;
import com.mbridge.msdk.video.bt.module.MBridgeBTLayout;
import com.mbridge.msdk.video.bt.module.MBridgeBTNativeEC;
import com.mbridge.msdk.video.bt.module.MBridgeBTVideoView;
import com.mbridge.msdk.video.bt.module.MBridgeBTWebView;
import com.mbridge.msdk.video.signal.adapter.VideoSignalHandler;
import com.mbridge.msdk.videocommon.config.CacheItem;
import com.mbridge.msdk.videocommon.setting.UnitSetting;
import com.mbridge.msdk.videocommon.download.DownloadManager;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getViewMap is synchronized, and every map except viewsByKey is a plain LinkedHashMap. The
 * view-building runnables in createWebView and createDelayedLayout run on the main looper, while
 * the other commands run on whatever thread the bridge calls them from. All state is static, so it
 * is shared by every caller of the single instance.
 */
public final class WebViewCommandHandler {
    /**
     * Source of instance ids: nextInstanceId increments this counter and returns it as a string,
     * so the first id handed out is "10001". It is never reset, so ids keep rising for the life of
     * the process and are shared by every view kind and unit.
     */
    private static volatile int instanceCounter = 10000;
    /**
     * Status values written into every reply: successCode (0) by sendSuccess, sendPayloadToView,
     * sendEvent, getVideoMute and queryDownloadStatus, and errorCode (1) by the error paths.
     */
    private static int successCode = 0;
    private static int errorCode = 1;
    /**
     * Registry of native views. The key is a unit id joined to a rid by a fixed separator (see
     * getViewMap), and the value maps instance ids to views in insertion order. Inner maps are
     * created lazily and are removed only by destroyAll.
     */
    private static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByKey = new ConcurrentHashMap<>();
    /**
     * Records the rid each view was created under, so that later commands naming that instance id
     * look in the same view map even if they arrive from a web view with a different rid. Filled
     * by the create methods and putInstanceRid, and cleared by removeUnitData.
     */
    private static LinkedHashMap<String, String> instanceRids = new LinkedHashMap<>();
    /**
     * Campaign and reward settings per temporary-container instance id. Only createTempContainer
     * fills them; getCampaign and getRewardSetting read them, and removeUnitData clears them.
     */
    private static LinkedHashMap<String, CampaignEx> campaigns = new LinkedHashMap<>();
    private static LinkedHashMap<String, UnitSetting> rewardSettings = new LinkedHashMap<>();
    // key, instanceId
    private static LinkedHashMap<String, String> unitIds = new LinkedHashMap<>();
    // 需要记录横竖屏，key, instanceId
    private static LinkedHashMap<String, Integer> orientations = new LinkedHashMap<>();
    // 保存对应的activity
    private static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    // notch
    private static int notchLeft;
    /**
     * The five notch values stored by setNotchPadding2 in left, top, right, bottom, corner order.
     * appendToGroup and addViewWithLayout pass them to MBTempContainer.setNotchPadding. They are
     * static and stay in effect until the next setNotchPadding2 call.
     */
    private static int notchTop;
    private static int notchRight;
    private static int notchBottom;
    private static int notchCorner;
    /**
     * The string NotchUtils.buildNotchInfo builds from the same five values. It starts empty until
     * setNotchPadding2 runs.
     */
    private static String notchInfo = "";

    /**
     * Private so that the only instance is the one SingletonHelper creates.
     */
    private WebViewCommandHandler() {
    }

    /**
     * Builds layout params for placing a view. The incoming params are used only to choose the
     * subclass: the result is a new MATCH_PARENT params object of the same kind, with margins
     * taken from rect and size from width and height, all in dp and converted to pixels. Example:
     * in a FrameLayout with rect (left 10, top -999, right -999, bottom 20), width 0 and height
     * 120, the result has leftMargin dpToPx(10), bottomMargin dpToPx(20), top and right margins 0,
     * width MATCH_PARENT and height dpToPx(120).
     */
    private ViewGroup.LayoutParams buildLayoutParams(ViewGroup.LayoutParams layoutParams, Rect rect, int width, int height) {
        // -999 is the marker for "side not given" throughout this class. A null rect becomes all
        // markers, so no margin is set and every margin stays 0.
        if (rect == null) {
            rect = new Rect(-999,-999,-999,-999);
        }
        Context context = SdkController.getInstance().getContext();
        // Without an application context dp cannot be converted, so the input params come back
        // untouched, and rect, width and height are ignored.
        if (context == null) {
            return layoutParams;
        }
        // The three branches repeat the same steps because margin fields must be set on the
        // concrete subclass the parent expects. The new object starts at MATCH_PARENT both ways,
        // so any side or size not given is reset and not inherited from the input.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (rect.left != -999) {
                params.leftMargin = CampaignUtils.dpToPx(context, rect.left);
            }
            if (rect.top != -999) {
                params.topMargin = CampaignUtils.dpToPx(context, rect.top);
            }
            if (rect.right != -999) {
                params.rightMargin = CampaignUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != -999) {
                params.bottomMargin = CampaignUtils.dpToPx(context, rect.bottom);
            }
            // Only positive sizes are applied. Zero, negative values and a missing JSON field
            // (optInt gives 0) leave the dimension at MATCH_PARENT.
            if (width > 0) {
                params.width = CampaignUtils.dpToPx(context, width);
            }
            if (height > 0) {
                params.height = CampaignUtils.dpToPx(context, height);
            }
            return params;
        }
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (rect.left != -999) {
                params.leftMargin = CampaignUtils.dpToPx(context, rect.left);
            }
            if (rect.top != -999) {
                params.topMargin = CampaignUtils.dpToPx(context, rect.top);
            }
            if (rect.right != -999) {
                params.rightMargin = CampaignUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != -999) {
                params.bottomMargin = CampaignUtils.dpToPx(context, rect.bottom);
            }
            if (width > 0) {
                params.width = CampaignUtils.dpToPx(context, width);
            }
            if (height > 0) {
                params.height = CampaignUtils.dpToPx(context, height);
            }
            return params;
        }
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (rect.left != -999) {
                params.leftMargin = CampaignUtils.dpToPx(context, rect.left);
            }
            if (rect.top != -999) {
                params.topMargin = CampaignUtils.dpToPx(context, rect.top);
            }
            if (rect.right != -999) {
                params.rightMargin = CampaignUtils.dpToPx(context, rect.right);
            }
            if (rect.bottom != -999) {
                params.bottomMargin = CampaignUtils.dpToPx(context, rect.bottom);
            }
            if (width > 0) {
                params.width = CampaignUtils.dpToPx(context, width);
            }
            if (height > 0) {
                params.height = CampaignUtils.dpToPx(context, height);
            }
            return params;
        }
        // Any other params type, such as the plain ViewGroup.LayoutParams the insert methods fall
        // back to, is returned as given, with no margins or size applied.
        return layoutParams;
    }

    /**
     * The holder class below is loaded, and the instance created, on the first call here.
     */
    public static WebViewCommandHandler getInstance() {
        return SingletonHelper.instance;
    }


    private static final class SingletonHelper {
        private static WebViewCommandHandler instance = new WebViewCommandHandler();
    }

    /**
     * Runs on the background thread started by preloadCampaign. It registers the URL with its
     * campaign only when CampaignCache has a store and the campaign has a non-empty id; otherwise
     * it does nothing. A null campaignEx would throw here, but preloadCampaign rejects null
     * campaigns before starting the thread.
     */
    private void cacheCampaignResource(String url, CampaignEx campaignEx) {
        if (CampaignCache.store != null && !TextUtils.isEmpty(campaignEx.getId())) {
            CampaignCache.put(url, campaignEx, StringDecoder.decode(""));
        }
    }

    /**
     * Reply used by most commands. It puts successCode and a nested object holding payload
     * (usually the instance id) into a JSON object, Base64-encodes the text, and hands it to
     * WindVaneBridge.callback with the caller's context. If building or sending fails, it falls
     * back to sendError with the exception message.
     */
    public final void sendSuccess(Object obj, String payload) {
        try {
            JSONObject resTemp = new JSONObject();
            resTemp.put(StringDecoder.decode(""), successCode);

            JSONObject dataTemp = new JSONObject();
            dataTemp.put(StringDecoder.decode(""), payload);
            resTemp.put(StringDecoder.decode(""), dataTemp);

            // getBytes uses the platform default charset, which is UTF-8 on Android. NO_WRAP
            // leaves line breaks out of the output, so the result is one unbroken string.
            String res = Base64.encodeToString(resTemp.toString().getBytes(), Base64.NO_WRAP);

            WindVaneBridge.getInstance().callback(obj, res);
        } catch (Exception e1) {
            sendError(obj, e1.getMessage());
            Log2.log(StringDecoder.decode(""), e1.getMessage());
        }
    }

    /**
     * Error reply: errorCode, the message in payload, and an empty data object so the reply has
     * the same shape as a success. Unlike sendSuccess it has no fallback: a failure here is only
     * logged, and the caller gets no reply.
     */
    private void sendError(Object obj, String payload) {
        try {
            JSONObject resTemp = new JSONObject();
            resTemp.put(StringDecoder.decode(""), errorCode);
            resTemp.put(StringDecoder.decode(""), payload);
            resTemp.put(StringDecoder.decode(""), new JSONObject());
            String res = Base64.encodeToString(resTemp.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().callback(obj, res);
        } catch (Exception e1) {
            Log2.log(StringDecoder.decode(""), e1.getMessage());
        }
    }

    /**
     * Returns "" for an id never registered or already removed by removeUnitData. Callers treat ""
     * as "use the calling web view's rid instead".
     */
    private String getInstanceRid(String instanceId) {
        String rid = "";
        if (instanceRids.containsKey(instanceId)) {
            rid = instanceRids.get(instanceId);
        }
        return rid;
    }

    /**
     * Stops a video view named by instance id. The key argument acts as the unit id half of the
     * view-map key. It sends an error when options is missing, when the id is not in the map, or
     * when the view is not an MBridgeBTVideoView. Any throwable, including a ClassCastException
     * when obj is not a WindVaneContext, is turned into an error reply.
     */
    public final void stopVideo(Object obj, JSONObject argument) {
        try {
            String key = argument.optString(StringDecoder.decode(""));
            String instanceId = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(instanceId);
            // Fallback rid. The calling web view's rid applies only when this instance id was
            // never registered. With no web view either, rid stays "" and getViewMap uses a key
            // with an empty rid half.
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }

            // Options must be present even though nothing is read from it; its absence is the
            // first error checked.
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                LinkedHashMap<String, View> views = getViewMap(key, rid);
                if (views.containsKey(instanceId)) {
                    View view = views.get(instanceId);
                    if (view instanceof MBridgeBTVideoView) {
                        MBridgeBTVideoView videoView = (MBridgeBTVideoView) view;
                        videoView.stop();
                        sendSuccess(obj, instanceId);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Validation probe: it replies only when options is missing. When options is present it sends
     * no reply at all. The string read before it is not used.
     */
    public final void checkBaseParams(Object obj, JSONObject argument) {
        try {
            argument.optString(StringDecoder.decode(""));
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options == null) {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
        }
    }

    /**
     * Mutes a registered video view. The reply depends on the boolean playMute returns: true gives
     * a success with the instance id, and false gives an error.
     */
    public final void muteVideo(Object obj, JSONObject argument) {
        try {
            String key = argument.optString(StringDecoder.decode(""));
            String instanceId = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }

            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                LinkedHashMap<String, View> views = getViewMap(key, rid);
                if (views.containsKey(instanceId)) {
                    View view = views.get(instanceId);
                    if (view instanceof MBridgeBTVideoView) {
                        MBridgeBTVideoView videoView = (MBridgeBTVideoView) view;
                        boolean m = videoView.playMute();
                        if (m) {
                            sendSuccess(obj, instanceId);
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            sendError(obj, StringDecoder.decode(""));
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Unmutes a registered video view. When playUnMute returns true, the caller gets a success
     * reply and then an event carrying the instance id, in that order.
     */
    public final void unmuteVideo(Object obj, JSONObject argument) {
        try {
            String key = argument.optString(StringDecoder.decode(""));
            String instanceId = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                LinkedHashMap<String, View> views = getViewMap(key, rid);
                if (views.containsKey(instanceId)) {
                    View view = views.get(instanceId);
                    if (view instanceof MBridgeBTVideoView) {
                        MBridgeBTVideoView videoView = (MBridgeBTVideoView) view;
                        boolean m = videoView.playUnMute();
                        if (m) {
                            sendSuccess(obj, instanceId);
                            sendEvent(obj, StringDecoder.decode(""), instanceId);
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            sendSuccess(obj, StringDecoder.decode(""));
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Reports the mute state of a video view. It builds its payload by hand because the data
     * object holds two fields, the instance id and the integer from getMute, while sendSuccess
     * carries only one. The encoding and callback match sendSuccess.
     */
    public final void getVideoMute(Object obj, JSONObject argument) {
        try {
            String key = argument.optString(StringDecoder.decode(""));
            String instanceId = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }

            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                LinkedHashMap<String, View> views = getViewMap(key, rid);
                if (views.containsKey(instanceId)) {
                    View view = views.get(instanceId);
                    if (view instanceof MBridgeBTVideoView) {
                        MBridgeBTVideoView videoView = (MBridgeBTVideoView) view;
                        int r = videoView.getMute();
                        JSONObject resTemp = new JSONObject();
                        resTemp.put(StringDecoder.decode(""), successCode);
                        JSONObject dataTemp = new JSONObject();
                        dataTemp.put(StringDecoder.decode(""), instanceId);
                        dataTemp.put(StringDecoder.decode(""), r);
                        resTemp.put(StringDecoder.decode(""), dataTemp);
                        String res = Base64.encodeToString(resTemp.toString().getBytes(), Base64.NO_WRAP);
                        WindVaneBridge.getInstance().callback(obj, res);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + r);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Same probe as checkBaseParams: it answers only when options is missing and stays silent
     * otherwise.
     */
    public final void checkVideoParams(Object obj, JSONObject argument) {
        try {
            argument.optString(StringDecoder.decode(""));
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options == null) {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
        }
    }

    /**
     * Reads two strings and options without using them. Any exception thrown while reading is
     * reported through sendError with its message.
     */
    public final void checkRequestParams(Object obj, JSONObject argument) {
        try {
            argument.optString(StringDecoder.decode(""));
            argument.optString(StringDecoder.decode(""));
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                sendError(obj, StringDecoder.decode(""));
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
        }
    }

    /**
     * Calls preload on a registered MBTempContainer and replies with its instance id. A missing
     * id, a view of another type, or missing options each give an error.
     */
    public final void preloadContainer(Object obj, JSONObject argument) {
        try {
            String key = argument.optString(StringDecoder.decode(""));
            String instanceId = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                LinkedHashMap<String, View> views = getViewMap(key, rid);
                if (views.containsKey(instanceId)) {
                    View view = views.get(instanceId);
                    if (view instanceof MBTempContainer) {
                        MBTempContainer container = (MBTempContainer) view;
                        container.preload();
                        sendSuccess(obj, instanceId);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Tears down every view registered under one unit id and rid. Each web, video and
     * temporary-container view is destroyed as it is visited, and video views are also removed
     * from VideoPlayerBridge by their own instance id. The MBridgeBTContainer found becomes the
     * root. Children are destroyed even when no root is found, in which case the reply is an
     * error.
     */
    public final void destroyAll(Object obj, JSONObject argument) {
        try {
            String key = argument.optString(StringDecoder.decode(""));
            String instanceId = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(instanceId);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }

            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));
            if (options != null) {
                LinkedHashMap<String, View> views = getViewMap(key, rid);
                // An empty map, including one getViewMap has just created for an unknown key, is
                // reported as an error, and nothing is destroyed.
                if (views.size() > 0) {
                    MBridgeBTContainer root = null;
                    Set<String> values = views.keySet();
                    Iterator<String> valueIterator = values.iterator();
                    while (valueIterator.hasNext()) {
                        String k = valueIterator.next();
                        View v = views.get(k);
                        if (v instanceof MBridgeBTContainer) {
                            // If the map holds more than one MBridgeBTContainer, the last one in
                            // insertion order becomes the root.
                            root = ((MBridgeBTContainer)v);
                        } else if (v instanceof MBridgeBTWebView) {
                            ((MBridgeBTWebView)v).onDestory();
                        } else if (v instanceof MBridgeBTVideoView) {
                            String videoInstanceId = ((MBridgeBTVideoView)v).getInstanceId();
                            VideoPlayerBridge.getInstance().removeView(videoInstanceId);
                            ((MBridgeBTVideoView)v).onDestory();
                        } else if (v instanceof MBTempContainer) {
                            ((MBTempContainer)v).onDestroy();
                        }
                    }
                    // With a root found, the ad is closed, the inner map is emptied, and the outer
                    // entry is removed. The next getViewMap for this unit and rid then starts a
                    // new empty map.
                    if (root != null) {
                        root.onAdClose();
                        viewsByKey.remove(views);
                        views.clear();
                        // Rebuilds the composite key exactly as getViewMap does (unit id,
                        // separator, rid), so the outer entry removed is the one the views came
                        // from.
                        key = key + StringDecoder.decode("") + rid;
                        viewsByKey.remove(key);
                        sendSuccess(obj, instanceId);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + key);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Sends a channel name and options object to every MBridgeBTWebView and MBridgeBTLayout under
     * one unit id. The argument carries no instance id, so the rid always comes from the calling
     * web view, and instanceRids is not used. Views of other types are skipped, and the reply is a
     * success with an empty payload.
     */
    public final void broadcastToViews(Object obj, JSONObject argument) {
        try {
            WindVaneContext wc = (WindVaneContext) obj;
            String rid = "";
            if (wc.webView != null) {
                rid = wc.webView.getRid();
            }

            String key = argument.optString(StringDecoder.decode(""));
            String channel = argument.optString(StringDecoder.decode(""));
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));

            LinkedHashMap<String, View> views = getViewMap(key, rid);
            // getViewMap never returns null, so only an empty map leads to the error reply.
            if (views != null && views.size() > 0) {
                Set<String> values = views.keySet();
                Iterator<String> valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    String k = valueIterator.next();
                    View v = views.get(k);
                    if (v instanceof MBridgeBTWebView) {
                        ((MBridgeBTWebView)v).broadcast(channel, options);
                    }
                    if (v instanceof MBridgeBTLayout) {
                        ((MBridgeBTLayout)v).broadcast(channel, options);
                    }
                }
                sendSuccess(obj, "");
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Updates reward data on a temporary container. options is not null-checked, so a missing
     * options object throws and the catch sends an error with the exception message. An absent
     * reward object leaves reward null and rewardId "", and both are still passed to the
     * container.
     */
    public final void setRewardInfo(Object obj, JSONObject argument) {
        try {
            WindVaneContext wc = (WindVaneContext) obj;
            String rid = "";
            if (wc.webView != null) {
                rid = wc.webView.getRid();
            }
            String key = argument.optString(StringDecoder.decode(""));
            String instanceId = argument.optString(StringDecoder.decode(""));
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));

            String userId = options.optString(StringDecoder.decode(""));
            boolean campaignExpired = options.optBoolean(StringDecoder.decode(""));
            JSONObject rewardTemp = options.optJSONObject(StringDecoder.decode(""));
            CacheItem reward = null;
            String rewardId = "";
            if (rewardTemp != null) {
                String name = rewardTemp.optString(StringDecoder.decode("") );
                int amount = rewardTemp.optInt(StringDecoder.decode(""));
                reward = new CacheItem(name, amount);
                rewardId = rewardTemp.optString(StringDecoder.decode(""));
            }
            String data = options.optString(StringDecoder.decode(""));

            // canCall becomes true only when the map has views and the instance id is in unitIds,
            // which only createTempContainer fills and removeUnitData clears. When canCall is true
            // but the view is not a container, the inner branch has already replied, so no second
            // error is sent.
            boolean canCall = false;
            LinkedHashMap<String, View> views = getViewMap(key, rid);
            if (views.size() > 0) {
                if (unitIds.containsKey(instanceId)) {
                    canCall = true;
                    View view = views.get(instanceId);
                    if (view instanceof MBTempContainer) {
                        MBTempContainer container = (MBTempContainer) view;
                        container.setReward(reward);
                        container.setUserId(userId);
                        container.setRewardId(rewardId);
                        container.setCampaignExpired(campaignExpired);
                        // Extra data replaces the container's previous value only when it is
                        // non-empty, so an empty string keeps whatever was set before.
                        if (!TextUtils.isEmpty(data)) {
                            container.setDeveloperExtraData(data);
                        }
                        sendSuccess(obj, instanceId);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
                    }
                }
            }
            if (!canCall) {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Forwards a named event to the web view inside a registered container. unitId picks the view
     * map, key names the container, data is the event name, and params (or {} when absent) is
     * Base64-encoded as the event body. Only direct children are searched, and the first
     * WindVaneWebView found gets the event and ends the method. options is not null-checked; a
     * missing options object throws and is reported by the catch.
     */
    public final void dispatchToWebView(Object obj, JSONObject argument) {
        try {
            WindVaneContext wc = (WindVaneContext) obj;
            String rid = "";
            if (wc.webView != null) {
                rid = wc.webView.getRid();
            }

            String unitId = argument.optString(StringDecoder.decode(""));
            String key = argument.optString(StringDecoder.decode(""));
            JSONObject options = argument.optJSONObject(StringDecoder.decode(""));

            String data = options.optString(StringDecoder.decode(""));
            JSONObject params = options.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                params = new JSONObject();
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            // A map with views but no matching container, or a container with no direct
            // WindVaneWebView child, falls through to the error below the loop.
            if (views.size() > 0) {
                View view = views.get(key);
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    int count = group.getChildCount();
                    for (int i=0;i < count;i++) {
                        View v = group.getChildAt(i);
                        if (v instanceof WindVaneWebView) {
                            WindVaneWebView webView = (WindVaneWebView) v;
                            String res = Base64.encodeToString(params.toString().getBytes(), Base64.NO_WRAP);
                            WindVaneBridge.getInstance().callbackEvent(webView, data, res);
                            sendSuccess(obj, key);
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + key);
                            return;
                        }
                    }
                }
                // 未找到可分发的 WebView
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + key);
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Parses a campaign and warms the cache for its image and icon URLs on a new thread. The
     * success reply is sent right away, without waiting for the thread, so it only confirms that
     * parsing worked. A missing campaign object or one that fails to parse gives an error, and no
     * thread is started.
     */
    public final void preloadCampaign(Object obj, JSONObject argument) {
        try {
            JSONObject cTemp = argument.optJSONObject(StringDecoder.decode(""));
            if (cTemp == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }
            CampaignEx campaignEx = CampaignEx.parseCampaignWithBackData(cTemp);
            if (campaignEx == null){
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            // Each call starts its own unpooled thread. campaignEx is effectively final, so the
            // anonymous Runnable can capture it.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    cacheCampaignResource(campaignEx.getImageUrl(), campaignEx);
                    cacheCampaignResource(campaignEx.getIconUrl(), campaignEx);
                }
            });
            thread.start();
            String res = "";
            sendSuccess(obj, res);
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
        }
    }

    /**
     * Answers a batch of lookups in one reply. params holds an array of items, each with a tag and
     * an integer type: 1 reads a download record from the database, 2 asks DownloadManager for a
     * cache path, 3 checks a local file, and 4 asks FileUtils for file info. Each answered item
     * adds a {tag: info} object to the result array. Items with an empty tag or any other type are
     * left out.
     */
    public final void queryDownloadStatus(Object obj, JSONObject params) {
        JSONObject jsonObject = new JSONObject();
        // A null params gets an error reply built by hand here, since this method does not go
        // through sendError.
        if (params == null) {
            try {
                jsonObject.put(StringDecoder.decode(""), errorCode);
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                String message = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
                WindVaneBridge.getInstance().callback(obj, message);
                return;
            } catch (JSONException e) {
                Log2.log(StringDecoder.decode(""), e.getMessage());
                return;
            }
        }

        // The success code and an empty message are written first. The catch at the end overwrites
        // the same keys if anything later fails.
        try {
            jsonObject.put(StringDecoder.decode(""), successCode);
            jsonObject.put(StringDecoder.decode(""), "");
            // getJSONArray throws when the array is missing instead of returning null, so that
            // case goes to the outer catch. Only a present but empty array reaches the error
            // branch below.
            JSONArray array = params.getJSONArray(StringDecoder.decode(""));
            if (array != null && array.length() > 0) {
                JSONArray resultArray = new JSONArray();
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = array.getJSONObject(i);
                    String tag = item.optString(StringDecoder.decode(""), "");
                    // getInt throws when an item has no type, which fails the whole batch through
                    // the outer catch, not just that item.
                    int type = item.getInt(StringDecoder.decode(""));

                    JSONObject data = new JSONObject();
                    if (type == 1 && !TextUtils.isEmpty(tag)) {
                        JSONObject info = new JSONObject();
                        CampaignDao instance = CampaignDao.getInstance(DatabaseHelper.getInstance(SdkController.getInstance().getContext()));
                        DownloadRecord record = instance.query(tag);
                        // A tag with no download record is only logged and adds nothing to the
                        // results, so the caller sees fewer entries than it asked for.
                        if (record != null) {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                            info.put(StringDecoder.decode(""), 1);
                            info.put(StringDecoder.decode(""), record.getProgress());

                            // The same path goes into two fields of info. When the record has no
                            // path, both fields hold "".
                            String path = record.getPath();
                            if (TextUtils.isEmpty(path)) {
                                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                info.put(StringDecoder.decode(""), "");
                                info.put(StringDecoder.decode(""), "");
                            } else {
                                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                info.put(StringDecoder.decode(""), path);
                                info.put(StringDecoder.decode(""), path);
                            }

                            // Record status 5 maps to 1 in the reply, and every other status maps
                            // to 0.
                            if (record.getStatus() == 5) {
                                info.put(StringDecoder.decode(""), 1);
                            } else {
                                info.put(StringDecoder.decode(""), 0);
                            }

                            data.put(tag, info);
                            resultArray.put(data);
                        } else {
                            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else if (type == 2 && !TextUtils.isEmpty(tag)) {
                        JSONObject info = new JSONObject();
                        info.put(StringDecoder.decode(""), 2);
                        String result = DownloadManager.getInstance().getCachePath(tag);
                        if (result == null) {
                            result = "";
                        }
                        info.put(StringDecoder.decode(""), result);
                        data.put(tag, info);
                        resultArray.put(data);
                    } else if (type == 3 && !TextUtils.isEmpty(tag)) {
                        String result = "";
                        try {
                            // Type 3 treats the tag as a filesystem path. result is a fixed prefix
                            // plus the tag only when the path is an existing, readable regular
                            // file; otherwise it stays "". An exception from the file checks is
                            // swallowed, and result stays "".
                            File file = new File(tag);
                            if (file.exists() && file.isFile() && file.canRead()) {
                                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
                                result = StringDecoder.decode("") + tag;
                            }
                        } catch (Throwable e) {
                            if (MBridgeConstans.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                        JSONObject info = new JSONObject();
                        info.put(StringDecoder.decode(""), 3);
                        info.put(StringDecoder.decode(""), result);
                        data.put(tag, info);
                        resultArray.put(data);
                    } else if (type == 4 && !TextUtils.isEmpty(tag)) {
                        JSONObject info = new JSONObject();
                        info.put(StringDecoder.decode(""), 4);
                        // A null from FileUtils becomes "", so the field is always present for
                        // type 4 items.
                        String result = FileUtils.getFileInfo(tag);
                        if (result == null) {
                            result = "";
                        }
                        info.put(StringDecoder.decode(""), result);
                        data.put(tag, info);
                        resultArray.put(data);
                    }
                }
                jsonObject.put(StringDecoder.decode(""), resultArray);
                String message = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
                WindVaneBridge.getInstance().callback(obj, message);
            } else {
                try {
                    jsonObject.put(StringDecoder.decode(""), errorCode);
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    String message = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
                    WindVaneBridge.getInstance().callback(obj, message);
                } catch (JSONException e) {
                    Log2.log(StringDecoder.decode(""), e.getMessage());
                }
            }
        } catch (Throwable e) {
            // On failure, put replaces the success code and empty message already written, so the
            // reply carries errorCode and the exception's localized message. A failure while
            // building that reply is only logged.
            try {
                jsonObject.put(StringDecoder.decode(""), errorCode);
                jsonObject.put(StringDecoder.decode(""), e.getLocalizedMessage());
                String message = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
                WindVaneBridge.getInstance().callback(obj, message);
            } catch (JSONException e1) {
                Log2.log(StringDecoder.decode(""), e1.getMessage());
            }
        }
    }

    /**
     * Creates a native end-card view for a unit. unitId and params are required. Campaign and unit
     * settings are parsed from params, and each may be null. The view gets a VideoSignalHandler
     * bound to the campaign, is registered under a new instance id, and starts preLoadData. When
     * the campaign fails to parse, the view is still registered and preloading, but the reply is
     * an error.
     */
    public final void createNativeEC(Object obj, JSONObject argument) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + argument);
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null || TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String rid = "";
            JSONObject campaignTemp = params.optJSONObject(StringDecoder.decode(""));
            CampaignEx campaignEx = CampaignEx.parseCampaignWithBackData(campaignTemp);
            // unitId is already known to be non-empty here, so only a parsed campaign decides
            // whether the campaign request id becomes the first rid candidate.
            if (campaignEx != null && !TextUtils.isEmpty(unitId)) {
                campaignEx.setCampaignUnitId(unitId);
                rid = campaignEx.getRequestId();
            }

            JSONObject unitSettingTemp = params.optJSONObject(StringDecoder.decode(""));
            UnitSetting unitSetting = UnitSetting.parse(unitSettingTemp);
            if (unitSetting != null) {
                unitSetting.setUnitId(unitId);
            }

            MBridgeBTNativeEC view = new MBridgeBTNativeEC(SdkController.getInstance().getContext());
            view.setCampaign(campaignEx);

            VideoSignalHandler jsCommon = new VideoSignalHandler(null, campaignEx);
            jsCommon.setUnitId(unitId);
            view.setJSCommon(jsCommon);
            view.setUnitId(unitId);
            view.setRewardUnitSetting(unitSetting);
            WindVaneContext ctx = (WindVaneContext) obj;
            // When the call comes from a web view, its rid replaces the campaign request id. The
            // rid is therefore the web view's, else the campaign's request id, else "".
            if (ctx.webView != null) {
                WindVaneWebView webView = ctx.webView;
                rid = webView.getRid();
                view.setCreateWebView(webView);
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            String instanceId = nextInstanceId();
            // The rid is recorded under the new id before the view is stored, so commands that
            // name this id later resolve to the same map.
            instanceRids.put(instanceId, rid);

            view.setInstanceId(instanceId);
            views.put(instanceId, view);
            view.preLoadData();
            if (campaignEx == null) {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                sendSuccess(obj, instanceId);
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Returns null for ids that no temporary container was created under, or that removeUnitData
     * has cleared.
     */
    public final CampaignEx getCampaign(String instanceId) {
        CampaignEx campaignEx = null;
        if (campaigns.containsKey(instanceId)) {
            campaignEx = campaigns.get(instanceId);
        }
        return campaignEx;
    }

    /**
     * 保存 notch padding
     */
    public final void setNotchPadding2(int v1, int v2, int v3, int v4, int v5) {
        // Saves notch padding for later attachments, in left, top, right, bottom, corner order.
        // Nothing already on screen is changed. The values apply only when appendToGroup or
        // addViewWithLayout next attach an MBTempContainer, and they stay until this method is
        // called again.
        Log2.log(StringDecoder.decode(""),
                StringDecoder.decode("") + String.format(StringDecoder.decode(""), v1, v2, v3, v4, v5));
        notchInfo = NotchUtils.buildNotchInfo(v1, v2, v3, v4, v5);
        notchLeft = v1;
        notchTop = v2;
        notchRight = v3;
        notchBottom = v4;
        notchCorner = v5;
    }

    /**
     * Same shape as sendError, but addressed to a given WebView instead of a bridge context. The
     * status is always errorCode, and a failure is only logged.
     */
    public final void sendResultToView(WebView w, String message) {
        try {
            JSONObject resTemp = new JSONObject();
            resTemp.put(StringDecoder.decode(""), errorCode);
            resTemp.put(StringDecoder.decode(""), message);
            resTemp.put(StringDecoder.decode(""), new JSONObject());
            String res = Base64.encodeToString(resTemp.toString().getBytes(), Base64.NO_WRAP);

            WindVaneBridge.getInstance().callback(w, res);
        } catch (Exception e1) {
            Log2.log(StringDecoder.decode(""), e1.getMessage());
        }
    }

    /**
     * Sends a success payload to a given WebView as an event, with instanceId passed as the event
     * name to callbackEvent. If building or sending fails, it falls back to an error reply to the
     * same WebView.
     */
    public final void sendPayloadToView(WebView w, String instanceId, String payload) {
        try {
            JSONObject resTemp = new JSONObject();
            resTemp.put(StringDecoder.decode(""), successCode);

            JSONObject dataTemp = new JSONObject();
            dataTemp.put(StringDecoder.decode(""), payload);
            resTemp.put(StringDecoder.decode(""), dataTemp);

            String res = Base64.encodeToString(resTemp.toString().getBytes(), Base64.NO_WRAP);
            WindVaneBridge.getInstance().callbackEvent(w, instanceId, res);
        } catch (Exception e1) {
            sendResultToView(w, e1.getMessage());
            Log2.log(StringDecoder.decode(""), e1.getMessage());
        }
    }

    /**
     * Event counterpart of sendSuccess. The parameter named instanceId is what callbackEvent
     * receives as the event name: callers pass a fixed event name there and the view id as
     * payload. A failure falls back to sendError on the same context.
     */
    private void sendEvent(Object obj, String instanceId, String payload) {
        try {
            JSONObject resTemp = new JSONObject();
            resTemp.put(StringDecoder.decode(""), successCode);

            JSONObject dataTemp = new JSONObject();
            dataTemp.put(StringDecoder.decode(""), payload);
            resTemp.put(StringDecoder.decode(""), dataTemp);

            String res = Base64.encodeToString(resTemp.toString().getBytes(), Base64.NO_WRAP);

            WindVaneBridge.getInstance().callbackEvent(obj, instanceId, res);
        } catch (Exception e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), e.getMessage());
        }
    }

    /**
     * Creates an MBridgeBTLayout after a delay. The arguments are read now, but the view is
     * created and the reply sent later in a runnable on the main looper, so the caller's callback
     * arrives only after delay milliseconds. params is not null-checked; a missing params object
     * throws and is reported by the catch. Exceptions thrown inside the runnable are outside this
     * try block.
     */
    public final void createDelayedLayout(final Object obj, JSONObject argument) {
        try {
            final String unitId = argument.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            final int delay = params.optInt(StringDecoder.decode(""), 0);

            // These three strings are read and their values not used.
            params.optString(StringDecoder.decode(""));
            params.optString(StringDecoder.decode(""));
            params.optString(StringDecoder.decode(""));

            JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));
            // Each side not given in the screen object defaults to -999, so buildLayoutParams and
            // the layout can tell it from a real 0 margin.
            Rect rect = new Rect(-999,-999,-999,-999);
            final int containerWidth, containerHeight;
            int containerWidth1 = 0;
            int containerHeight1 = 0;
            if (ScreenTemp != null) {
                int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);

                rect = new Rect(left1, top1, right1, bottom1);
                containerWidth1 = ScreenTemp.optInt(StringDecoder.decode(""));
                containerHeight1 = ScreenTemp.optInt(StringDecoder.decode(""));
            }
            // The captured values must be final for the anonymous Runnable, hence the copies.
            final Rect rectCopy = rect;
            containerWidth = containerWidth1;
            containerHeight = containerHeight1;

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The rid is read from the calling web view when the runnable runs, not when
                    // the command arrived, and instanceRids is not consulted because the instance
                    // id does not exist yet.
                    WindVaneContext wc = (WindVaneContext) obj;
                    WindVaneWebView w = null;
                    String rid = "";
                    if (wc.webView != null) {
                        w = wc.webView;
                        rid = wc.webView.getRid();
                    }

                    LinkedHashMap<String, View> views = getViewMap(unitId, rid);

                    String instanceId = nextInstanceId();
                    instanceRids.put(instanceId, rid);
                    MBridgeBTLayout layout = new MBridgeBTLayout(SdkController.getInstance().getContext());
                    views.put(instanceId, layout);
                    layout.setInstanceId(instanceId);
                    layout.setUnitId(unitId);
                    layout.setWebView(w);
                    layout.setRect(rectCopy);

                    // An explicit size is applied only when at least one dimension is positive;
                    // otherwise the layout keeps its own default size.
                    if (containerWidth > 0 || containerHeight > 0) {
                        layout.setLayout(containerWidth, containerHeight);
                    }

                    sendSuccess(obj, instanceId);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
                }
            };

            // A new Handler is made for each call. Even with delay 0, the runnable waits until a
            // later turn of the main loop.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(runnable, delay);
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Inserts the view named by viewID directly after a sibling named by tempViewID, in the
     * sibling's parent. Both ids must be in the same view map, and the sibling must already be
     * attached. Layout comes from the screen object when given, else from the view's own
     * BTBaseView rect and size. Example: a sibling at index 2 puts the new view at index 3. The
     * sibling's index is read before any detach.
     */
    public final void insertViewAfterSibling(Object obj, JSONObject argument, boolean remove) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            // In this method, parentView is the view being inserted and child is the existing
            // sibling that marks the position.
            String tempViewID = params.optString(StringDecoder.decode(""));
            JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID) && views.containsKey(tempViewID)) {
                View parentView = views.get(viewID);
                View child = views.get(tempViewID);

                if (child != null && child.getParent() != null) {
                    ViewGroup parent = (ViewGroup) child.getParent();
                    int index = parent.indexOfChild(child);

                    int width = 0;
                    int height = 0;

                    Rect rect = null;
                    // Without a screen object and without a BTBaseView, rect stays null and the
                    // size stays 0, so the view fills the parent with no margins.
                    if (ScreenTemp == null) {
                        if (parentView instanceof BTBaseView) {
                            rect = ((BTBaseView) parentView).getRect();
                            width = ((BTBaseView) parentView).getViewWidth();
                            height = ((BTBaseView) parentView).getViewHeight();
                        }
                    } else {
                        int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        rect = new Rect(left1, top1, right1, bottom1);
                        width = ScreenTemp.optInt(StringDecoder.decode(""));
                        height = ScreenTemp.optInt(StringDecoder.decode(""));
                    }

                    // The template is matched to the parent's type so buildLayoutParams returns
                    // the matching subclass. For any other parent type, the plain params pass
                    // through unchanged and the rect and size are dropped.
                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    if (parent instanceof FrameLayout) {
                        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (parent instanceof RelativeLayout) {
                        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (parent instanceof LinearLayout) {
                        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(p, rect, width, height);
                    // ViewGroup.addView throws IllegalStateException for a view that still has a
                    // parent, so callers moving an attached view pass remove=true to detach it
                    // first. Without it, such a call ends in the catch and an error reply.
                    if (remove) {
                        ViewHider.detach(parentView);
                    }
                    parent.addView(parentView, index + 1, layoutParams);
                    sendSuccess(obj, viewID);
                    // The caller gets the success reply first and then an event carrying the view
                    // id.
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID
                            + StringDecoder.decode("") + tempViewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Stores an orientation per key. getOrientation reads the same map and returns 2 for unknown
     * keys, and removeOrientation deletes the entry.
     */
    public final void setOrientation(String key, int orientation) {
        orientations.put(key, orientation);
    }

    /**
     * Keeps a strong reference to the activity until removeActivity is called with the same key.
     */
    public final void putActivity(String key, Activity activity) {
        activities.put(key, activity);
    }

    /**
     * Lets outside code tie an instance id to a rid, so bridge commands naming that id look in
     * that rid's view map.
     */
    public final void putInstanceRid(String instanceId, String rid) {
        instanceRids.put(instanceId, rid);
    }

    /**
     * Returns null for ids not created by createTempContainer or already cleared by
     * removeUnitData.
     */
    public final UnitSetting getRewardSetting(String instanceId) {
        UnitSetting unitSetting = null;
        if (rewardSettings.containsKey(instanceId)) {
            unitSetting = rewardSettings.get(instanceId);
        }
        return unitSetting;
    }

    /**
     * Example: with the counter at 10000, the first call returns "10001" and the next "10002".
     */
    public final String nextInstanceId() {
        instanceCounter++;
        return String.valueOf(instanceCounter);
    }

    /**
     * 按 unitId 与 rid 的组合键缓存视图，不存在时新建
     */
    public final synchronized LinkedHashMap<String, View> getViewMap(String unitId, String rid) {
        // Synchronized so that two callers asking for the same new key cannot each create a
        // separate map and lose views put into one of them. Example: unit "u1" and rid "r9" become
        // "u1", the separator and "r9". An empty rid still gives its own distinct key.
        LinkedHashMap<String, View> views;
        String key = unitId + StringDecoder.decode("") + rid;
        if (viewsByKey.containsKey(key)) {
            views = viewsByKey.get(key);
        } else {
            views = new LinkedHashMap<>();
            viewsByKey.put(key, views);
        }
        return views;
    }

    /**
     * Performs clicks for a JSON array of units given as a string. Each item has a click flag (any
     * non-zero value is true), a unit id and a material value. Material 0 goes to performClick;
     * any other value goes to performClickWithType, which also receives that value. Empty data
     * does nothing and sends no reply. A parse or click failure is only logged, and the caller
     * gets no reply.
     */
    public final void batchClickUnits(Object obj, String data) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    int click = item.optInt(StringDecoder.decode(""));
                    String unitId = item.optString(StringDecoder.decode(""));
                    int material = item.optInt(StringDecoder.decode(""));
                    if (material == 0) {
                        ClickHelper.performClick(SdkController.getInstance().getContext(), null, "", unitId, false, click != 0);
                    } else {
                        int pos = material;
                        ClickHelper.performClickWithType(SdkController.getInstance().getContext(), null, "", unitId, false, click != 0, pos);
                    }
                }
                sendSuccess(obj, "");
            } catch (Throwable e) {
                Log2.logError(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Creates an MBridgeBTWebView after a delay, in the same way createDelayedLayout does. The
     * file URL, file path and HTML are copied into finals for the runnable, which registers the
     * view, sets its content, rect, rid and creating web view, starts preload, and only then
     * replies. params is not null-checked; a missing params object throws and is reported by the
     * catch.
     */
    public final void createWebView(final Object obj, JSONObject argument) {
        try {
            final String unitId = argument.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            final JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            final int delay = params.optInt(StringDecoder.decode(""), 0);

            String fileURL = params.optString(StringDecoder.decode(""));
            String filePath = params.optString(StringDecoder.decode(""));
            String html = params.optString(StringDecoder.decode(""));

            JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));

            Rect rect = new Rect(-999,-999,-999,-999);
            int containerWidth = 0;
            int containerHeight = 0;

            if (ScreenTemp != null) {
                int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);

                rect = new Rect(left1, top1, right1, bottom1);
                containerWidth = ScreenTemp.optInt(StringDecoder.decode(""));
                containerHeight = ScreenTemp.optInt(StringDecoder.decode(""));
            }
            final Rect rectCopy = rect;
            final int containerWidth1 = containerWidth;
            final int containerHeight1 = containerHeight;

            final String mfileURL = fileURL;
            final String mfilePath = filePath;
            final String mhtml = html;

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    WindVaneContext wc = (WindVaneContext) obj;
                    WindVaneWebView w = null;
                    String rid = "";
                    if (wc.webView != null) {
                        w = wc.webView;
                        rid = wc.webView.getRid();
                    }

                    LinkedHashMap<String, View> views = getViewMap(unitId, rid);

                    String instanceId = nextInstanceId();
                    instanceRids.put(instanceId, rid);
                    MBridgeBTWebView temp = new MBridgeBTWebView(SdkController.getInstance().getContext());
                    views.put(instanceId, temp);
                    temp.setInstanceId(instanceId);
                    temp.setUnitId(unitId);
                    temp.setFileURL(mfileURL);
                    temp.setFilePath(mfilePath);
                    temp.setHtml(mhtml);
                    temp.setRect(rectCopy);
                    temp.setWebViewRid(rid);
                    temp.setCreateWebView(w);
                    // As in createDelayedLayout, the size is set only when at least one dimension
                    // is positive.
                    if (containerWidth1 > 0 || containerHeight1 > 0) {
                        temp.setLayout(containerWidth1, containerHeight1);
                    }
                    temp.preload();

                    sendSuccess(obj, instanceId);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
                }
            };

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(runnable, delay);
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Inserts the view named by viewID in front of the sibling's position in the sibling's parent,
     * with the same lookup, layout and remove rules as insertViewAfterSibling. The index is the
     * sibling's index minus one, with a floor of 0. Example: children [A, B, C, S] with S at 3
     * give index 2 and [A, B, V, C, S]. With S at 0 or 1, the view goes to index 0.
     */
    public final void insertViewRelative(Object obj, JSONObject argument, boolean remove) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);

            if (TextUtils.isEmpty(rid)) {
                WindVaneContext wc = (WindVaneContext) obj;
                if (wc.webView != null) {
                    rid = wc.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String tempViewID = params.optString(StringDecoder.decode(""));
            JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID) && views.containsKey(tempViewID)) {
                View parentView = views.get(viewID);
                View child = views.get(tempViewID);

                if (child != null && child.getParent() != null) {
                    ViewGroup parent = (ViewGroup) child.getParent();
                    int index = parent.indexOfChild(child);

                    int width = 0;
                    int height = 0;

                    Rect rect = null;
                    if (ScreenTemp == null) {
                        if (parentView instanceof BTBaseView) {
                            rect = ((BTBaseView) parentView).getRect();
                            width = ((BTBaseView) parentView).getViewWidth();
                            height = ((BTBaseView) parentView).getViewHeight();
                        }
                    } else {
                        int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        rect = new Rect(left1, top1, right1, bottom1);
                        width = ScreenTemp.optInt(StringDecoder.decode(""));
                        height = ScreenTemp.optInt(StringDecoder.decode(""));
                    }

                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    if (parent instanceof FrameLayout) {
                        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (parent instanceof RelativeLayout) {
                        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (parent instanceof LinearLayout) {
                        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(p, rect, width, height);
                    if (remove) {
                        ViewHider.detach(parentView);
                    }
                    parent.addView(parentView, --index > -1 ? index : 0, layoutParams);
                    sendSuccess(obj, viewID);
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Returns "" for ids not created by createTempContainer or already cleared by removeUnitData.
     */
    public final String getUnitId(String instanceId) {
        String unitId = "";
        if (unitIds.containsKey(instanceId)) {
            unitId = unitIds.get(instanceId);
        }
        return unitId;
    }

    /**
     * Creates and registers an MBridgeBTVideoView. Missing display flags default to 0, and
     * orientation defaults to 1. The rid is picked as in createNativeEC: the calling web view's
     * rid wins over the campaign request id. A campaign that fails to parse gives an error reply,
     * but the view stays registered and preloading.
     */
    public final void createVideoView(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null || TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String rid = "";
            JSONObject campaignTemp = params.optJSONObject(StringDecoder.decode(""));
            CampaignEx campaignEx = CampaignEx.parseCampaignWithBackData(campaignTemp);
            if (campaignEx != null && !TextUtils.isEmpty(unitId)) {
                campaignEx.setCampaignUnitId(unitId);
                rid = campaignEx.getRequestId();
            }

            int showTime = params.optInt(StringDecoder.decode(""), 0);
            int showMute = params.optInt(StringDecoder.decode(""), 0);
            int showClose = params.optInt(StringDecoder.decode(""), 0);
            int orientation = params.optInt(StringDecoder.decode(""), 1);
            int progressBarState = params.optInt(StringDecoder.decode(""), 0);

            MBridgeBTVideoView view = new MBridgeBTVideoView(SdkController.getInstance().getContext());
            view.setCampaign(campaignEx);
            view.setUnitId(unitId);
            view.setShowMute(showMute);
            view.setShowTime(showTime);
            view.setShowClose(showClose);
            view.setOrientation(orientation);
            view.setProgressBarState(progressBarState);
            WindVaneContext ctx = (WindVaneContext) obj;
            if (ctx.webView != null) {
                WindVaneWebView webView = ctx.webView;
                rid = webView.getRid();
                view.setCreateWebView(webView);
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            String instanceId = nextInstanceId();
            instanceRids.put(instanceId, rid);
            view.setInstanceId(instanceId);
            views.put(instanceId, view);
            view.preLoadData();
            if (campaignEx == null) {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                sendSuccess(obj, instanceId);
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + instanceId);
            }

            // The view is added to VideoPlayerBridge after the reply, whether or not the campaign
            // parsed. destroyAll removes it there again by the same instance id.
            VideoPlayerBridge.getInstance().addView(instanceId, view);
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Creates a temporary container for a unit and records its unit id, campaign and reward
     * settings in the side maps. Those entries are what setRewardInfo, getUnitId, getCampaign and
     * getRewardSetting look up later. unitId and params are required. The reply carries the new
     * instance id.
     */
    public final void createTempContainer(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null || TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            int mute = params.optInt(StringDecoder.decode(""));

            String rid = "";
            JSONObject campaignTemp = params.optJSONObject(StringDecoder.decode(""));
            CampaignEx campaignEx = CampaignEx.parseCampaignWithBackData(campaignTemp);
            if (campaignEx != null && !TextUtils.isEmpty(unitId)) {
                campaignEx.setCampaignUnitId(unitId);
                rid = campaignEx.getRequestId();
            }

            JSONObject unitSettingTemp = params.optJSONObject(StringDecoder.decode(""));
            UnitSetting unitSetting = UnitSetting.parse(unitSettingTemp);
            if (unitSetting != null) {
                unitSetting.setUnitId(unitId);
            }
            String userId = params.optString(StringDecoder.decode(""));
            // Here the campaign request id takes precedence, and the calling web view's rid is
            // used only when it is empty. createNativeEC and createVideoView use the opposite
            // order.
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            String tempInstanceId = nextInstanceId();
            instanceRids.put(tempInstanceId, rid);
            MBTempContainer view = new MBTempContainer(SdkController.getInstance().getContext());
            view.setInstanceId(tempInstanceId);
            view.setUnitId(unitId);
            view.setCampaign(campaignEx);
            view.setRewardUnitSetting(unitSetting);

            view.setBigOffer(true);

            if (!TextUtils.isEmpty(userId)) {
                view.setUserId(userId);
            }

            JSONObject rewardTemp = params.optJSONObject(StringDecoder.decode(""));
            if (rewardTemp != null) {
                String rewardId = rewardTemp.optString(StringDecoder.decode(""));
                String name = rewardTemp.optString(StringDecoder.decode(""));
                int amount = rewardTemp.optInt(StringDecoder.decode(""));

                // The reward is applied only when it has a name, and the reward id only when it is
                // non-empty, so partial reward objects leave the container's own defaults in
                // place.
                CacheItem reward = new CacheItem(name, amount);
                if (!TextUtils.isEmpty(rewardId)) {
                    view.setRewardId(rewardId);
                }
                if (!TextUtils.isEmpty(reward.getName())) {
                    view.setReward(reward);
                }
            }

            String data = params.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(data)) {
                view.setDeveloperExtraData(data);
            }

            // The container is put into the view map only after every setter has run, so no other
            // command can find it half configured.
            view.setMute(mute);
            views.put(tempInstanceId, view);
            unitIds.put(tempInstanceId, unitId);
            campaigns.put(tempInstanceId, campaignEx);
            rewardSettings.put(tempInstanceId, unitSetting);

            sendSuccess(obj, tempInstanceId);
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + tempInstanceId);
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    public final void removeActivity(String key) {
        activities.remove(key);
    }

    /**
     * 2 is the value returned for any key without a stored orientation.
     */
    public final int getOrientation(String unitId) {
        int orientation = 2;
        if (orientations.containsKey(unitId)) {
            orientation = orientations.get(unitId);
        }
        return orientation;
    }

    /**
     * Unregisters a view and tears it down. unitId and params are required. The entry is taken out
     * of the map first, then the view is detached. If it had a parent and is a ViewGroup, its
     * direct web, video and container children are destroyed and unregistered. Finally the view
     * itself is destroyed if it is one of those three types.
     */
    public final void removeView(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null || TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            // getViewMap never returns null, so the null test never matches here. An id not in the
            // map gives the error reply.
            if (views == null || !views.containsKey(viewID)) {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            View view = views.get(viewID);
            views.remove(viewID);
            // The child cleanup is nested inside this check, so a view that was already detached
            // has only itself destroyed, and its children stay registered.
            if (view != null && view.getParent() != null) {
                //删除本身
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }

                //删除容器内部的viewgroup
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup)view;
                    if (viewGroup.getChildCount() > 0) {
                        int count = viewGroup.getChildCount();
                        for (int i=0;i < count; i++) {
                            View v = viewGroup.getChildAt(i);
                            if (v instanceof MBridgeBTWebView) {
                                String webInstanceId = ((MBridgeBTWebView)v).getInstanceId();
                                views.remove(webInstanceId);
                                ((MBridgeBTWebView) v).onDestory();
                            } else if (v instanceof MBridgeBTVideoView) {
                                String videoInstanceId = ((MBridgeBTVideoView)v).getInstanceId();
                                views.remove(videoInstanceId);
                                ((MBridgeBTVideoView) v).onDestory();
                            } else if (v instanceof MBTempContainer) {
                                String tempInstanceId = ((MBTempContainer)v).getInstanceId();
                                views.remove(tempInstanceId);
                                ((MBTempContainer) v).onDestroy();
                            }
                        }
                    }
                }
            }

            if (view instanceof MBTempContainer) {
                ((MBTempContainer) view).onDestroy();
            }
            if (view instanceof MBridgeBTWebView) {
                ((MBridgeBTWebView) view).onDestory();
            }
            if (view instanceof MBridgeBTVideoView) {
                ((MBridgeBTVideoView) view).onDestory();
            }
            sendSuccess(obj, viewID);
            sendEvent(obj, StringDecoder.decode(""), viewID);
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Confirms receipt by echoing the view id back in a success reply. The only condition is that
     * params is present. The first string read is not used.
     */
    public final void confirmAck(Object obj, JSONObject argument) {
        try {
            argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));

            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }
            sendSuccess(obj, viewID);
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
        }
    }

    /**
     * Drops the side-map entries for one instance id: unit id, reward settings, campaign and rid.
     * The view maps, orientations and activities are left as they are. Removing a key a map does
     * not hold changes nothing, so repeated calls are harmless.
     */
    public final void removeUnitData(String instanceId) {
        if (unitIds.containsKey(instanceId)) {
            unitIds.remove(instanceId);
        }
        if (rewardSettings.containsKey(instanceId)) {
            rewardSettings.remove(instanceId);
        }
        if (campaigns.containsKey(instanceId)) {
            campaigns.remove(instanceId);
        }
        if (instanceRids.containsKey(instanceId)) {
            instanceRids.remove(instanceId);
        }
    }

    /**
     * Changes the position and size of a registered view from a required screen object. For an
     * attached view, new params are built in the kind of its current params. Because
     * buildLayoutParams starts from MATCH_PARENT with zero margins, any side or size left out is
     * reset and not kept. Example: only left 8 given gives leftMargin dpToPx(8), other margins 0,
     * MATCH_PARENT both ways.
     */
    public final void updateLayout(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));
            if (ScreenTemp == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            int top = ScreenTemp.optInt(StringDecoder.decode(""), -999);
            int right = ScreenTemp.optInt(StringDecoder.decode(""), -999);
            int bottom = ScreenTemp.optInt(StringDecoder.decode(""), -999);
            int left = ScreenTemp.optInt(StringDecoder.decode(""), -999);

            Rect rect = new Rect(left, top, right, bottom);
            int width = ScreenTemp.optInt(StringDecoder.decode(""));
            int height = ScreenTemp.optInt(StringDecoder.decode(""));

            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view != null) {
                    if (view.getParent() != null) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.LayoutParams p = buildLayoutParams(layoutParams, rect, width, height);
                        view.setLayoutParams(p);
                        view.requestLayout();
                    } else {
                        if (view instanceof MBridgeBTWebView) {
                            ((MBridgeBTWebView)view).setRect(rect);
                            ((MBridgeBTWebView)view).setLayout(width, height);
                        }
                        if (view instanceof MBridgeBTVideoView) {
                            ((MBridgeBTVideoView)view).setRect(rect);
                            ((MBridgeBTVideoView)view).setLayout(width, height);
                        }
                    }
                    sendSuccess(obj, viewID);
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Deletes the orientation stored for this key, if any, so getOrientation returns 2 for it
     * again.
     */
    public final void removeOrientation(String instanceId) {
        if (orientations.containsKey(instanceId)) {
            orientations.remove(instanceId);
        }
    }

    /**
     * Detaches a registered view from its parent without destroying or unregistering it, so a
     * later append or insert command can attach it again by id. A view with no parent gives an
     * error.
     */
    public final void removeViewFromParent(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view != null && view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                        sendSuccess(obj, viewID);
                        sendEvent(obj, StringDecoder.decode(""), viewID);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Attaches the child named by tempViewID to the group named by viewID. A view in the map that
     * is not a ViewGroup makes the cast throw, and the catch replies with an error. The child is
     * detached first, so moving an attached view works. A temporary container gets the stored
     * notch padding and is passed to the first MBridgeBTContainer in the map, and the group
     * argument is not used in that case.
     */
    public final void appendToGroup(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String tempViewID = params.optString(StringDecoder.decode(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);

            if (views.containsKey(viewID)  && views.containsKey(tempViewID)) {
                ViewGroup group = (ViewGroup) views.get(viewID);
                View view = views.get(tempViewID);
                ViewHider.detach(view);

                if (group == null || view == null) {
                    sendError(obj, StringDecoder.decode(""));
                    return;
                }

                JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));
                if (view instanceof MBTempContainer) {
                    Log2.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + String.format(StringDecoder.decode(""),
                                    notchLeft, notchTop, notchRight, notchBottom, notchCorner));
                    MBTempContainer container = (MBTempContainer) view;
                    container.setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchCorner);

                    // Insertion order of the map decides which container is the root: the first
                    // MBridgeBTContainer found takes the child, and the loop stops. With no
                    // container in the map, the child stays detached, but the reply is still a
                    // success.
                    Set<String> values = views.keySet();
                    Iterator<String> valueIterator = values.iterator();
                    while (valueIterator.hasNext()) {
                        String k = valueIterator.next();
                        View v = views.get(k);
                        if (v instanceof MBridgeBTContainer) {
                            MBridgeBTContainer root = ((MBridgeBTContainer) v);
                            ViewHider.detach(view);
                            root.appendSubView(root, container, ScreenTemp);
                            break;
                        }
                    }
                } else {
                    int width = 0;
                    int height = 0;

                    Rect rect = null;
                    if (ScreenTemp == null) {
                        if (view instanceof BTBaseView) {
                            rect = ((BTBaseView) view).getRect();
                            width = ((BTBaseView) view).getViewWidth();
                            height = ((BTBaseView) view).getViewHeight();
                        }
                    } else {
                        int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        rect = new Rect(left1, top1, right1, bottom1);
                        width = ScreenTemp.optInt(StringDecoder.decode(""));
                        height = ScreenTemp.optInt(StringDecoder.decode(""));
                    }

                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    if (group instanceof FrameLayout) {
                        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof RelativeLayout) {
                        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof LinearLayout) {
                        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    // Any other child is added at the end of the group, with layout from the
                    // screen object or from its own BTBaseView rect and size, as in the insert
                    // methods.
                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(p, rect, width, height);
                    ViewHider.detach(view);
                    group.addView(view, layoutParams);
                }

                sendSuccess(obj, viewID);
                sendEvent(obj, StringDecoder.decode(""), viewID);
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID
                        + StringDecoder.decode("") + tempViewID);
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Same as appendToGroup but with the roles swapped: viewID names the child and tempViewID the
     * group, and unitId must be non-empty. A temporary container is handed to the root container
     * without the stored notch padding.
     */
    public final void addViewToGroup(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null || TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String tempViewID = params.optString(StringDecoder.decode(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)  && views.containsKey(tempViewID)) {
                ViewGroup group = (ViewGroup) views.get(tempViewID);
                View view = views.get(viewID);

                // The child is detached before the null check and again before each add.
                ViewHider.detach(view);
                if (group == null || view == null) {
                    sendError(obj, StringDecoder.decode(""));
                    return;
                }

                JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));
                if (view instanceof MBTempContainer) {
                    Set<String> values = views.keySet();
                    Iterator<String> valueIterator = values.iterator();
                    while (valueIterator.hasNext()) {
                        String k = valueIterator.next();
                        View v = views.get(k);
                        if (v instanceof MBridgeBTContainer) {
                            MBridgeBTContainer root = ((MBridgeBTContainer) v);
                            ViewHider.detach(view);
                            root.appendSubView(root, (MBTempContainer)view, ScreenTemp);
                            break;
                        }
                    }
                } else {
                    int width = 0;
                    int height = 0;

                    Rect rect = null;
                    if (ScreenTemp == null) {
                        if (view instanceof BTBaseView) {
                            rect = ((BTBaseView) view).getRect();
                            width = ((BTBaseView) view).getViewWidth();
                            height = ((BTBaseView) view).getViewHeight();
                        }
                    } else {
                        int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        rect = new Rect(left1, top1, right1, bottom1);
                        width = ScreenTemp.optInt(StringDecoder.decode(""));
                        height = ScreenTemp.optInt(StringDecoder.decode(""));
                    }

                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    if (group instanceof FrameLayout) {
                        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof RelativeLayout) {
                        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof LinearLayout) {
                        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(p, rect, width, height);
                    ViewHider.detach(view);
                    group.addView(view, layoutParams);
                }

                sendSuccess(obj, viewID);
                sendEvent(obj, StringDecoder.decode(""), viewID);
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + tempViewID
                        + StringDecoder.decode("") + viewID);
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Same roles as appendToGroup: viewID is the group and tempViewID the child, and unitId may be
     * empty. It also applies notch padding to temporary containers. In the ordinary branch the
     * child is not detached first, so it must have no parent; an attached child makes addView
     * throw, and the catch replies with an error.
     */
    public final void addViewWithLayout(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String tempViewID = params.optString(StringDecoder.decode(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(tempViewID)  && views.containsKey(viewID)) {
                ViewGroup group = (ViewGroup) views.get(viewID);
                View view = views.get(tempViewID);
                if (group == null || view == null) {
                    sendError(obj, StringDecoder.decode(""));
                    return;
                }

                JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));
                if (view instanceof MBTempContainer) {
                    Log2.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + String.format(StringDecoder.decode(""),
                                    notchLeft, notchTop, notchRight, notchBottom, notchCorner));
                    MBTempContainer container = (MBTempContainer) view;
                    container.setNotchPadding(notchLeft, notchTop, notchRight, notchBottom, notchCorner);

                    Set<String> values = views.keySet();
                    Iterator<String> valueIterator = values.iterator();
                    while (valueIterator.hasNext()) {
                        String k = valueIterator.next();
                        View v = views.get(k);
                        if (v instanceof MBridgeBTContainer) {
                            MBridgeBTContainer root = ((MBridgeBTContainer) v);
                            ViewHider.detach(view);
                            root.appendSubView(root, container, ScreenTemp);
                            break;
                        }
                    }
                } else {
                    int width = 0;
                    int height = 0;

                    Rect rect = null;
                    if (ScreenTemp == null) {
                        if (view instanceof BTBaseView) {
                            rect = ((BTBaseView) view).getRect();
                            width = ((BTBaseView) view).getViewWidth();
                            height = ((BTBaseView) view).getViewHeight();
                        }
                    } else {
                        int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        rect = new Rect(left1, top1, right1, bottom1);
                        width = ScreenTemp.optInt(StringDecoder.decode(""));
                        height = ScreenTemp.optInt(StringDecoder.decode(""));
                    }

                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    if (group instanceof FrameLayout) {
                        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof RelativeLayout) {
                        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof LinearLayout) {
                        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(p, rect, width, height);
                    group.addView(view, layoutParams);
                }
                sendSuccess(obj, viewID);
                sendEvent(obj, StringDecoder.decode(""), viewID);
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID
                        + StringDecoder.decode("") + tempViewID);
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Same roles and checks as addViewToGroup: viewID is the child, tempViewID the group, and
     * unitId is required. No notch padding is applied. As in addViewWithLayout, the ordinary
     * branch does not detach, so the child must already have no parent, or addView throws and the
     * catch replies with an error.
     */
    public final void addViewToGroupAtEnd(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null || TextUtils.isEmpty(unitId)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String tempViewID = params.optString(StringDecoder.decode(""));
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)  && views.containsKey(tempViewID)) {
                ViewGroup group = (ViewGroup) views.get(tempViewID);
                View view = views.get(viewID);

                if (group == null || view == null) {
                    sendError(obj, StringDecoder.decode(""));
                    return;
                }

                JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));
                if (view instanceof MBTempContainer) {
                    Set<String> values = views.keySet();
                    Iterator<String> valueIterator = values.iterator();
                    while (valueIterator.hasNext()) {
                        String k = valueIterator.next();
                        View v = views.get(k);
                        if (v instanceof MBridgeBTContainer) {
                            MBridgeBTContainer root = ((MBridgeBTContainer) v);
                            ViewHider.detach(view);
                            root.appendSubView(root, (MBTempContainer)view, ScreenTemp);
                            break;
                        }
                    }
                } else {
                    int width = 0;
                    int height = 0;

                    Rect rect = null;
                    if (ScreenTemp == null) {
                        if (view instanceof BTBaseView) {
                            rect = ((BTBaseView) view).getRect();
                            width = ((BTBaseView) view).getViewWidth();
                            height = ((BTBaseView) view).getViewHeight();
                        }
                    } else {
                        int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        rect = new Rect(left1, top1, right1, bottom1);
                        width = ScreenTemp.optInt(StringDecoder.decode(""));
                        height = ScreenTemp.optInt(StringDecoder.decode(""));
                    }

                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    if (group instanceof FrameLayout) {
                        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof RelativeLayout) {
                        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (group instanceof LinearLayout) {
                        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(p, rect, width, height);
                    group.addView(view, layoutParams);
                }

                sendSuccess(obj, viewID);
                sendEvent(obj, StringDecoder.decode(""), viewID);
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + tempViewID
                        + StringDecoder.decode("") + viewID);
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Moves a registered view to the end of its parent's child list. It is then drawn last, above
     * its siblings, and in a LinearLayout it also moves to the last position. A view with no
     * parent gives an error.
     */
    public final void bringToFront(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view != null && view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.bringChildToFront(view);
                        sendSuccess(obj, viewID);
                        sendEvent(obj, StringDecoder.decode(""), viewID);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Sets the view to GONE, so it stops drawing and takes up no layout space. It stays registered
     * and attached, so showView can bring it back.
     */
    public final void hideView(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view != null) {
                    view.setVisibility(View.GONE);
                    sendSuccess(obj, viewID);
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Makes a registered view visible again, undoing hideView. It does not attach a detached view.
     */
    public final void showView(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    sendSuccess(obj, viewID);
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Sets a background color from a string parsed by Color.parseColor, such as "#RRGGBB" or
     * "#AARRGGBB". An empty color string gives an error before any lookup. The success reply is
     * sent before parsing; if the string is rejected, the IllegalArgumentException goes to the
     * catch and an error reply follows.
     */
    public final void setBackgroundColor(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String color = params.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(color)) {
                LinkedHashMap<String, View> views = getViewMap(unitId, rid);
                if (views.containsKey(viewID)) {
                    View view = views.get(viewID);
                    if (view != null) {
                        sendSuccess(obj, viewID);
                        view.setBackgroundColor(Color.parseColor(color));
                        sendEvent(obj, StringDecoder.decode(""), viewID);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + viewID);
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Sets a view's opacity. A missing value defaults to 1, and the double is narrowed to float
     * for View.setAlpha.
     */
    public final void setAlpha(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            double alpha = params.optDouble(StringDecoder.decode(""), 1f);

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view != null) {
                    view.setAlpha((float)alpha);
                    sendSuccess(obj, viewID);
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Scales a view around its pivot, by default its center, without changing its layout size.
     * Missing factors default to 1. Example: x 0.5 and y 2 draw the view at half width and double
     * height in the same layout box.
     */
    public final void setScale(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            double y = params.optDouble(StringDecoder.decode(""),1f);
            double x = params.optDouble(StringDecoder.decode(""),1f);

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view != null) {
                    view.setScaleX((float)x);
                    view.setScaleY((float)y);
                    sendSuccess(obj, viewID);
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Inserts the view named by viewID right after the sibling named by tempViewID, like
     * insertViewAfterSibling but with no detach option. The inserted view must have no parent, or
     * addView throws and the catch replies with an error.
     */
    public final void insertViewAfter(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }
            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }
            String tempViewID = params.optString(StringDecoder.decode(""));
            JSONObject ScreenTemp = params.optJSONObject(StringDecoder.decode(""));

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID) && views.containsKey(tempViewID)) {
                View parentView = views.get(viewID);
                View child = views.get(tempViewID);

                if (child != null && child.getParent() != null) {
                    ViewGroup parent = (ViewGroup) child.getParent();
                    int index = parent.indexOfChild(child);

                    int width = 0;
                    int height = 0;

                    Rect rect = null;
                    if (ScreenTemp == null) {
                        if (parentView instanceof BTBaseView) {
                            rect = ((BTBaseView) parentView).getRect();
                            width = ((BTBaseView) parentView).getViewWidth();
                            height = ((BTBaseView) parentView).getViewHeight();
                        }
                    } else {
                        int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                        rect = new Rect(left1, top1, right1, bottom1);
                        width = ScreenTemp.optInt(StringDecoder.decode(""));
                        height = ScreenTemp.optInt(StringDecoder.decode(""));
                    }

                    ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    if (parent instanceof FrameLayout) {
                        p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (parent instanceof RelativeLayout) {
                        p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (parent instanceof LinearLayout) {
                        p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    ViewGroup.LayoutParams layoutParams = buildLayoutParams(p, rect, width, height);
                    parent.addView(parentView, index + 1, layoutParams);
                    sendSuccess(obj, viewID);
                    sendEvent(obj, StringDecoder.decode(""), viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID
                            + StringDecoder.decode("") + tempViewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Loads content into a registered MBridgeBTWebView. params must contain a nested options
     * object holding at least one of file URL, file path and HTML. Campaigns in the options array
     * that fail to parse are skipped. The unit settings get the cache-key field as their unit id,
     * not unitId. The screen object is read from the top-level argument, not from params.
     */
    public final void loadWebView(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            JSONObject options = params.optJSONObject(StringDecoder.decode(""));
            if (options == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            String fileURL = options.optString(StringDecoder.decode(""));
            String filePath = options.optString(StringDecoder.decode(""));
            String html = options.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(fileURL) && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(html)) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            JSONArray cTemp = options.optJSONArray(StringDecoder.decode(""));
            // This local list hides the static campaigns map for the rest of the method; it only
            // collects the campaigns passed to this web view.
            List<CampaignEx> campaigns = new ArrayList<>();
            if (cTemp != null && cTemp.length() > 0) {
                for (int i=0,len=cTemp.length(); i < len;i++) {
                    JSONObject item = cTemp.getJSONObject(i);
                    CampaignEx campaignEx = CampaignEx.parseCampaignWithBackData(item);
                    if (campaignEx != null) {
                        campaignEx.setCampaignUnitId(unitId);
                        campaigns.add(campaignEx);
                    }
                }
            }
            String cacheKey = options.optString(StringDecoder.decode(""));
            UnitSetting unitSetting = UnitSetting.parse(options.optJSONObject(StringDecoder.decode("")));
            if (unitSetting != null) {
                unitSetting.setUnitId(cacheKey);
            }
            JSONObject ScreenTemp = argument.optJSONObject(StringDecoder.decode(""));

            Rect rect = new Rect(-999,-999,-999,-999);
            int containerWidth = 0;
            int containerHeight = 0;
            int closeDelayTime = 0;

            if (ScreenTemp != null) {
                int top1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int right1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int bottom1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);
                int left1 = ScreenTemp.optInt(StringDecoder.decode(""), -999);

                rect = new Rect(left1, top1, right1, bottom1);
                containerWidth = ScreenTemp.optInt(StringDecoder.decode(""));
                containerHeight = ScreenTemp.optInt(StringDecoder.decode(""));
            }

            closeDelayTime = options.optInt(StringDecoder.decode(""),0);
            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view instanceof MBridgeBTWebView) {
                    MBridgeBTWebView webView = (MBridgeBTWebView) view;
                    webView.setHtml(html);
                    webView.setFilePath(filePath);
                    webView.setFileURL(fileURL);
                    webView.setRect(rect);
                    // Unlike createWebView, the size is set even when both values are 0. The close
                    // delay, 0 when absent, is passed to webviewLoad.
                    webView.setLayout(containerWidth, containerHeight);
                    webView.setCampaigns(campaigns);
                    webView.setRewardUnitSetting(unitSetting);
                    webView.webviewLoad(closeDelayTime);

                    sendSuccess(obj, viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Reloads a registered web view. The boolean from webviewReload chooses between the success
     * and error replies.
     */
    public final void reloadWebView(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view instanceof MBridgeBTWebView) {
                    MBridgeBTWebView webView = (MBridgeBTWebView) view;
                    boolean b = webView.webviewReload();
                    if (b) {
                        sendSuccess(obj, viewID);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + viewID);
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Moves a registered web view back in its history. When webviewGoBack returns false, the reply
     * is an error.
     */
    public final void webGoBack(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view instanceof MBridgeBTWebView) {
                    MBridgeBTWebView webView = (MBridgeBTWebView) view;
                    boolean b = webView.webviewGoBack();
                    if (b) {
                        sendSuccess(obj, viewID);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Moves a registered web view forward in its history. When webviewGoForward returns false, the
     * reply is an error.
     */
    public final void webGoForward(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view instanceof MBridgeBTWebView) {
                    MBridgeBTWebView webView = (MBridgeBTWebView) view;
                    boolean b = webView.webviewGoForward();
                    if (b) {
                        sendSuccess(obj, viewID);
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    } else {
                        sendError(obj, StringDecoder.decode(""));
                        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + viewID);
                    }
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Starts playback on a registered video view. The reply reports only that the call was made,
     * not that playback began.
     */
    public final void playVideo(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view instanceof MBridgeBTVideoView) {
                    MBridgeBTVideoView videoView = (MBridgeBTVideoView) view;
                    videoView.play();
                    sendSuccess(obj, viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Pauses a registered video view. Like playVideo, the reply confirms only that the call was
     * made.
     */
    public final void pauseVideo(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view instanceof MBridgeBTVideoView) {
                    MBridgeBTVideoView videoView = (MBridgeBTVideoView) view;
                    videoView.pause();
                    sendSuccess(obj, viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Resumes a registered video view after pauseVideo. The reply confirms only that resume was
     * called.
     */
    public final void resumeVideo(Object obj, JSONObject argument) {
        try {
            String unitId = argument.optString(StringDecoder.decode(""));
            String viewID = argument.optString(StringDecoder.decode(""));
            String rid = getInstanceRid(viewID);
            if (TextUtils.isEmpty(rid)) {
                WindVaneContext ctx = (WindVaneContext) obj;
                if (ctx.webView != null) {
                    rid = ctx.webView.getRid();
                }
            }

            JSONObject params = argument.optJSONObject(StringDecoder.decode(""));
            if (params == null) {
                sendError(obj, StringDecoder.decode(""));
                return;
            }

            LinkedHashMap<String, View> views = getViewMap(unitId, rid);
            if (views.containsKey(viewID)) {
                View view = views.get(viewID);
                if (view instanceof MBridgeBTVideoView) {
                    MBridgeBTVideoView videoView = (MBridgeBTVideoView) view;
                    videoView.resume();
                    sendSuccess(obj, viewID);
                    Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    sendError(obj, StringDecoder.decode(""));
                    Log2.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + viewID);
                }
            } else {
                sendError(obj, StringDecoder.decode(""));
                Log2.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + viewID);
            }
        } catch (Throwable e) {
            sendError(obj, e.getMessage());
            Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }


}
