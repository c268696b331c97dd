package com.mbridge.msdk.omid;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.same.net.callback.ResponseCallback;
import com.mbridge.msdk.foundation.same.report.ReportDispatcher;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import renvolix.AdContext;
import renvolix.AdSession4;
import renvolix.AdSessionConfig;
import renvolix.CreativeType2;
import renvolix.ImpressionType2;
import renvolix.OmSdk;
import renvolix.Owner2;
import renvolix.Partner3;
import renvolix.VerificationScript;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OmidManager {

    public static AdSession4 createAdSession(Context context, WebView webView, String data, CampaignEx campaign) {
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT)) {
            MBridgeConstans.OMID_JS_SERVICE_CONTENT = readServiceContent();
        }

        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_H5_CONTENT)) {
            MBridgeConstans.OMID_JS_H5_CONTENT = readH5Content();
        }

        if (!TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT) && !TextUtils.isEmpty(campaign.getOmid())) {
            CreativeType2 creativeType = CreativeType2.HTML_DISPLAY;
            Owner2 mediaEventsOwner = Owner2.NONE;
            if (creativeType != CreativeType2.JAVASCRIPT && creativeType != CreativeType2.HTML_DISPLAY) {
                mediaEventsOwner = Owner2.NATIVE;
            }

            initOmidSdk(context);
            AdSessionConfig config = AdSessionConfig.create(creativeType, ImpressionType2.WEB_VIEW, Owner2.JAVASCRIPT, mediaEventsOwner, false);
            Partner3 partner = Partner3.create(StringDecoder.decode(""), StringDecoder.decode(""));
            AdContext adContext = AdContext.createForView(partner, webView, (String)null, (String)null);
            AdSession4 session = AdSession4.create(config, adContext);
            session.setAdView(webView);
            return session;
        } else {
            boolean omidEmpty = TextUtils.isEmpty(campaign.getOmid());
            boolean jsEmpty = TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT);
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(""));
            message.append(omidEmpty);
            message.append(StringDecoder.decode(""));
            message.append(jsEmpty);
            Log2.debug(StringDecoder.decode(""), message.toString());
            (new ReportDispatcher(context)).report(campaign.getRequestId(), campaign.getRequestIdNotice(), campaign.getId(), campaign.getCampaignUnitId(), StringDecoder.decode(""));
            return null;
        }
    }

    public static AdSession4 createAdSessionWithVerification(Context context, boolean withoutMediaEvents, String verificationJson, String requestId, String campaignId, String unitId, String customReferenceData, String requestIdNotice) {
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT)) {
            MBridgeConstans.OMID_JS_SERVICE_CONTENT = readServiceContent();
        }

        if (!TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT) && !TextUtils.isEmpty(verificationJson)) {
            AdSession4 session = null;

            try {
                initOmidSdk(context);
                Partner3 partner = Partner3.create(StringDecoder.decode(""), StringDecoder.decode(""));
                Owner2 mediaEventsOwner = Owner2.NATIVE;
                if (withoutMediaEvents) {
                    mediaEventsOwner = Owner2.NONE;
                }

                AdSessionConfig config = AdSessionConfig.create(CreativeType2.NATIVE, ImpressionType2.NATIVE, Owner2.NATIVE, mediaEventsOwner, false);
                List<VerificationScript> scripts = parseVerificationResources(verificationJson, context, requestId, campaignId, unitId, requestIdNotice);
                AdContext adContext = AdContext.createForContent(partner, MBridgeConstans.OMID_JS_SERVICE_CONTENT, scripts, customReferenceData, requestId);
                session = AdSession4.create(config, adContext);
                Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (IllegalArgumentException e) {
                Log2.error(StringDecoder.decode(""), e.getMessage());
                (new ReportDispatcher(context)).report(requestId, requestIdNotice, campaignId, unitId, StringDecoder.decode("") + e.getMessage());
            } catch (Exception e) {
                Log2.error(StringDecoder.decode(""), e.getMessage());
                (new ReportDispatcher(context)).report(requestId, requestIdNotice, campaignId, unitId, StringDecoder.decode("") + e.getMessage());
            }
            return session;
        } else {
            boolean jsonEmpty = TextUtils.isEmpty(verificationJson);
            boolean jsEmpty = TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_CONTENT);
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(""));
            message.append(jsonEmpty);
            message.append(StringDecoder.decode(""));
            message.append(jsEmpty);
            Log2.debug(StringDecoder.decode(""), message.toString());
            (new ReportDispatcher(context)).report(requestId, requestIdNotice, campaignId, unitId, StringDecoder.decode(""));
            return null;
        }
    }

    private static void initOmidSdk(Context context) {
        if (!OmSdk.isInitialized()) {
            OmSdk.initialize(context);
        }

    }

    public static String injectH5Content(String html) {
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_H5_CONTENT)) {
            MBridgeConstans.OMID_JS_H5_CONTENT = readH5Content();
        }

        if (TextUtils.isEmpty(html)) {
            return html;
        } else {
            return html.replace(StringDecoder.decode(""), MBridgeConstans.OMID_JS_H5_CONTENT)
                    .replace(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static List<VerificationScript> parseVerificationResources(String json, Context context, String requestId, String campaignId, String unitId, String requestIdNotice) {
        List<VerificationScript> scripts = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(json);
            if (json != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    String vendor = item.optString(StringDecoder.decode(""), "");
                    URL url = new URL(item.optString(StringDecoder.decode(""), ""));
                    String parameters = item.optString(StringDecoder.decode(""), "");
                    VerificationScript script;
                    if (TextUtils.isEmpty(parameters)) {
                        if (TextUtils.isEmpty(vendor)) {
                            script = VerificationScript.createFromUrl(url);
                        } else {
                            script = VerificationScript.createFromUrl(url);
                        }
                    } else {
                        script = VerificationScript.createWithVendor(vendor, url, parameters);
                    }

                    scripts.add(script);
                }
            }
        } catch (IllegalArgumentException e) {
            Log2.error(StringDecoder.decode(""), e.getMessage());
            (new ReportDispatcher(context)).report(requestId, requestIdNotice, campaignId, unitId, StringDecoder.decode("") + e.getMessage());
        } catch (MalformedURLException e) {
            Log2.error(StringDecoder.decode(""), e.getMessage());
            (new ReportDispatcher(context)).report(requestId, requestIdNotice, campaignId, unitId, StringDecoder.decode("") + e.getMessage());
        } catch (JSONException e) {
            Log2.error(StringDecoder.decode(""), e.getMessage());
            (new ReportDispatcher(context)).report(requestId, requestIdNotice, campaignId, unitId, StringDecoder.decode("") + e.getMessage());
        }

        return scripts;
    }

    public static void downloadServiceContent(final Context context) {
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_SERVICE_URL)) {
            MBridgeConstans.OMID_JS_SERVICE_CONTENT = "";
            (new ReportDispatcher(context)).report("", "", "", "", StringDecoder.decode(""));
        } else if (context != null) {
            try {
                ContentDownloader downloader = new ContentDownloader(context.getApplicationContext());
                downloader.load(0, MBridgeConstans.OMID_JS_SERVICE_URL, null, new ResponseCallback() {
                    @Override
                    public final void onSuccess(String content) {
                        MBridgeConstans.OMID_JS_SERVICE_CONTENT = content;
                        StringBuilder message = new StringBuilder();
                        message.append(StringDecoder.decode(""));
                        message.append(content);
                        Log2.debug(StringDecoder.decode(""), message.toString());
                        // cache the downloaded script on disk off the callback thread
                        (new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    File file = new File(FolderManager.getPath(FolderType.OMID), StringDecoder.decode(""));
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                    FileUtils.write(content.getBytes(), file);
                                } catch (Exception e) {
                                    Log2.debug(StringDecoder.decode(""), e.getMessage());
                                }

                            }
                        })).start();
                    }

                    @Override
                    public final void onFailure(String error) {
                        StringBuilder message = new StringBuilder();
                        message.append(StringDecoder.decode(""));
                        message.append(error);
                        Log2.debug(StringDecoder.decode(""), message.toString());
                        (new ReportDispatcher(context)).report("", "", "", "", StringDecoder.decode(""));
                    }
                });
            } catch (Exception e) {
                Log2.error(StringDecoder.decode(""), e.getMessage());
            }
        }

    }

    private static String readServiceContent() {
        String content = "";

        try {
            File file = new File(FolderManager.getPath(FolderType.OMID), StringDecoder.decode(""));
            content = FileUtils.read(file);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode(""), e.getMessage());
        }

        return content;
    }

    private static String readH5Content() {
        String content = "";

        try {
            File file = new File(FolderManager.getPath(FolderType.OMID), StringDecoder.decode(""));
            if (file.exists()) {
                content = FileUtils.read(file);
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode(""), e.getMessage());
        }

        return content;
    }

    public static void downloadH5Content(final Context context) {
        if (TextUtils.isEmpty(MBridgeConstans.OMID_JS_H5_URL)) {
            MBridgeConstans.OMID_JS_H5_CONTENT = "";
            (new ReportDispatcher(context)).report("", "", "", "", StringDecoder.decode(""));
        } else if (context != null) {
            try {
                ContentDownloader downloader = new ContentDownloader(context.getApplicationContext());
                downloader.load(0, MBridgeConstans.OMID_JS_H5_URL, null, new ResponseCallback() {
                    @Override
                    public final void onSuccess(String content) {
                        MBridgeConstans.OMID_JS_H5_CONTENT = content;
                        StringBuilder message = new StringBuilder();
                        message.append(StringDecoder.decode(""));
                        message.append(content);
                        Log2.debug(StringDecoder.decode(""), message.toString());
                        // cache the downloaded script on disk off the callback thread
                        (new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    File file = new File(FolderManager.getPath(FolderType.OMID), StringDecoder.decode(""));
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                    FileUtils.write(content.getBytes(), file);
                                } catch (Exception e) {
                                    Log2.debug(StringDecoder.decode(""), e.getMessage());
                                }

                            }
                        })).start();
                    }

                    @Override
                    public final void onFailure(String error) {
                        StringBuilder message = new StringBuilder();
                        message.append(StringDecoder.decode(""));
                        message.append(error);
                        Log2.debug(StringDecoder.decode(""), message.toString());
                        (new ReportDispatcher(context)).report("", "", "", "", StringDecoder.decode(""));
                    }
                });
            } catch (Exception e) {
                Log2.error(StringDecoder.decode(""), e.getMessage());
            }
        }

    }
}
