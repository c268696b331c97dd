package com.mbridge.msdk.mbbanner.common.loader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.same.image.ImageLoader;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.StringUtils2;
import com.mbridge.msdk.foundation.tools.StringUtils3;
import com.mbridge.msdk.mbbanner.common.callback.CampaignUnitCallback;
import com.mbridge.msdk.mbbanner.common.header.BannerHeaderRequest;
import com.mbridge.msdk.mbbanner.common.listener.BannerCacheCallback;
import com.mbridge.msdk.mbbanner.common.listener.BannerImageLoadListener;
import com.mbridge.msdk.mbbanner.common.listener.BannerLoadCallback;
import com.mbridge.msdk.mbbanner.common.listener.BannerUrlLoadListener;
import com.mbridge.msdk.mbbanner.common.request.BannerAdSlot;
import com.mbridge.msdk.mbbanner.common.request.BannerRequestFactory;
import com.mbridge.msdk.mbbanner.common.request.BannerRequestParams;
import com.mbridge.msdk.mbbanner.common.util.BannerReporter;
import com.mbridge.msdk.videocommon.download.DownloadManager;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BannerLoadTask {
    private static final String logTag = BannerLoadTask.class.getSimpleName();
    private BannerLoadCallback callback;
    Context context;
    private BannerAdSlot campaignConfig;
    private int retryCount = 0;
    volatile boolean finished = false;
    private Timer timer = new Timer();
    private BannerCacheCallback listener;
    private volatile List<String> pendingImages = new ArrayList();
    private volatile boolean templateFailed = false;
    private volatile boolean htmlFailed = false;
    private volatile boolean completed = false;
    private BannerReporter reporter;

    public BannerLoadTask(Context context, BannerAdSlot campaignConfig, BannerLoadCallback callback, BannerReporter reporter) {
        this.context = context.getApplicationContext();
        this.campaignConfig = campaignConfig;
        this.callback = callback;
        this.reporter = reporter;
    }

    private String saveHtml(String unitId, String htmlContent) {
        String htmlPath = "";
        if (!TextUtils.isEmpty(htmlContent)) {
            FileOutputStream fos = null;
            try {
                String cache = FolderManager.getPath(FolderType.HTML);
                String md5 = SameMD5.getMD5(StringUtils3.normalize(htmlContent));
                String fName = TextUtils.isEmpty(md5) ? String.valueOf(System.currentTimeMillis()) : md5;
                File file = new File(cache, fName + StringDecoder.decode(""));
                Uri uri = Uri.parse(htmlContent);
                uri.getPath();
                fos = new FileOutputStream(file);
                fos.write(htmlContent.getBytes());
                fos.flush();
                htmlPath = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
            File htmlFile = new File(htmlPath);
            if (htmlFile.exists() && htmlFile.isFile() && htmlFile.canRead()) {
                onStepFinished(unitId, 2, htmlContent, true);
            } else {
                onStepFinished(unitId, 2, htmlContent, false);
            }
        }
        return htmlPath;
    }

    private List<CampaignEx> filterCampaigns(String unitId, CampaignUnit campaignUnit) {
        ArrayList<CampaignEx> campaigns = new ArrayList();
        if (campaignUnit != null) {
            try {
                if (campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0) {
                    ArrayList<CampaignEx> ads = campaignUnit.getAds();
                    for (int i = 0; i < ads.size(); i++) {
                        CampaignEx campaign = ads.get(i);
                        if (campaign != null && campaign.getOfferType() != 99 && (!TextUtils.isEmpty(campaign.getBannerUrl()) || !TextUtils.isEmpty(campaign.getBannerHtml()) || !TextUtils.isEmpty(campaign.getImageUrl()))) {
                            if (CampaignUtils.isRtinsCampaign(campaign)) {
                                campaign.setRtinsType(CampaignUtils.isAppInstalled(context, campaign.getPackageName()) ? 1 : 2);
                            }
                            if (campaign.getWtick() != 1 && CampaignUtils.isAppInstalled(context, campaign.getPackageName())) {
                                if (!CampaignUtils.isRtinsCampaign(campaign)) {
                                    CampaignUtils.reportFiltered(unitId, campaign, CommonConstants.APP_INSTALLED);
                                } else {
                                    campaigns.add(campaign);
                                }
                            } else {
                                campaigns.add(campaign);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return campaigns;
    }

    private void checkFinished(String unitId) {
        if (!completed && (templateFailed || htmlFailed) && (pendingImages.size() == 0)) {
            finished = true;
            completed = true;
            timer.cancel();
            reporter.reportLoadSuccess(callback, unitId);
            listener.onFinished(unitId);
        }
    }

    private void preloadImages(String unitId, List<CampaignEx> list) {
        if (list != null && list.size() > 0) {
            for (CampaignEx item : list) {
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    pendingImages.add(item.getImageUrl());
                    BannerImageLoadListener imageListener = new BannerImageLoadListener(this, unitId);
                    ImageLoader.getInstance(context).loadAsync(item.getImageUrl(), imageListener);
                }
            }
        }
    }

    private int countAvailable(String unitId) {
        int count = 0;
        try {
            int offset = this.campaignConfig.getOffset();
            if (offset <= this.campaignConfig.getMaxOffset()) {
                count = offset;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public final void onStepFinished(String unitId, int step, String url, boolean success) {
        if (!success) {
            timer.cancel();
            finished = true;
            reporter.reportResourceFailed(callback, unitId);
            listener.onFinished(unitId);
            return;
        }

        if (step == 1) {
            synchronized (this) {
                pendingImages.remove(url);
                if (pendingImages.size() == 0) {
                    checkFinished(unitId);
                }
            }
        } else if (step == 2) {
            htmlFailed = true;
            checkFinished(unitId);
        } else if (step == 3) {
            templateFailed = true;
            checkFinished(unitId);
        }
    }

    public final void startLoad(String placementId, String unitId, BannerRequestParams requestParams, BannerCacheCallback listener) {
        try {
            this.listener = listener;
            CampaignUnitCallback unitCallback = new CampaignUnitCallback() {
                @Override
                public final void onLoaded(CampaignUnit campaignUnit) {
                    try {
                        reporter.reportCampaignUnit(callback, campaignUnit, unitId);
                        if (campaignUnit == null) {
                            reporter.reportLoadFailed(callback, StringDecoder.decode(""), unitId);
                            BannerLoadTask.this.listener.onFinished(unitId);
                        } else {
                            List<CampaignEx> campaigns = filterCampaigns(unitId, campaignUnit);
                            new Thread(new ReportTask(BannerLoadTask.this, campaignUnit)).start();
                            if (campaigns == null || campaigns.size() == 0) {
                                reporter.reportLoadFailed(callback, StringDecoder.decode(""), unitId);
                                BannerLoadTask.this.listener.onFinished(unitId);
                            } else {
                                TimeoutTask timeoutTask = new TimeoutTask(BannerLoadTask.this, unitId);
                                timer.schedule(timeoutTask, 60000);
                                String sessionId = campaignUnit.getSessionId();
                                campaignConfig.setSessionId(sessionId);
                                int availCount = retryCount;
                                try {
                                    if (campaigns != null && campaigns.size() > 0) {
                                        availCount += campaigns.size();
                                    }
                                    if (availCount > campaignConfig.getMaxOffset()) {
                                        availCount = 0;
                                    }
                                    if (StringUtils2.isUnitEnabled(unitId)) {
                                        campaignConfig.setOffset(availCount);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                CampaignEx campaign = campaigns.get(0);
                                String bannerUrl = campaign.getBannerUrl().trim();
                                boolean hasBannerUrl = !TextUtils.isEmpty(bannerUrl);
                                if (!hasBannerUrl) {
                                    String html = campaign.getBannerHtml().trim();
                                    boolean hasHtml = !TextUtils.isEmpty(html);
                                    if (hasHtml) {
                                        String htmlUri = saveHtml(unitId, html);
                                        if (campaigns != null && campaigns.size() > 0) {
                                            for (int i = 0; i < campaigns.size(); i++) {
                                                campaigns.get(i).setBannerHtml(htmlUri);
                                                campaigns.get(i).setHasMBTplMark(html.contains(StringDecoder.decode("")));
                                            }
                                        }
                                    } else {
                                        htmlFailed = true;
                                        templateFailed = true;
                                    }
                                } else {
                                    boolean hasBannerUrl2 = !TextUtils.isEmpty(bannerUrl);
                                    if (hasBannerUrl2) {
                                        BannerUrlLoadListener urlListener = new BannerUrlLoadListener(BannerLoadTask.this, unitId);
                                        DownloadManager.getInstance().load(bannerUrl, urlListener);
                                    }
                                    if (campaigns != null && campaigns.size() > 0) {
                                        for (int i = 0; i < campaigns.size(); i++) {
                                            campaigns.get(i).setBannerUrl(campaign.getBannerUrl());
                                            campaigns.get(i).setHasMBTplMark(true);
                                        }
                                    }
                                }

                                preloadImages(unitId, campaigns);
                            }
                        }
                    } catch (Exception ex) {
                        reporter.reportLoadFailed(callback, ex.getMessage(), unitId);
                        BannerLoadTask.this.listener.onFinished(unitId);
                    }
                }

                @Override
                public final void onFailed(int errorCode, String errorMsg) {
                    reporter.reportLoadFailed(callback, errorMsg, unitId);
                    BannerLoadTask.this.listener.onFinished(unitId);
                }
            };
            unitCallback.unitId = unitId;
            unitCallback.placementId = placementId;
            unitCallback.requestType = 296;

            BannerHeaderRequest headerRequest = new BannerHeaderRequest(context);
            retryCount = countAvailable(unitId);
            RequestParams params = BannerRequestFactory.buildRequest(false, context, unitId, campaignConfig.getSessionId(), retryCount, requestParams);
            String extras = CampaignUtils.getExtraParam(unitId);
            if (!TextUtils.isEmpty(extras)) {
                params.put(StringDecoder.decode(""), extras);
            }

            boolean hasTargetUnitId = false;
            String targetUnitId = requestParams.getTargetUnitId();
            if (!TextUtils.isEmpty(targetUnitId)) {
                unitCallback.setUnitId(targetUnitId);
                hasTargetUnitId = true;
            }
            reporter.setHasTargetUnit(hasTargetUnitId);
            headerRequest.sendRequest(1, params, unitCallback, targetUnitId);
        } catch (Exception e) {
            e.printStackTrace();
            reporter.reportLoadFailed(callback, e.getMessage(), unitId);
            this.listener.onFinished(unitId);
        }
    }
}
