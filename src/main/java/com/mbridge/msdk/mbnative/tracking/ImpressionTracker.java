package com.mbridge.msdk.mbnative.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mbridge.msdk.click.ClickHelper;
import com.mbridge.msdk.click.manager.ClickManager;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDbStore;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.threadpool.ThreadPools;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.mbnative.callback.LoadListener;
import com.mbridge.msdk.mbnative.controller.NativeController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ImpressionTracker {

    private static List<String> parseAdUrls(CampaignEx cam) {
        List<String> listOfUrls = new ArrayList<>();
        if (cam == null) {
            return listOfUrls;
        }

        String urlList = cam.getAd_url_list();

        if (TextUtils.isEmpty(urlList)) {
            return listOfUrls;
        }

        try {
            JSONArray urlArr = new JSONArray(urlList);

            for (int i = 0; i < urlArr.length(); i++) {
                String url = (String) urlArr.get(i);
                listOfUrls.add(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return listOfUrls;
    }

    private static synchronized void handleImpression(final CampaignEx ca, final Context context,  final String id) {
        SdkController.getInstance().setContext(context);
        if (!TextUtils.isEmpty(ca.getImpressionURL())) {
            ThreadPools.getDefaultPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        CampaignDbStore campaingDbStore = CampaignDbStore.getInstance(DatabaseHelper.getInstance(context));
                        campaingDbStore.updateById(ca.getId());
                    } catch (Exception e) {
                        Log2.d(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""));
                    }
                }
            });
            ClickHelper.trackUrlWithType(context, ca, id, ca.getImpressionURL(), false,
                    true, ClickManager.TYPE_LOAD);
        }
        if (!TextUtils.isEmpty(id) && ca.getNativeVideoTracking() != null
                && ca.getNativeVideoTracking().getImpression() != null) {
            ClickHelper.trackUrl(context, ca, id, ca.getNativeVideoTracking().getImpression(),
                    false, false);
        }
    }

    public static synchronized void trackImpression(final CampaignEx ca, final Context context, final String id,
            LoadListener lis) {
        if (ca == null) {
            return;
        }

        SdkConfig config = ConfigCacheManager.getInstance().getConfigOrDefault(SdkController.getInstance().getAppId());
        final boolean isModuleConfigMode = config != null ? config.getConfigMode() == 1 : true;

        if (!ca.isReport()) {
            ca.setReport(true);
            handleImpression(ca, context, id);
            trackOnlyImpression(ca, context, id, lis, isModuleConfigMode);
            List<String> allUrls = parseAdUrls(ca);
            if (allUrls != null) {
                if (allUrls.size() != 0) {

                    for (int i = 0; i < allUrls.size(); i++) {
                        String url = allUrls.get(i);
                        if (!TextUtils.isEmpty(url)) {
                            ClickHelper.trackUrl(context, ca, id, url, false, false);
                        }
                    }
                }
            }
            trackPvUrls(ca, context, id);
        }

        if (lis != null && !ca.isCallBackImpression()) {
            if (!isModuleConfigMode) {
                try {
                    lis.onLoggingImpression(ca.getType());
                } catch (Exception e) {
                    Log.e(com.garrilia.story.android.a.a(""), e.getMessage());
                }
            }
            ca.setCallBackImpression(true);
        }
    }

    private static synchronized void trackOnlyImpression(final CampaignEx ca, final Context context, final String id,
            LoadListener lis, boolean isModuleConfigMode) {
        if (!TextUtils.isEmpty(ca.getOnlyImpressionURL())) {
            if (NativeController.impressionUrlTimes != null
                    && !NativeController.impressionUrlTimes.containsKey(ca.getOnlyImpressionURL())) {
                if (isModuleConfigMode) {
                    if (lis != null && ca != null) {
                        try {
                            lis.onLoggingImpression(ca.getAdType());
                        } catch (Exception e) {
                            Log.e(com.garrilia.story.android.a.a(""), e.getMessage());
                        }
                    }
                }
                NativeController.impressionUrlTimes.put(ca.getOnlyImpressionURL(), System.currentTimeMillis());
                ClickHelper.trackUrlWithType(context, ca, id, ca.getOnlyImpressionURL(), false,
                        true, ClickManager.TYPE_CLICK);
            }
        }
    }

    private static synchronized void trackPvUrls(final CampaignEx ca, final Context context, final String id) {
        try {
            if (ca != null) {
                List<String> pv_urls = ca.getPv_urls();
                if (pv_urls != null && pv_urls.size() > 0) {
                    for (String url : pv_urls) {
                        ClickHelper.trackUrl(context, ca, id, url, false, true);
                    }
                }
            }

        } catch (Throwable e) {
            Log2.error(com.garrilia.story.android.a.a(""), e.getMessage());
        }
    }
}
